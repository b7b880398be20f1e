package model.data;

/**
 * 
 * Base class of the allocations of a process to a resource
 * Known classes are SoftAllocation (to a CPU) & HardAllocation (to a COPRO)
 * 
 */
public abstract class AbstractAllocation {

	/* Attributes */
	
	// Priority of the allocation
	private int priority;
	
	/* Constructors */
	
	public AbstractAllocation(int priority) {
		// The priority is kept as given, with no range check, and it never changes after
		// construction.
		setPriority(priority);
	}
	
	/* Getters & setters */
	
	public int getPriority() {
		return priority;
	}

	private void setPriority(int priority) {
		this.priority = priority;
	}
	
	// The allocated process
	abstract public Process getProcess();
	
	// The resource the process is allocated to
	abstract public AbstractResource getResource();
	
}
