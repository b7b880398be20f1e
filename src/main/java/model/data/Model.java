package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * This data storing the entire model
 * It is based on a process network mapped on an architecture
 * 
 * This object is defined by aggregation of the process network, the architecture
 * and the software and hardware allocation collections
 * 
 */
public class Model implements Element {
	
	/* Attributes */
	
	// Processes resolution graphs
	private ProcessNetwork processNetwork;
	
	// Architecture resolution graphs
	private Architecture architecture;
	
	// All software allocations
	private Collection<SoftAllocation> softAllocationCollection;
	
	// All hardware allocations
	private Collection<HardAllocation> hardAllocationCollection;
	
	/* Constructors */
	
	// Default constructor
	public Model() {
		// A new model starts with an empty network, an empty architecture and empty allocation
		// lists, never null.
		setProcessNetwork(new ProcessNetwork());
		setArchitecture(new Architecture());
		setSoftAllocationCollection(new ArrayList<SoftAllocation>());
		setHardAllocationCollection(new ArrayList<HardAllocation>());
	}
	
	public Model(ProcessNetwork processNetwork, Architecture architecture, 
			Collection<SoftAllocation> softAllocationCollection, 
			Collection<HardAllocation> hardAllocationCollection) {
		// Stored by reference without null checks; a null collection makes the matching add and
		// iterator methods throw.
		setProcessNetwork(processNetwork);
		setArchitecture(architecture);
		setSoftAllocationCollection(softAllocationCollection);
		setHardAllocationCollection(hardAllocationCollection);
	}
	
	/* Getters & setters */

	public ProcessNetwork getProcessNetwork() {
		return processNetwork;
	}

	public void setProcessNetwork(ProcessNetwork processNetwork) {
		this.processNetwork = processNetwork;
	}

	public Architecture getArchitecture() {
		return architecture;
	}

	public void setArchitecture(Architecture architecture) {
		this.architecture = architecture;
	}

	private Collection<SoftAllocation> getSoftAllocationCollection() {
		return softAllocationCollection;
	}

	private void setSoftAllocationCollection(
			Collection<SoftAllocation> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	private Collection<HardAllocation> getHardAllocationCollection() {
		return hardAllocationCollection;
	}

	private void setHardAllocationCollection(
			Collection<HardAllocation> hardAllocationCollection) {
		this.hardAllocationCollection = hardAllocationCollection;
	}
	
	/* Utilities methods */
	
	// List of all allocations
	public Iterator<SoftAllocation> getIteratorSoftAllocation() {
		// A live iterator; adding an allocation while iterating throws with the default ArrayList.
		return getSoftAllocationCollection().iterator();
	}
	
	public Iterator<HardAllocation> getIteratorHardAllocation() {
		return getHardAllocationCollection().iterator();
	}
	
	public void addSoftAllocation(SoftAllocation softAllocation) {
		// Kept separately from each CPU's own list, so an allocation added here is not added to
		// its CPU.
		getSoftAllocationCollection().add(softAllocation);
	}
	
	public void addHardAllocation(HardAllocation hardAllocation) {
		// Does not set the allocation on its COPRO; both lists must be kept in step by the caller.
		getHardAllocationCollection().add(hardAllocation);
	}
	
	/* Visitor methods */

	// Method of acceptance of visitor
	public void accept(Visitor visitor) {
		visitor.visitModel(this);
	}
	
}
