/*
 * Exercises export and import of the whole model, the process network alone and the architecture
 * alone between two cores. Before each test one core gets every kind of component, joined by name
 * through the model, and a second, empty core is the import target. Round trips are checked both
 * by comparing the exported files and by checking that links are restored on both sides. The last
 * test makes imports and an export fail and checks that the model stays as it was and that each
 * failure adds one error line.
 */
package model.core;

import static model.core.ConcreteCoreCreateTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.SoftAllocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Export and import of the model, the process network and the architecture through the core, and
 * their failures.
 */
public class ConcreteCoreXMLTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ConcreteCore core;
	private ConcreteCore other;

	/* A model with every kind of component, joined as an import joins them */
	@Before
	public void buildModel() {
		// The core holds two processes, an in and out port on the first, FIFO1, one CPU, one COPRO
		// and one memory, named as the create methods name them.
		core = new ConcreteCore(null);
		core.createProcess();
		core.createProcess();
		Process process = core.getModel().getProcessNetwork().getIteratorProcess().next();
		core.createPortIn(process);
		core.createPortOut(process);
		core.createFIFO();
		core.createCPU();
		core.createCOPRO();
		core.createMemory();
		Model model = core.getModel();
		// FIFO2 is joined to PortIn1 and PortOut1 by name, while FIFO1 stays unjoined, which the
		// round trip test relies on when it finds no in port on the first FIFO.
		model.addFIFO(new FIFO("FIFO2", null, 8, 4), "PortIn1", "PortOut1");
		model.addDataMappingCPUMemoryNode("CPU1", "Memory1");
		model.addInstructionMappingCPUMemoryNode("CPU1", "Memory1");
		// Allocations name their process and resource, so Process1 goes to CPU1 with priority 5
		// and Process2 to COPRO1 with priority 7.
		model.addSoftAllocation(new SoftAllocation(5, null, null, "s.c", "main"), "Process1", "CPU1");
		model.addHardAllocation(new HardAllocation(7, null, null, "h.vhdl"), "Process2", "COPRO1");
		other = new ConcreteCore(null);
	}

	/**
	 * Both cores are finalized after each test, even a failed one, so their log files are closed.
	 */
	@After
	public void closeLogs() {
		core.finalize();
		other.finalize();
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void modelImportedGivesBackTheExportedModel() throws Exception {
		String exported = folder.getRoot() + "/model.xml";
		String exportedAgain = folder.getRoot() + "/again.xml";
		// Export, import into the empty core, then export again: equal files show the import kept
		// all that an export writes.
		core.exportModelInXML(exported);
		other.importModelFromXML(exported);
		other.exportModelInXML(exportedAgain);

		assertEquals(read(exported), read(exportedAgain));
		Model model = other.getModel();
		Iterator<FIFO> fifos = model.getProcessNetwork().getIteratorFIFO();
		// FIFO1 comes first in iteration and has no in port; FIFO2 comes next with its links.
		assertEquals(null, fifos.next().getPortIn());
		FIFO fifo = fifos.next();
		assertEquals("PortIn1", fifo.getPortIn().getName());
		// The assertSame checks show the import joins links in both directions, from the FIFO to
		// its ports and from each port back to the same FIFO.
		assertSame(fifo, fifo.getPortIn().getFIFO());
		assertSame(fifo, fifo.getPortOut().getFIFO());
		assertEquals(8, fifo.getWidth());
		CPU cpu = model.getArchitecture().getCPUIterator().next();
		Memory memory = model.getArchitecture().getMemoryIterator().next();
		assertSame(memory, cpu.getDataMemoryIterator().next());
		assertSame(cpu, memory.getDataCPUIterator().next());
		assertSame(memory, cpu.getInstructionMemory());
		assertSame(cpu, memory.getInstructionsCPUIterator().next());
		SoftAllocation soft = cpu.getSoftAllocationIterator().next();
		assertEquals("Process1 main 5", soft.getProcess().getName() + " " + soft.getEntryPoint() + " " + soft.getPriority());
		assertSame(soft, soft.getProcess().getAllocation());
		COPRO copro = model.getArchitecture().getCOPROIterator().next();
		assertEquals("Process2", copro.getHardAllocation().getProcess().getName());
		assertSame(copro.getHardAllocation(), model.getIteratorHardAllocation().next());
	}

	@Test
	public void processNetworkImportReplacesOnlyTheProcessNetwork() throws Exception {
		String exported = folder.getRoot() + "/network.xml";
		core.exportProcessNetworkInXML(exported);
		// The CPU made in the target core before the import must still be there afterwards, since
		// only the process network is replaced.
		other.createCPU();
		other.importProcessNetworkFromXML(exported);

		assertEquals("Process1 Process2", names(other.getModel().getProcessNetwork().getIteratorProcess()));
		assertEquals("FIFO1 FIFO2", names(other.getModel().getProcessNetwork().getIteratorFIFO()));
		assertEquals("CPU1", names(other.getModel().getArchitecture().getCPUIterator()));
		// The export starts with the XML declaration, a newline and the ProcessNetwork root
		// element.
		assertTrue(read(exported).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ProcessNetwork>"));
	}

	@Test
	public void fileWithNoXMLDeclarationIsImported() throws Exception {
		String exported = folder.getRoot() + "/network.xml";
		core.exportProcessNetworkInXML(exported);
		File undeclared = folder.newFile("undeclared.xml");
		// The pattern deletes the declaration line up to its newline, leaving a file that begins
		// directly with the root element.
		Files.write(undeclared.toPath(), read(exported).replaceFirst("<\\?xml.*\n", "").getBytes("UTF-8"));
		other.importProcessNetworkFromXML(undeclared.getPath());

		assertEquals("Process1 Process2", names(other.getModel().getProcessNetwork().getIteratorProcess()));
	}

	@Test
	public void architectureImportReplacesOnlyTheArchitecture() throws Exception {
		String exported = folder.getRoot() + "/architecture.xml";
		core.exportArchitectureInXML(exported);
		other.createProcess();
		other.importArchitectureFromXML(exported);

		Model model = other.getModel();
		// The process created in the target core survives, since the architecture import leaves
		// the process network alone.
		assertEquals("Process1", names(model.getProcessNetwork().getIteratorProcess()));
		assertEquals("CPU1 COPRO1 Memory1", names(model.getArchitecture().getCPUIterator()) + " "
				+ names(model.getArchitecture().getCOPROIterator()) + " " + names(model.getArchitecture().getMemoryIterator()));
		// The instruction memory link of the CPU is restored by the import.
		assertEquals("Memory1", model.getArchitecture().getCPUIterator().next().getInstructionMemory().getName());
	}

	@Test
	public void failedImportOrExportChangesNothingAndIsLogged() throws Exception {
		File malformed = folder.newFile("malformed.xml");
		// The file stops after the opening tags, so it is not well formed XML.
		Files.write(malformed.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Model><processNetwork>".getBytes("UTF-8"));
		String network = folder.getRoot() + "/network.xml";
		core.exportProcessNetworkInXML(network);
		String exported = read(network);
		Model model = other.getModel();
		other.createProcess();

		// Four failures: a malformed file, a missing file, a process network file read as an
		// architecture, and an export into a folder that does not exist.
		other.importModelFromXML(malformed.getPath());
		other.importModelFromXML(folder.getRoot() + "/missing.xml");
		other.importArchitectureFromXML(network);
		other.exportProcessNetworkInXML(folder.getRoot() + "/missing/network.xml");

		// The target still holds the same Model object with its Process1, and the network file was
		// not rewritten.
		assertSame(model, other.getModel());
		assertEquals("Process1", names(model.getProcessNetwork().getIteratorProcess()));
		assertEquals(exported, read(network));
		List<String> errors = Files.readAllLines(new File(other.getPathLogError()).toPath());
		// Each of the four failures adds exactly one error line, in order, so the fourth line is
		// the failed export.
		assertEquals(4, errors.size());
		assertTrue(errors.get(3).contains("Process network not exported"));
	}
}
