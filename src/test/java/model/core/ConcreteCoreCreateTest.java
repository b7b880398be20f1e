/*
 * Drives the create methods of ConcreteCore and checks the names they pick and the lines written
 * to the history log. Names count up per kind, skip a name already taken in any letter case, and
 * each creation adds one history line.
 */
package model.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import model.data.Entity;
import model.data.Model;
import model.data.Process;

import org.junit.Test;

/**
 * Creation of the components through the core, with their free names and their history lines.
 */
public class ConcreteCoreCreateTest {

	/**
	 * JUnit makes a new instance of the class for each test, so every test starts with its own
	 * fresh core.
	 */
	private ConcreteCore core = new ConcreteCore(null);

	/**
	 * Joins the names with spaces and trims the trailing one; an empty iterator gives an empty
	 * string.
	 */
	static String names(Iterator<? extends Entity> entities) {
		StringBuilder names = new StringBuilder();
		while (entities.hasNext()) {
			names.append(entities.next().getName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void eachCreationAddsAComponentWithAFreeNameAndALogLine() throws Exception {
		core.createProcess();
		core.createProcess();
		Process first = core.getModel().getProcessNetwork().getIteratorProcess().next();
		core.createPortIn(first);
		core.createPortOut(first);
		core.createFIFO();
		core.createCPU();
		core.createCPU();
		core.createCOPRO();
		core.createMemory();
		// The core is finalized before its history file is read, so all lines are written.
		core.finalize();

		Model model = core.getModel();
		assertEquals("Process1 Process2", names(model.getProcessNetwork().getIteratorProcess()));
		assertEquals("PortIn1", names(first.getPortInIterator()));
		assertEquals("PortOut1", names(first.getPortOutIterator()));
		assertEquals("FIFO1", names(model.getProcessNetwork().getIteratorFIFO()));
		assertEquals("CPU1 CPU2", names(model.getArchitecture().getCPUIterator()));
		assertEquals("COPRO1", names(model.getArchitecture().getCOPROIterator()));
		assertEquals("Memory1", names(model.getArchitecture().getMemoryIterator()));
		List<String> history = Files.readAllLines(new File(core.getPathLogHistory()).toPath());
		// Nine creations give eleven lines: the ninth line (index 8) is the memory creation and
		// the tenth ends in a row of dashes.
		assertEquals(11, history.size());
		assertEquals(true, history.get(8).endsWith("Memory created : Memory1"));
		assertEquals(true, history.get(9).endsWith("----------"));
	}

	@Test
	public void aNameTakenInAnotherCaseIsSkipped() {
		// A process named PROCESS1 is added straight to the network, so createProcess must skip
		// Process1 as taken and choose Process2.
		core.getModel().getProcessNetwork().addProcess(new Process("PROCESS1", null));
		core.createProcess();
		core.createPortIn(core.getModel().getProcessNetwork().getIteratorProcess().next());
		core.createPortIn(core.getModel().getProcessNetwork().getIteratorProcess().next());

		assertEquals("PROCESS1 Process2", names(core.getModel().getProcessNetwork().getIteratorProcess()));
		assertEquals("PortIn1 PortIn2", names(core.getModel().getProcessNetwork().getIteratorProcess().next().getPortInIterator()));
		core.finalize();
	}

	@Test
	public void aMissingLogsFolderIsMadeAndTheLogsOpen() throws Exception {
		File logs = new File("logs");
		File aside = new File("target/logs-aside");
		// Moving the logs folder aside makes the constructor create it again; the assertion fails
		// if no logs folder exists beforehand.
		assertTrue(logs.renameTo(aside));
		try {
			ConcreteCore fresh = new ConcreteCore(null);
			fresh.createProcess();
			fresh.finalize();
			// One creation gives three lines here, matching the two extra lines seen with nine
			// creations above.
			assertEquals(3, Files.readAllLines(new File(fresh.getPathLogHistory()).toPath()).size());
		} finally {
			// The new log files and the folder are removed, and then the original folder is moved
			// back; File.delete removes a folder only when it is empty.
			new File(core.getPathLogError()).delete();
			new File(core.getPathLogHistory()).delete();
			logs.delete();
			aside.renameTo(logs);
		}
	}
}
