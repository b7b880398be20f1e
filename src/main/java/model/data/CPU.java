package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * 
 * This is the processing module for software processes
 * A CPU is defined by its name, a type and its memories
 * 
 */
public class CPU extends AbstractResource implements Element {

	/* Attributes */
	
	// Type/profile of the CPU
	private CPUType type;
	
	// Collection contains the list of memories associated to this CPU
	private Collection<Memory> dataMemoryCollection;
	
	// Instruction memory, only one
	private Memory instructionMemory;
	
	// Collection contains the software allocations
	private Collection<SoftAllocation> softAllocationCollection;
	
	/* Constructors */
	
	// Default constructor with no memory
	public CPU(String name, CPUType type) {
		// Starts with no data memories, no soft allocations and a null instruction memory.
		super(name);
		setType(type);
		setDataMemoryCollection(new ArrayList<Memory>());
		setSoftAllocationCollection(new ArrayList<SoftAllocation>());
	}
	
	// Constructor with no memory and specified position
	public CPU(String name, Position position, CPUType type){
		super(name, position);
		setType(type);
		setDataMemoryCollection(new ArrayList<Memory>());
		setSoftAllocationCollection(new ArrayList<SoftAllocation>());
	}
	
	// Constructor without any software allocation
	public CPU(String name, Position position, CPUType type, Collection<Memory> dataMemoryCollection, 
			Memory instructionMemory) {
		// This constructor leaves the soft allocation collection null, so addSoftAllocation and
		// getSoftAllocationIterator throw until it is replaced.
		super(name, position);
		setType(type);
		// Stored by reference; the CPU is not added to each memory's data CPU list, so both sides
		// must be kept in step by the caller.
		setDataMemoryCollection(dataMemoryCollection);
		// A single instruction memory; the memory's instruction CPU list is not updated here.
		setInstructionMemory(instructionMemory);
	}
	
	// Full-feature constructor
	public CPU(String name, Position position, CPUType type, Collection<Memory> dataMemoryCollection, 
			Memory instructionMemory, Collection<SoftAllocation> softAllocationCollection) {
		super(name, position);
		setType(type);
		setDataMemoryCollection(dataMemoryCollection);
		setInstructionMemory(instructionMemory);
		setSoftAllocationCollection(softAllocationCollection);
	}

	/* Getters & setters */
	
	@Override
	public CPUType getType() {
		return type;
	}
	
	private Collection<Memory> getDataMemoryCollection() {
		return dataMemoryCollection;
	}

	private void setDataMemoryCollection(Collection<Memory> dataMemoryCollection) {
		this.dataMemoryCollection = dataMemoryCollection;
	}

	public Memory getInstructionMemory() {
		return instructionMemory;
	}

	public void setInstructionMemory(Memory instructionMemory) {
		this.instructionMemory = instructionMemory;
	}

	private Collection<SoftAllocation> getSoftAllocationCollection() {
		return softAllocationCollection;
	}

	private void setSoftAllocationCollection(
			Collection<SoftAllocation> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	public Iterator<Memory> getDataMemoryIterator() {
		return getDataMemoryCollection().iterator();
	}
	
	/**
	 * Links one way only; call addDataCPU on the memory to keep the reverse link.
	 */
	public void addDataMemory(Memory memory) {
		getDataMemoryCollection().add(memory);
	}

	public Iterator<SoftAllocation> getSoftAllocationIterator() {
		return getSoftAllocationCollection().iterator();
	}
	
	/**
	 * Only adds to this CPU; the Model keeps its own separate list of soft allocations.
	 */
	public void addSoftAllocation(SoftAllocation softAllocation) {
		getSoftAllocationCollection().add(softAllocation);
	}

	public void setType(CPUType type) {
		this.type = type;
	}

	/* Visitor methods */
	
	public void accept(Visitor visitor) {
		visitor.visitCPU(this);
	}
	
}
