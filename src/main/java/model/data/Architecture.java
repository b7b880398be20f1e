package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * 
 * This is the container of components which do the processing
 * An architecture is defined by collections of CPUs, COPROs & memories
 * 
 */
public class Architecture implements Element {

	/* Attributes */
	
	// Contains the CPUs
	private Collection<CPU> CPUCollection;
	
	// Contains the COPROs
	private Collection<COPRO> COPROCollection;
	
	// Contains the memories
	private Collection<Memory> memoryCollection;
	
	/* Constructors */
	
	// Default constructor
	public Architecture() {
		// Each instance gets its own mutable lists, so adding to one architecture never affects
		// another.
		setCPUCollection(new ArrayList<CPU>());
		setCOPROCollection(new ArrayList<COPRO>());
		setMemoryCollection(new ArrayList<Memory>());
	}
	
	// Full-feature constructor
	public Architecture(Collection<CPU> CPUCollection, Collection<COPRO> COPROCollection, 
			Collection<Memory> MemoryCollection) {
		// The given collections are stored by reference, so later changes made by the caller show
		// up here, and null makes the add methods and iterators throw.
		setCPUCollection(CPUCollection);
		setCOPROCollection(COPROCollection);
		setMemoryCollection(MemoryCollection);
	}
	
	/* Getters & setters */
	
	private Collection<CPU> getCPUCollection() {
		return CPUCollection;
	}

	private void setCPUCollection(Collection<CPU> CPUCollection) {
		this.CPUCollection = CPUCollection;
	}
	
	private Collection<COPRO> getCOPROCollection() {
		return COPROCollection;
	}

	private void setCOPROCollection(Collection<COPRO> COPROCollection) {
		this.COPROCollection = COPROCollection;
	}

	private Collection<Memory> getMemoryCollection() {
		return memoryCollection;
	}

	private void setMemoryCollection(Collection<Memory> memoryCollection) {
		this.memoryCollection = memoryCollection;
	}

	// Iterators
	public Iterator<CPU> getCPUIterator() {
		// A live iterator over the stored list; adding a CPU while iterating throws
		// ConcurrentModificationException with ArrayList.
		return (getCPUCollection().iterator());
	}
	
	// Inserter
	public void addCPU(CPU CPU) {
		// No duplicate check; callers must call checkNameCPU first if names must stay unique.
		getCPUCollection().add(CPU);
	}

	// Iterators
	public Iterator<COPRO> getCOPROIterator() {
		return (getCOPROCollection().iterator());
	}
	
	// Inserter
	public void addCOPRO(COPRO COPRO) {
		getCOPROCollection().add(COPRO);
	}
	
	// Iterators
	public Iterator<Memory> getMemoryIterator() {
		return (getMemoryCollection().iterator());
	}
	
	// Inserter
	public void addMemory(Memory memory) {
		getMemoryCollection().add(memory);
	}
	
	/* Utilities methods */
	
	// Check if the name can be added to the table of CPU
	public boolean checkNameCPU(String name) {
		// Case-insensitive: "Cpu0" and "CPU0" count as the same name. Stops at the first match; an
		// empty list always returns true.
		Iterator<CPU> iteratorCPU = getCPUIterator();
		// Is the name found in the collection ?
		boolean foundName = false;
		while (iteratorCPU.hasNext() && !foundName) 
			// Is the component's name equal ?
			foundName = (iteratorCPU.next().getName().compareToIgnoreCase(name) == 0);
		// The name is valid only if it was not found
		return !foundName;
	}
	
	// Check if the name can be added to the table of COPRO
	public boolean checkNameCOPRO(String name) {
		// Same case-insensitive rule as for CPUs, only among COPROs; the same name may still
		// appear as a CPU or a memory.
		Iterator<COPRO> iteratorCOPRO = getCOPROIterator();
		// Is the name found in the collection ?
		boolean foundName = false;
		while (iteratorCOPRO.hasNext() && !foundName) 
			// Is the component's name equal ?
			foundName = (iteratorCOPRO.next().getName().compareToIgnoreCase(name) == 0);
		// The name is valid only if it was not found
		return !foundName;
	}
	
	// Check if the name can be added to the table of memories
	public boolean checkNameMemory(String name) {
		// Case-insensitive search among memories only; true means the name is free.
		Iterator<Memory> iteratorMemory = getMemoryIterator();
		// Is the name found in the collection ?
		boolean foundName = false;
		while (iteratorMemory.hasNext() && !foundName) 
			// Is the component's name equal ?
			foundName = (iteratorMemory.next().getName().compareToIgnoreCase(name) == 0);
		// The name is valid only if it was not found
		return !foundName;
	}
	
	/* Visitor methods */
		
	public void accept(Visitor visitor) {
		visitor.visitArchitecture(this);
	}
	
}
