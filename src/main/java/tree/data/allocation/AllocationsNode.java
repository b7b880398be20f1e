/*
 * Groups the soft and hard allocation nodes of one model in two separate collections. These only
 * grow through the add methods and are read back through iterators. accept sends a VisitorTree to
 * visitAllocationsNode.
 */
package tree.data.allocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class AllocationsNode implements ElementNode {
	private Collection<SoftAllocationNode> softAllocationCollection;
	private Collection<HardAllocationNode> hardAllocationCollection;

	/**
	 * Starts with two empty ArrayLists, so nodes come back in insertion order and duplicates are
	 * kept.
	 */
	public AllocationsNode() {
		setSoftAllocationCollection(new ArrayList<SoftAllocationNode>());
		setHardAllocationCollection(new ArrayList<HardAllocationNode>());
	}

	/**
	 * Stores the given collections themselves, not copies, so later adds also appear in the
	 * caller's collections; a null collection makes add and the iterator methods fail.
	 */
	public AllocationsNode(
			Collection<SoftAllocationNode> softAllocationCollection,
			Collection<HardAllocationNode> hardAllocationCollection) {
		setSoftAllocationCollection(softAllocationCollection);
		setHardAllocationCollection(hardAllocationCollection);
	}

	private Collection<SoftAllocationNode> getSoftAllocationCollection() {
		return softAllocationCollection;
	}

	private void setSoftAllocationCollection(
			Collection<SoftAllocationNode> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	private Collection<HardAllocationNode> getHardAllocationCollection() {
		return hardAllocationCollection;
	}

	private void setHardAllocationCollection(
			Collection<HardAllocationNode> hardAllocationCollection) {
		this.hardAllocationCollection = hardAllocationCollection;
	}

	public Iterator<SoftAllocationNode> getSoftAllocationIterator() {
		return getSoftAllocationCollection().iterator();
	}

	/**
	 * No check for null or for an allocation already present.
	 */
	public void addSoftAllocation(SoftAllocationNode softAllocationNode) {
		getSoftAllocationCollection().add(softAllocationNode);
	}

	public Iterator<HardAllocationNode> getHardAllocationIterator() {
		return getHardAllocationCollection().iterator();
	}

	public void addHardAllocation(HardAllocationNode hardAllocationNode) {
		getHardAllocationCollection().add(hardAllocationNode);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitAllocationsNode(this);
	}
}
