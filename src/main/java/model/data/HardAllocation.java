package model.data;

import model.visitor.Visitor;

/**
 * 
 * This is the allocation to a COPRO from a process
 * Extends Allocation with the path of a VHDL file
 * Contains an association between a process and a COPRO
 * 
 */
public class HardAllocation extends AbstractAllocation implements Element {

	/* Attributes */
	
	private Process process;
	
	/**
	 * Narrowed to COPRO, so a hard allocation can only target a coprocessor.
	 */
	private COPRO resource;
	
	// Path of the the VHDL file
	private String pathVHDL;

	/* Constructors */
	
	public HardAllocation(int priority, Process process, COPRO resource, String pathVHDL) {
		// The priority is kept by the parent class.
		super(priority);
		setProcess(process);
		// Does not call setHardAllocation on the COPRO, so that link has to be made separately.
		setResource(resource);
		setPathVHDL(pathVHDL);
	}

	/* Getters & setters */
	
	@Override
	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	@Override
	public COPRO getResource() {
		return resource;
	}

	public void setResource(COPRO resource) {
		this.resource = resource;
	}
	
	public String getPathVHDL() {
		return pathVHDL;
	}

	public void setPathVHDL(String pathVHDL) {
		this.pathVHDL = pathVHDL;
	}
	
	/* Visitor method */
	
	public void accept(Visitor visitor) {
		visitor.visitHardAllocation(this);
	}
	
}
