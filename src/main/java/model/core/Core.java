package model.core;

import command.CommandSet;

import model.data.Model;
import model.data.Process;

/**
 * 
 * Core of the model
 * contains delegate methods and gives access to the commandSet
 * 
 */
public interface Core {

	/* Getters & setters */
	
	public CommandSet getCommandSet();

	/**
	 * The command set can be swapped after construction; ConcreteCore keeps only the reference.
	 */
	public void setCommandSet(CommandSet commandSet);
	
	// The model the core works on
	public Model getModel();
	
	/* Delegate methods */
	
	/* Creation */
	
	public void createProcess();
	
	public void createFIFO();
	
	public void createPortIn(Process process);
	
	public void createPortOut(Process process);
	
	public void createCPU();
	
	public void createCOPRO();
	
	public void createMemory();
	
	/* Import & Export */
	
	// ProcessNetwork
	public void importProcessNetworkFromXML(String pathProcessNetwork);
	
	/**
	 * Paths are passed unchanged to the implementation, which decides how to create or overwrite
	 * the file.
	 */
	public void exportProcessNetworkInXML(String pathProcessNetwork);
	
	// Architecture
	public void importArchitectureFromXML(String pathArchitecture);
	
	public void exportArchitectureInXML(String pathArchitecture);
	
	// Model
	public void importModelFromXML(String pathModel);
	
	public void exportModelInXML(String pathModel);
	
	/* Logs & history */
	
	public void writeErrorLog(String errorLog);
	
	/**
	 * Each call appends one timestamped line to the history log opened at construction.
	 */
	public void writeHistoryLog(String historyLog);
	
	/* Finalize the Core (close writers) */
	public void finalize();
	
}
