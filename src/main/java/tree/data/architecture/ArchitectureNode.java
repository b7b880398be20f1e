/*
 * Collects the nodes of an architecture in five lists: coprocessors, CPUs, memories, and the data
 * and instruction mappings between a CPU and a memory. Each list is created empty in the
 * constructor and grows only through the add methods. These append in call order and check for
 * neither null nor duplicates. Callers read the lists back through iterators. The accept method
 * hands the whole node to a visitor, which chooses whether to walk the lists and in what order.
 */
package tree.data.architecture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ArchitectureNode implements ElementNode {

	private Collection<COPRONode> COPROCollection;
	private Collection<CPUNode> CPUCollection;
	private Collection<MemoryNode> MemoryCollection;
	private Collection<DataMappingCPUMemoryNode> dataMappingCPUMemoryCollection;
	private Collection<InstructionMappingCPUMemoryNode> instructionMappingCPUMemoryCollection;
	
	/**
	 * Every list starts as an empty ArrayList, so the iterator methods on a node with nothing
	 * added return an exhausted iterator rather than failing.
	 */
	public ArchitectureNode() {
		setCOPROCollection(new ArrayList<COPRONode>());
		setCPUCollection(new ArrayList<CPUNode>());
		setMemoryCollection(new ArrayList<MemoryNode>());
		setInstructionMappingCPUMemoryCollection(new ArrayList<InstructionMappingCPUMemoryNode>());
		setDataMappingCPUMemoryCollection(new ArrayList<DataMappingCPUMemoryNode>());
	}

	private Collection<COPRONode> getCOPROCollection() {
		return COPROCollection;
	}

	private void setCOPROCollection(Collection<COPRONode> COPROCollection) {
		this.COPROCollection = COPROCollection;
	}
	
	private Collection<CPUNode> getCPUCollection() {
		return CPUCollection;
	}

	private void setCPUCollection(Collection<CPUNode> collection) {
		CPUCollection = collection;
	}
	
	private Collection<MemoryNode> getMemoryCollection() {
		return MemoryCollection;
	}

	private void setMemoryCollection(Collection<MemoryNode> memoryCollection) {
		MemoryCollection = memoryCollection;
	}

	private Collection<DataMappingCPUMemoryNode> getDataMappingCPUMemoryCollection() {
		return dataMappingCPUMemoryCollection;
	}

	private void setDataMappingCPUMemoryCollection(
			Collection<DataMappingCPUMemoryNode> dataMappingCPUMemoryCollection) {
		this.dataMappingCPUMemoryCollection = dataMappingCPUMemoryCollection;
	}

	private Collection<InstructionMappingCPUMemoryNode> getInstructionMappingCPUMemoryCollection() {
		return instructionMappingCPUMemoryCollection;
	}

	private void setInstructionMappingCPUMemoryCollection(
			Collection<InstructionMappingCPUMemoryNode> instructionMappingCPUMemoryCollection) {
		this.instructionMappingCPUMemoryCollection = instructionMappingCPUMemoryCollection;
	}

	/**
	 * The iterator runs over the live list, so adding a node during a traversal makes the
	 * ArrayList iterator throw ConcurrentModificationException on its next call to next.
	 */
	public Iterator<COPRONode> getCOPROIterator() {
		return getCOPROCollection().iterator();
	}
	
	/**
	 * Appends in call order, so a visitor walking the list later meets the nodes in that same
	 * order.
	 */
	public void addCOPRONode(COPRONode COPRO) {
		getCOPROCollection().add(COPRO);
	}
	

	public Iterator<CPUNode> getCPUIterator() {
		return getCPUCollection().iterator();
	}
	
	public void addCPUNode(CPUNode CPU) {
		getCPUCollection().add(CPU);
	}
	
	
	public Iterator<MemoryNode> getMemoryIterator() {
		return getMemoryCollection().iterator();
	}
	
	public void addMemoryNode(MemoryNode Memory) {
		getMemoryCollection().add(Memory);
	}
	
	public Iterator<DataMappingCPUMemoryNode> getDataMappingCPUMemoryIterator() {
		return getDataMappingCPUMemoryCollection().iterator();
	}
	
	public void addDataMappingCPUMemory(DataMappingCPUMemoryNode dataMappingCPUMemoryNode){
		getDataMappingCPUMemoryCollection().add(dataMappingCPUMemoryNode);
	}
	
	public Iterator<InstructionMappingCPUMemoryNode> getInstructionMappingCPUMemoryIterator() {
		return getInstructionMappingCPUMemoryCollection().iterator();
	}
	
	public void addInstructionMappingCPUMemory(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode){
		getInstructionMappingCPUMemoryCollection().add(instructionMappingCPUMemoryNode);
	}
	
	/**
	 * The visitor's architecture method receives this node and decides whether, and in what order,
	 * the five lists are visited.
	 */
	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitArchitectureNode(this);
	}

}
