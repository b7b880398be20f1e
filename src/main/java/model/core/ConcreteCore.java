package model.core;

import command.CommandSet;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import model.data.Model;

import org.xml.sax.SAXException;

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
		
	// Abstract model
	private Model model;
	
	/* Constructors */
	
	public ConcreteCore(CommandSet commandSet) {
		
		// Initialize the commands
		setCommandSet(commandSet);
		
		// Initialize the logs
		initLogs();
		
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

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}
	
	/* Delegate methods */
	
	/* Creation */
	
	public void createProcess() {
		
	}
	
	public void createFIFO() {
		
	}
	
	public void createPortIn(Process process) {
		
	}
	
	public void createPortOut(Process process) {
		
	}
	
	public void createCPU() {
		
	}
	
	public void createCOPRO() {
		
	}
	
	public void createMemory() {
		
	}
	
	/* Export */
	
	public void exportModelInXML(String pathModel) {
		
		// Create the serialization
		try {
			// If the constructor throws, the previous serialization, or null, stays in place and
			// the finally block still uses it.
			setXMLSerialization(new XMLSerialization(pathModel, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}finally{
			
			// Write the model
			try {
				// Runs even when creation above failed, so a failed open leads to writing through
				// a stale serialization or to a NullPointerException.
				getXMLSerialization().serializeXMLTree(new Object());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	public void exportProcessNetworkInXML(String pathProcessNetwork) {
		
	}
	
	public void exportArchitectureInXML(String pathArchitecture) {
		
	}
	
	/* Import */
	
	public void importModelFromXML(String pathModel) {
		
		// Create the XMLDeserialization
		try {
			// On a parse or IO failure the previous deserialization, or null, is kept and checked
			// below.
			setXMLDeserialization(new XMLDeserialization(pathModel));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// If no errors exist
		if(!getXMLDeserialization().getXMLInformations().existError()) {
			// Import model
			importModel(1);
		}
	}
	
	public void importProcessNetworkFromXML(String pathProcessNetwork) {
		
	}
	
	public void importArchitectureFromXML(String pathArchitecture) {
		
	}
	
	/**
	 * The forced flag is passed as 1 by importModelFromXML after a load with no errors.
	 */
	public void importModel(int forced) {
		
	}
	
	/* Logs */
	
	/* Initializes the fileWriter for errors and history logs */
	private void initLogs() {
		// Errors log writer
		setPathLogError("logs/errors_log.log");
		// Each writer is opened in its own try so a failure on the error log still lets the
		// history log open.
		try {
			// FileWriter without an append flag overwrites the previous error log at every start,
			// and the logs directory must already exist.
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
	 * Each entry is one line: a timestamp prefix such as "05-03-24 02h07min09s : ", then the
	 * message, then a newline. The hh pattern is a 12-hour clock with no AM/PM marker, so morning
	 * and afternoon look the same.
	 */
	private void writeLog(String log, FileWriter fileWriter) {
		try {
			// Write the date of this log
			fileWriter.write(new SimpleDateFormat("dd-MM-yy hh'h'mm'min'ss's : '").format(new Date()));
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
		// Both separators are written before either close, and one failing close skips the other;
		// a null writer throws a NullPointerException, which is not caught here.
		try {
			// Writes end of history and errors
			writeLog("----------\n", getFileWriterError());
			writeLog("----------\n", getFileWriterHistory());
			// Closes writers
			getFileWriterError().close();
			getFileWriterHistory().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
