/*
 * Writes a tree of nodes holding every kind of model part to an XML file and reads it back,
 * checking each part's fields. It also runs the demo programs, checking their printed output and
 * the files they leave under xml/, and validates an architecture file against
 * xsd/Architecture.xsd, before and after breaking it. Serialization and deserialization are given
 * the same alias map, so element names written by one are understood by the other.
 */
package xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tree.data.ModelNode;
import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

/**
 * The XML tree written by XMLSerialization and read back by XMLDeserialization, the demo programs
 * and the validation of an architecture file against xsd/Architecture.xsd.
 */
public class XMLTreeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void modelTreeReadBackHoldsAllItsParts() throws Exception {
		// Each alias maps a full class name to a short element name:
		// "tree.data.network.ProcessNetworkNode" gives "ProcessNetwork", and for "ModelNode"
		// indexOf returns -1, so substring(0) keeps the whole name and the alias is "Model".
		HashMap<String, String> aliases = new HashMap<String, String>();
		String[] names = { "network.ProcessNetworkNode", "network.ProcessNode", "network.FIFONode",
				"network.PortInNode", "network.PortOutNode", "architecture.ArchitectureNode",
				"architecture.CPUNode", "architecture.COPRONode", "architecture.MemoryNode",
				"architecture.DataMappingCPUMemoryNode", "architecture.InstructionMappingCPUMemoryNode",
				"allocation.AllocationsNode", "allocation.HardAllocationNode",
				"allocation.SoftAllocationNode", "ModelNode" };
		for (String name : names) {
			aliases.put("tree.data." + name, name.substring(name.indexOf('.') + 1).replace("Node", ""));
		}
		ProcessNetworkNode network = new ProcessNetworkNode();
		ProcessNode process = new ProcessNode("P");
		PortInNode portIn = new PortInNode("A", 8);
		PortOutNode portOut = new PortOutNode("C", 16);
		process.addPortIn(portIn);
		process.addPortOut(portOut);
		network.addProcess(process);
		// The FIFO is built from the port nodes, yet after reading back only their names "A" and
		// "C" are checked, together with width 35 and depth 68.
		network.addFIFO(new FIFONode("F", portIn, portOut, 35, 68));
		ArchitectureNode architecture = new ArchitectureNode();
		architecture.addCPUNode(new CPUNode("CPU1", "NIOS2"));
		architecture.addCOPRONode(new COPRONode("COPRO1", "SLAVE"));
		architecture.addMemoryNode(new MemoryNode("M", "SDRAM", 124));
		// Both memory mappings name the CPU and the memory by name, matching "CPU1" and "M"
		// declared above.
		architecture.addDataMappingCPUMemory(new DataMappingCPUMemoryNode("CPU1", "M"));
		architecture.addInstructionMappingCPUMemory(new InstructionMappingCPUMemoryNode("CPU1", "M"));
		AllocationsNode allocations = new AllocationsNode();
		allocations.addSoftAllocation(new SoftAllocationNode(5, "P", "CPU1", "s.c", "main"));
		allocations.addHardAllocation(new HardAllocationNode(7, "P", "COPRO1", "h.vhdl"));
		String path = folder.newFile("model.xml").getPath();
		new XMLSerialization(path, "UTF-8", aliases).serializeXMLTree(new ModelNode(network, architecture, allocations));

		// The cast holds because the root written was a ModelNode.
		ModelNode read = (ModelNode) new XMLDeserialization(path, aliases).deserializeXMLTree();

		ProcessNode readProcess = read.getProcessNetwork().getProcessIterator().next();
		assertEquals("P", readProcess.getName());
		assertEquals(8, readProcess.getPortInIterator().next().getWidth());
		assertEquals("C", readProcess.getPortOutIterator().next().getName());
		FIFONode fifo = read.getProcessNetwork().getFIFOIterator().next();
		assertEquals("A C 35 68", fifo.getPortInName() + " " + fifo.getPortOutName() + " " + fifo.getWidth() + " " + fifo.getDepth());
		ArchitectureNode readArchitecture = read.getArchitecture();
		assertEquals("NIOS2", readArchitecture.getCPUIterator().next().getType());
		assertEquals("SLAVE", readArchitecture.getCOPROIterator().next().getType());
		assertEquals(124, readArchitecture.getMemoryIterator().next().getSize());
		assertEquals("M", readArchitecture.getDataMappingCPUMemoryIterator().next().getMemoryName());
		assertEquals("CPU1", readArchitecture.getInstructionMappingCPUMemoryIterator().next().getCPUName());
		SoftAllocationNode soft = read.getAllocations().getSoftAllocationIterator().next();
		assertEquals("5 P CPU1 main", soft.getPriority() + " " + soft.getProcessName() + " " + soft.getResourceName() + " " + soft.getEntryPoint());
		assertEquals("COPRO1", read.getAllocations().getHardAllocationIterator().next().getResourceName());
	}

	@Test
	public void demoProgramsWriteTheirFilesAndArchitectureFileIsValid() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured so the demo programs' printing can be compared; the finally
		// block puts the original stream back even if a demo throws.
		System.setOut(new PrintStream(printed, true));
		try {
			TestNetwork.main(new String[0]);
			TestAllocations.main(new String[0]);
			TestArchitecture.main(new String[0]);
			TestModel.main(new String[0]);
			XMLInformations.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String n = System.lineSeparator();
		// The expected text is five CPU names, four process names and then "false", each followed
		// by the platform line separator, in the order the demos run.
		assertEquals("CPU1" + n + "CPU2" + n + "CPU3" + n + "CPU4" + n + "CPU5" + n
				+ "process1" + n + "process2" + n + "process3" + n + "process4" + n + "false" + n, printed.toString());
		for (String file : new String[] { "ProcessNetwork", "Allocations", "Architecture", "Model" }) {
			// Each demo file is looked up under xml/ relative to the working directory and must be
			// non-empty; the file name is the assertion message.
			assertTrue(file, new File("xml/" + file + ".xml").length() > 0);
		}
	}

	@Test
	public void architectureFileBreakingTheSchemaHasAnError() throws Exception {
		// The demo is run again so this test has Architecture.xml even when run alone.
		TestArchitecture.main(new String[0]);
		String xml = new String(Files.readAllBytes(new File("xml/Architecture.xml").toPath()), "UTF-8");
		File broken = folder.newFile("broken.xml");
		// Replacing the size 64 with "big" breaks the schema; if the file held no
		// "<size>64</size>", the copy would equal the original and the last assertion would fail.
		Files.write(broken.toPath(), xml.replace("<size>64</size>", "<size>big</size>").getBytes("UTF-8"));

		// existError is false for the file the demo wrote and true for the broken copy, checked
		// against the same schema.
		assertFalse(new XMLInformations("xml/Architecture.xml", "xsd/Architecture.xsd").existError());
		assertTrue(new XMLInformations(broken.getPath(), "xsd/Architecture.xsd").existError());
	}
}
