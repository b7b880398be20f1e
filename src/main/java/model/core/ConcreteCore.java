package model.core;

import command.CommandSet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.HashMap;
import java.util.function.Predicate;

import model.data.COPRO;
import model.data.COPROType;
import model.data.CPU;
import model.data.CPUType;
import model.data.Element;
import model.data.FIFO;
import model.data.Memory;
import model.data.MemoryType;
import model.data.Model;
import model.data.Process;
import model.visitor.CreateArchitectureNode;

import tree.data.ElementNode;
import tree.data.ModelNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.network.ProcessNetworkNode;
import tree.visitor.CreateModel;

import xml.XMLDeserialization;
import xml.XMLSerialization;

/**
 * 
 * Concrete core of the model
 * 
 */
public class ConcreteCore implements Core {
	
	/* Attributes */
	
	// The commandSet
	private CommandSet commandSet;
	
	// LogWriter for errors messages
	private String pathLogError;
	/**
	 * Opened in initLogs, which truncates any existing file; stays null if the file could not be
	 * opened, and writeErrorLog then fails.
	 */
	private FileWriter fileWriterError;
	
	// LogWriter for history messages
	private String pathLogHistory;
	/**
	 * Same as the error writer: truncated on each construction and null if opening failed.
	 */
	private FileWriter fileWriterHistory;
	
	// Deserialization (importation)
	private XMLDeserialization XMLDeserialization;
	
	// Serialization (exportation)
	private XMLSerialization XMLSerialization;
	
	// Aliases of the classes of the XML tree: keys -> class paths ; values -> element names
	private AbstractMap<String,String> classAliasMap;
	
	// Model built from the last XML file read without error
	private Model readModel;
		
	// Abstract model
	private Model model;
	
	/* Constructors */
	
	public ConcreteCore(CommandSet commandSet) {
		
		// Initialize the commands
		setCommandSet(commandSet);
		
		// Initialize the logs
		initLogs();
		
		// Initialize an empty model
		setModel(new Model());
		
		// Initialize the aliases of the XML files
		initClassAliasMap();
		
	}
	
	/* Getters & setters */
	
	public CommandSet getCommandSet() {
		return commandSet;
	}

	public void setCommandSet(CommandSet commandSet) {
		this.commandSet = commandSet;
	}
	
	public String getPathLogError() {
		return pathLogError;
	}

	private void setPathLogError(String pathLogError) {
		this.pathLogError = pathLogError;
	}

	private FileWriter getFileWriterError() {
		return fileWriterError;
	}

	private void setFileWriterError(FileWriter fileWriterError) {
		this.fileWriterError = fileWriterError;
	}

	public String getPathLogHistory() {
		return pathLogHistory;
	}

	private void setPathLogHistory(String pathLogHistory) {
		this.pathLogHistory = pathLogHistory;
	}

	private FileWriter getFileWriterHistory() {
		return fileWriterHistory;
	}

	private void setFileWriterHistory(FileWriter fileWriterHistory) {
		this.fileWriterHistory = fileWriterHistory;
	}

	private XMLDeserialization getXMLDeserialization() {
		return XMLDeserialization;
	}

	private void setXMLDeserialization(XMLDeserialization deserialization) {
		XMLDeserialization = deserialization;
	}

	private XMLSerialization getXMLSerialization() {
		return XMLSerialization;
	}

	private void setXMLSerialization(XMLSerialization serialization) {
		XMLSerialization = serialization;
	}

	private AbstractMap<String,String> getClassAliasMap() {
		return classAliasMap;
	}

	private void setClassAliasMap(AbstractMap<String,String> classAliasMap) {
		this.classAliasMap = classAliasMap;
	}

	private Model getReadModel() {
		return readModel;
	}

	private void setReadModel(Model readModel) {
		this.readModel = readModel;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}
	
	/* Delegate methods */
	
	/* Creation */
	
	public void createProcess() {
		String name = freeName("Process", getModel().getProcessNetwork()::checkNameProcess);
		getModel().getProcessNetwork().addProcess(new Process(name, null));
		writeHistoryLog("Process created : " + name);
	}
	
