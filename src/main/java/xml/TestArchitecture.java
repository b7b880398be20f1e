/*
 * Builds an architecture of five CPUs, four memories and two CPU-to-memory mappings, writes it to
 * xml/Architecture.xml, reads that file back through XMLDeserialization and prints the name of
 * each CPU in the result. The serializer and the reader share one alias map, so the element names
 * written are the ones the reader turns back into classes. Each failure from serializeXMLTree
 * onward prints its trace and returns, so later steps never run on a missing or unread tree.
 */
package xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;

public class TestArchitecture {

	public static void main(String[] args) {
		
		// création des alias
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>(); 
		// For the deserializer, each entry also allows every class in the key's package and its
		// subpackages. Here all five entries give the pattern tree.data.architecture.**.
		classAliasMap.put("tree.data.architecture.ArchitectureNode", "Architecture");
		classAliasMap.put("tree.data.architecture.CPUNode", "CPU");
		classAliasMap.put("tree.data.architecture.MemoryNode", "Memory");
		classAliasMap.put("tree.data.architecture.DataMappingCPUMemoryNode", "DataMappingCPUMemory");
		classAliasMap.put("tree.data.architecture.InstructionMappingCPUMemoryNode", "InstructionMappingCPUMemory");

		// création des données
		ArchitectureNode an = new ArchitectureNode();
		CPUNode c1 = new CPUNode("CPU1","NIOS2");
		CPUNode c2 = new CPUNode("CPU2","NIOS2");
		CPUNode c3 = new CPUNode("CPU3","NIOS2");
		CPUNode c4 = new CPUNode("CPU4","NIOS2");
		CPUNode c5 = new CPUNode("CPU5","NIOS2");
		
		MemoryNode m1 = new MemoryNode("Memory1","RAM",64);
		MemoryNode m2 = new MemoryNode("Memory2","SDRAM",124);
		MemoryNode m3 = new MemoryNode("Memory3","R0M",124);
		MemoryNode m4 = new MemoryNode("Memory4","RAM",64);
		
		an.addCPUNode(c1);
		an.addCPUNode(c2);
		an.addCPUNode(c3);
		an.addCPUNode(c4);
		an.addCPUNode(c5);
		
		an.addMemoryNode(m1);
		an.addMemoryNode(m2);
		an.addMemoryNode(m3);
		an.addMemoryNode(m4);
		
		// Mappings refer to CPUs and memories by name string: CPU1 to Memory1 for instructions,
		// and CPU2 to Memory2 for data.
		an.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode(c1.getName(),m1.getName()));
		an.addDataMappingCPUMemory(new DataMappingCPUMemoryNode(c2.getName(),m2.getName()));
		
		// serialisation dans le fichier avec instanciation des alias
		XMLSerialization xmlSer = null;
		try {
			xmlSer = new XMLSerialization("xml/Architecture.xml","UTF-8",classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			xmlSer.serializeXMLTree(an);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		// désérialisation du fichier vers un objet
		XMLDeserialization xd = null;
		try {
			// XMLDeserialization parses the file as soon as it is built, so the file must exist
			// before this point.
			xd = new XMLDeserialization("xml/Architecture.xml",classAliasMap);
		} catch (SAXException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return;
		}
		
		ArchitectureNode a = null;
		try {
			// The cast holds because the root element, aliased Architecture, maps back to
			// ArchitectureNode. A different root type would throw ClassCastException.
			a = (ArchitectureNode)xd.deserializeXMLTree();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		
		// Prints names from the deserialized tree, so the output reflects what was read from the
		// file.
		Iterator<CPUNode> cpuNodes = a.getCPUIterator();
		while (cpuNodes.hasNext())
		{
			System.out.println(cpuNodes.next().getName());
		}
	}
}
