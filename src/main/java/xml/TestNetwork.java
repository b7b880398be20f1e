/*
 * Builds a process network of four processes and one FIFO, where process1 owns two input and two
 * output ports. It then hands the network to XMLSerialization with the path
 * xml/ProcessNetwork.xml, UTF-8 and the aliases. Nothing is read back, and failures are only
 * printed.
 */
package xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;

import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

public class TestNetwork 
{

	public static void main(String[] args)
	{
		// création des alias
		AbstractMap<String,String> classAliasMap = new HashMap<String,String>();
		// Only network classes get aliases, which is enough for a tree built solely from them.
		classAliasMap.put("tree.data.network.ProcessNetworkNode", "ProcessNetwork");
		classAliasMap.put("tree.data.network.ProcessNode", "Process");
		classAliasMap.put("tree.data.network.FIFONode", "FIFO");
		classAliasMap.put("tree.data.network.PortInNode", "PortIn");
		classAliasMap.put("tree.data.network.PortOutNode", "PortOut");
		
		// création des données
		ProcessNetworkNode pr = new ProcessNetworkNode();
		
		ProcessNode p1 = new ProcessNode("process1");
		ProcessNode p2 = new ProcessNode("process2");
		ProcessNode p3 = new ProcessNode("process3");
		ProcessNode p4 = new ProcessNode("process4");
		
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
		
		// The FIFO is given the port objects A (input) and C (output) of process1, plus two
		// integer arguments.
		FIFONode f1 = new FIFONode("fifo1",po1,po3,35,68);
		
		pr.addFIFO(f1);
		
		// serialisation dans le fichier avec instanciation des alias
		XMLSerialization xmlSer = null;
		try {
			xmlSer = new XMLSerialization("xml/ProcessNetwork.xml","UTF-8",classAliasMap);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			// The network node itself is the root handed to the serializer; its processes, ports
			// and FIFO are reached from it.
			xmlSer.serializeXMLTree(pr);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

}