	public void createFIFO() {
		String name = freeName("FIFO", getModel().getProcessNetwork()::checkNameFIFO);
		getModel().getProcessNetwork().addFIFO(new FIFO(name, null, 0, 0));
		writeHistoryLog("FIFO created : " + name);
	}
	
	public void createPortIn(Process process) {
		String name = freeName("PortIn", getModel().getProcessNetwork()::checkNamePort);
		process.addPortIn(process.new PortIn(name, null));
		writeHistoryLog("Port in created : " + name + " on " + process.getName());
	}
	
	public void createPortOut(Process process) {
		String name = freeName("PortOut", getModel().getProcessNetwork()::checkNamePort);
		process.addPortOut(process.new PortOut(name, null));
		writeHistoryLog("Port out created : " + name + " on " + process.getName());
	}
	
	public void createCPU() {
		String name = freeName("CPU", getModel().getArchitecture()::checkNameCPU);
		getModel().getArchitecture().addCPU(new CPU(name, CPUType.NIOS2));
		writeHistoryLog("CPU created : " + name);
	}
	
	public void createCOPRO() {
		String name = freeName("COPRO", getModel().getArchitecture()::checkNameCOPRO);
		getModel().getArchitecture().addCOPRO(new COPRO(name, COPROType.MASTER));
		writeHistoryLog("COPRO created : " + name);
	}
	
	public void createMemory() {
		String name = freeName("Memory", getModel().getArchitecture()::checkNameMemory);
		getModel().getArchitecture().addMemory(new Memory(name, MemoryType.ROM, 0));
		writeHistoryLog("Memory created : " + name);
	}
	
	/* Returns the kind followed by the lowest number from 1 that the check accepts */
	private String freeName(String kind, Predicate<String> checkName) {
		int number = 1;
		while (!checkName.test(kind + number)) {
			number++;
		}
		return kind + number;
	}
	
	/* Export */
	
	public void exportModelInXML(String pathModel) {
		exportInXML(getModel(), pathModel, "Model");
	}
	
	public void exportProcessNetworkInXML(String pathProcessNetwork) {
		exportInXML(getModel().getProcessNetwork(), pathProcessNetwork, "Process network");
	}
	
	public void exportArchitectureInXML(String pathArchitecture) {
		exportInXML(getModel().getArchitecture(), pathArchitecture, "Architecture");
	}
	
	/* Writes the tree of the element in the file; a file that cannot be opened is not written */
	private void exportInXML(Element element, String path, String part) {
		// Build the tree of the element
		CreateArchitectureNode createArchitectureNode = new CreateArchitectureNode();
		element.accept(createArchitectureNode);
		// Write the tree
		try {
			setXMLSerialization(new XMLSerialization(path, "UTF-8", getClassAliasMap()));
			getXMLSerialization().serializeXMLTree(createArchitectureNode.getNode());
			writeHistoryLog(part + " exported in " + path);
		} catch (IOException e) {
			writeErrorLog(part + " not exported in " + path + " : " + e);
		}
	}
	
	/* Import */
	
	public void importModelFromXML(String pathModel) {
		// If the file is read without errors
		if (readXML(pathModel, ModelNode.class, "Model")) {
			// Import model
			importModel(1);
		}
	}
	
	public void importProcessNetworkFromXML(String pathProcessNetwork) {
		if (readXML(pathProcessNetwork, ProcessNetworkNode.class, "Process network")) {
			getModel().setProcessNetwork(getReadModel().getProcessNetwork());
		}
	}
	
	public void importArchitectureFromXML(String pathArchitecture) {
		if (readXML(pathArchitecture, ArchitectureNode.class, "Architecture")) {
			getModel().setArchitecture(getReadModel().getArchitecture());
		}
	}
	
	/**
	 * The forced flag is passed as 1 by importModelFromXML after a load with no errors; the model
	 * read replaces the whole model.
	 */
	public void importModel(int forced) {
		setModel(getReadModel());
	}
	
