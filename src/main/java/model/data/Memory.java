package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * 
 * This is a memory for instructions and/or data
 * Contains also the collections of CPUs using it
 * 
 */
public class Memory extends AbstractResource implements Element {

	/* Attributes */
	
	// Type of the memory
	private MemoryType type;
	
	// Collection contains the list of CPUs using this memory for data
	private Collection<CPU> dataCPUCollection;
	
	// Collection contains the list of CPUs using this memory for instructions
	private Collection<CPU> instructionsCPUCollection;
	
	// Size of the memory
	private int size;
	
	/* Constructors */
	
	// Constructor for the name, type and size
	public Memory(String name, MemoryType type, int size) {
		// With this constructor there is no position until setPosition is called.
		super(name);
		setType(type);
		setSize(size);
		setDataCPUCollection(new ArrayList<CPU>());
		setInstructionsCPUCollection(new ArrayList<CPU>());
	}
	
	// Constructor for positioning
	public Memory(String name, Position position, MemoryType type) {
		// Size stays 0 with this constructor until setSize is called.
		super(name, position);
		setType(type);
		setDataCPUCollection(new ArrayList<CPU>());
		setInstructionsCPUCollection(new ArrayList<CPU>());
	}
	
	// Constructor for full-feature allocation with size
	public Memory(String name, Position position, MemoryType type, Collection<CPU> dataCPUCollection,
			Collection<CPU> instructionsCPUCollection, int size) {
		super(name, position);
		setType(type);
		// Stored by reference; null collections make the matching iterator and add methods throw.
		setDataCPUCollection(dataCPUCollection);
		setInstructionsCPUCollection(instructionsCPUCollection);
		setSize(size);
	}

	/* Getters & setters */
	
	@Override
	public MemoryType getType() {
		return type;
	}

	public void setType(MemoryType type) {
		this.type = type;
	}
	
	private Collection<CPU> getDataCPUCollection() {
		return dataCPUCollection;
	}

	private void setDataCPUCollection(Collection<CPU> dataCPUCollection) {
		this.dataCPUCollection = dataCPUCollection;
	}

	private Collection<CPU> getInstructionsCPUCollection() {
		return instructionsCPUCollection;
	}

	private void setInstructionsCPUCollection(
			Collection<CPU> instructionsCPUCollection) {
		this.instructionsCPUCollection = instructionsCPUCollection;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		// Stored as given, with no check for zero or negative values.
		this.size = size;
	}

	// Iterator
	public Iterator<CPU> getDataCPUIterator() {
		return getDataCPUCollection().iterator();
	}
	
	// Inserter
	public void addDataCPU(CPU CPU) {
		// One-way link; the CPU's data memory list is not changed here.
		getDataCPUCollection().add(CPU);
	}
	
	// Iterator
	public Iterator<CPU> getInstructionsCPUIterator() {
		return getInstructionsCPUCollection().iterator();
	}
	
	// Inserter
	public void addInstructionsCPU(CPU CPU) {
		// Adding a CPU here does not set it as that CPU's instruction memory.
		getInstructionsCPUCollection().add(CPU);
	}

	/* Visitor methods */
	
	public void accept(Visitor visitor) {
		visitor.visitMemory(this);
	}
	
}
