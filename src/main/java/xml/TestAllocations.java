/*
 * Builds a small allocation tree with one hard and one soft allocation, then hands it to
 * XMLSerialization with the path xml/Allocations.xml and UTF-8 encoding. The alias map is built
 * first and given to the serializer's constructor, so the aliases are in place before
 * serializeXMLTree is called. Failures are only printed.
 */
package xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;

import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;

public class TestAllocations {

	public static void main(String[] args) {
		// création des alias
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>(); 
		// Keys are fully qualified class names and values are the element names used in the XML.
		// Reading the file back needs a deserializer given the same map.
		classAliasMap.put("tree.data.allocation.AllocationsNode", "Allocations");
		classAliasMap.put("tree.data.allocation.HardAllocationNode", "HardAllocationNode");
		classAliasMap.put("tree.data.allocation.SoftAllocationNode", "SoftAllocationNode");

		// création des données
		AllocationsNode a = new AllocationsNode();
		HardAllocationNode h1 = new HardAllocationNode(20,"process1","COPRO1","documents/h1.vhdl");
		SoftAllocationNode s1 = new SoftAllocationNode(50,"process2","CPU1","documents/s1.c","methode1");
		a.addHardAllocation(h1);
		a.addSoftAllocation(s1);

		// serialisation dans le fichier avec instanciation des alias
		XMLSerialization xmlSer = null;
		try {
			xmlSer = new XMLSerialization("xml/Allocations.xml","UTF-8",classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			xmlSer.serializeXMLTree(a);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
