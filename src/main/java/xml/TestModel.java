/*
 * Builds a full model from a process network, an architecture and an allocation set, wraps them in
 * one ModelNode, writes it to xml/Model.xml, reads it back and prints the name of each process in
 * the result. The alias map covers every class of the three parts plus ModelNode. The same map
 * goes to both the serializer and the deserializer, so element names match in both directions.
 * Failures from serializeXMLTree onward print their trace and return, so reading only runs after a
 * write that did not throw.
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

import tree.data.ModelNode;
import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

public class TestModel 
{

	public static void main(String[] args)
	{
		// création des alias
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>();
		// The map is a HashMap, so the order of these entries does not matter.
		classAliasMap.put("tree.data.network.ProcessNetworkNode", "ProcessNetwork");
		classAliasMap.put("tree.data.network.ProcessNode", "Process");
		classAliasMap.put("tree.data.network.FIFONode", "FIFO");
		classAliasMap.put("tree.data.network.PortInNode", "PortIn");
		classAliasMap.put("tree.data.network.PortOutNode", "PortOut");
		classAliasMap.put("tree.data.architecture.ArchitectureNode", "Architecture");
		classAliasMap.put("tree.data.architecture.CPUNode", "CPU");
		classAliasMap.put("tree.data.architecture.MemoryNode", "Memory");
		classAliasMap.put("tree.data.architecture.DataMappingCPUMemoryNode", "DataMappingCPUMemory");
		classAliasMap.put("tree.data.architecture.InstructionMappingCPUMemoryNode", "InstructionMappingCPUMemory");
		classAliasMap.put("tree.data.allocation.AllocationsNode", "Allocations");
		classAliasMap.put("tree.data.allocation.HardAllocationNode", "HardAllocationNode");
		classAliasMap.put("tree.data.allocation.SoftAllocationNode", "SoftAllocationNode");
		// This entry gives the deserializer the wildcard tree.data.**, which by itself allows
		// every class under tree.data, including the network, architecture and allocation
		// subpackages.
		classAliasMap.put("tree.data.ModelNode", "Model");
		
		// création des données
		ProcessNetworkNode pr = new ProcessNetworkNode();
		
		ProcessNode p1 = new ProcessNode("process1");
		ProcessNode p2 = new ProcessNode("process2");
		ProcessNode p3 = new ProcessNode("process3");
		ProcessNode p4 = new ProcessNode("process4");
		
		// Ports are created apart from processes. Process1 gets both input ports, A and B, and
		// both output ports, C and D, while process2 to process4 stay without ports.
		PortInNode po1 = new PortInNode("A",8);
		PortInNode po2 = new PortInNode("B",8);
		
		PortOutNode po3 = new PortOutNode("C",8);
		PortOutNode po4 = new PortOutNode("D",8);
		
		p1.addPortIn(po1);
		p1.addPortIn(po2);
		p1.addPortOut(po3);
		p1.addPortOut(po4);
		
		pr.addProcess(p1);
		pr.addProcess(p2);
		pr.addProcess(p3);
		pr.addProcess(p4);
		
		// The FIFO keeps only the names of the ports A and C of process1.
		FIFONode f1 = new FIFONode("fifo1",po1,po3,35,68);
		
		pr.addFIFO(f1);
		
		ArchitectureNode an = new ArchitectureNode();
		// The architecture part repeats the one the architecture test builds on its own: five
		// NIOS2 CPUs, four memories, one instruction mapping and one data mapping.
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
		
		an.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode(c1.getName(),m1.getName()));
		an.addDataMappingCPUMemory(new DataMappingCPUMemoryNode(c2.getName(),m2.getName()));
		
		// allocation
		
		AllocationsNode a = new AllocationsNode();
		// The hard allocation names its process and target as plain strings, while the soft one
		// below is given node objects.
		HardAllocationNode h1 = new HardAllocationNode(20,"process1","COPRO1","documents/h1.vhdl");
		// Unlike the allocation test, this soft allocation is built from the process and CPU nodes;
		// it keeps only their names.
		SoftAllocationNode s1 = new SoftAllocationNode(50,p2,c1,"documents/s1.c","methode1");
		a.addHardAllocation(h1);
		a.addSoftAllocation(s1);
		
		// global model creation 
		
		ModelNode m = new ModelNode(pr,an,a);
		
		// serialisation dans le fichier avec instanciation des alias
		XMLSerialization xmlSer = null;
		try {
			xmlSer = new XMLSerialization("xml/Model.xml","UTF-8",classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			// The whole model, with its three subtrees, is serialized from the single root m.
			xmlSer.serializeXMLTree(m);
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
			// Builds the reader, which parses xml/Model.xml at once. This line runs only after
			// serializeXMLTree returned without throwing.
			xd = new XMLDeserialization("xml/Model.xml",classAliasMap);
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
		
		ModelNode b = null;
		try {
			// The root element, aliased Model, comes back as a ModelNode, which the cast requires.
			// Its subtrees are then reached through getters such as getProcessNetwork.
			b = (ModelNode)xd.deserializeXMLTree();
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
		
		// Iterates the deserialized copy, so the printed names show what came back from the file.
		Iterator<ProcessNode> iter = b.getProcessNetwork().getProcessIterator();
		while (iter.hasNext())
		{
			System.out.println(iter.next().getName());
		}
		
	}

}
