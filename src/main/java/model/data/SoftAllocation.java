package model.data;

import model.visitor.Visitor;

/**
 * Class SoftAllocation, extends the class AbstractAllocation and implements the interface Element.
 * A software allocation is a link between a process and the CPU (ressource) which is executed. This
 * class represents a leaf in the composite pattern.
 * 
 * 
 * @see model.data.AbstractAllocation
 * @see model.data.Element
 * @see model.visitor.Visitor
 */
public class SoftAllocation extends AbstractAllocation implements Element {
	/** The process. */
	private Process process;
	/** The CPU (resource). */
	private CPU resource;
	/** The path where are the C files. */
	private String pathC;
	/** The entry point of the program */
	private String entryPoint;

	/**
	 * Instantiates a new soft allocation.
	 * 
	 * @param priority
	 *            The priority
	 * @param process
	 *            The process
	 * @param resource (The CPU)
	 * @param pathC (The path which contains C files)
	 * @param entryPoint (The entry point of the program)
	 */
	public SoftAllocation(int priority, Process process, CPU resource, String pathC, String entryPoint) {
		// The constructor only stores the references; it does not set this allocation on the
		// process, so Process.getAllocation stays unchanged unless setAllocation is called there
		// too.
		super(priority);
		setProcess(process);
		setResource(resource);
		setPathC(pathC);
		setEntryPoint(entryPoint);
	}

	@Override
	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}

	@Override
	public CPU getResource() {
		return resource;
	}

	public void setResource(CPU resource) {
		this.resource = resource;
	}

	public String getPathC() {
		return pathC;
	}

	public void setPathC(String pathC) {
		this.pathC = pathC;
	}

	public String getEntryPoint() {
		return entryPoint;
	}

	public void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitSoftAllocation(this);
	}
}