	/**
	 * Reads the tree of the given type in the file and builds a new model from it; returns false,
	 * with a line in the error log, if the file is missing, malformed or of another kind, and the
	 * previous deserialization and read model are then kept.
	 */
	private boolean readXML(String path, Class<? extends ElementNode> type, String part) {
		try {
			XMLDeserialization deserialization = new XMLDeserialization(path, getClassAliasMap());
			if (deserialization.getXMLInformations().existError()) {
				writeErrorLog(part + " not imported from " + path + " : " + deserialization.getXMLInformations().getError());
				return false;
			}
			Model model = new Model();
			// The tree is handed to accept, not kept by the visitor
			type.cast(deserialization.deserializeXMLTree()).accept(new CreateModel(null, model));
			setXMLDeserialization(deserialization);
			setReadModel(model);
			writeHistoryLog(part + " imported from " + path);
			return true;
		} catch (Exception e) {
			writeErrorLog(part + " not imported from " + path + " : " + e);
			return false;
		}
	}
	
	/* Aliases */
	
	/* Initializes the aliases of the classes of the XML tree, as in the XML files of xml.TestModel */
	private void initClassAliasMap() {
		setClassAliasMap(new HashMap<String,String>());
		getClassAliasMap().put("tree.data.network.ProcessNetworkNode", "ProcessNetwork");
		getClassAliasMap().put("tree.data.network.ProcessNode", "Process");
		getClassAliasMap().put("tree.data.network.FIFONode", "FIFO");
		getClassAliasMap().put("tree.data.network.PortInNode", "PortIn");
		getClassAliasMap().put("tree.data.network.PortOutNode", "PortOut");
		getClassAliasMap().put("tree.data.architecture.ArchitectureNode", "Architecture");
		getClassAliasMap().put("tree.data.architecture.CPUNode", "CPU");
		getClassAliasMap().put("tree.data.architecture.COPRONode", "COPRO");
		getClassAliasMap().put("tree.data.architecture.MemoryNode", "Memory");
		getClassAliasMap().put("tree.data.architecture.DataMappingCPUMemoryNode", "DataMappingCPUMemory");
		getClassAliasMap().put("tree.data.architecture.InstructionMappingCPUMemoryNode", "InstructionMappingCPUMemory");
		getClassAliasMap().put("tree.data.allocation.AllocationsNode", "Allocations");
		getClassAliasMap().put("tree.data.allocation.HardAllocationNode", "HardAllocationNode");
		getClassAliasMap().put("tree.data.allocation.SoftAllocationNode", "SoftAllocationNode");
		getClassAliasMap().put("tree.data.ModelNode", "Model");
	}
	
	/* Logs */
	
	/* Initializes the fileWriter for errors and history logs */
	private void initLogs() {
		// Errors log writer
		setPathLogError("logs/errors_log.log");
		// The logs directory is made if it is missing
		new File(getPathLogError()).getParentFile().mkdirs();
		// Each writer is opened in its own try so a failure on the error log still lets the
		// history log open.
		try {
			// FileWriter without an append flag overwrites the previous error log at every start.
			setFileWriterError(new FileWriter(getPathLogError()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// History log writer
		setPathLogHistory("logs/history_log.log");
		try {
			// Also overwrites the previous history log; a failure leaves the history writer null.
			setFileWriterHistory(new FileWriter(getPathLogHistory()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void writeErrorLog(String errorLog) {
		writeLog(errorLog, getFileWriterError());
	}
	
	public void writeHistoryLog(String historyLog) {
		writeLog(historyLog, getFileWriterHistory());
	}
	
	/**
	 * Each entry is one line: a timestamp prefix such as "05-03-24 14h07min09s : ", on a 24-hour
	 * clock, then the message, then a newline.
	 */
	private void writeLog(String log, FileWriter fileWriter) {
		try {
			// Write the date of this log
			fileWriter.write(new SimpleDateFormat("dd-MM-yy HH'h'mm'min'ss's : '").format(new Date()));
			// Write the log
			fileWriter.write(log);
			// Go to line
			fileWriter.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Flush the log in memory
			try {
				// Flushed after every entry, even after a failed write, so the text is on disk if
				// the process stops without finalize.
				fileWriter.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void finalize(){
		// Both separators are written before either close, and the history writer is closed even
		// if closing the error writer fails; a null writer throws a NullPointerException, which is
		// not caught here.
		try {
			// Writes end of history and errors
			writeLog("----------\n", getFileWriterError());
			writeLog("----------\n", getFileWriterHistory());
			// Closes writers
			try {
				getFileWriterError().close();
			} finally {
				getFileWriterHistory().close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
