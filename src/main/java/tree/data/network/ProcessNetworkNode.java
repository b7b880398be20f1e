/*
 * Groups the processes and FIFOs of a process network in two lists. Each list is created empty and
 * appended to in call order. Iterators over the live lists let a visitor walk them, and accept
 * leaves the order of that walk to the visitor.
 */
package tree.data.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ProcessNetworkNode implements ElementNode {

	private Collection<ProcessNode> processCollection;
	private Collection<FIFONode> FIFOCollection;

	/**
	 * Both lists start empty, so a network with no processes or FIFOs can still be iterated
	 * without a null check.
	 */
	public ProcessNetworkNode() {
		setProcessCollection(new ArrayList<ProcessNode>());
		setFIFOCollection(new ArrayList<FIFONode>());
	}

	private Collection<ProcessNode> getProcessCollection() {
		return processCollection;
	}

	private void setProcessCollection(Collection<ProcessNode> processCollection) {
		this.processCollection = processCollection;
	}

	private Collection<FIFONode> getFIFOCollection() {
		return FIFOCollection;
	}

	private void setFIFOCollection(Collection<FIFONode> FIFOcollection) {
		FIFOCollection = FIFOcollection;
	}

	public Iterator<ProcessNode> getProcessIterator() {
		return getProcessCollection().iterator();
	}

	public void addProcess(ProcessNode processNode) {
		getProcessCollection().add(processNode);
	}

	public Iterator<FIFONode> getFIFOIterator() {
		return getFIFOCollection().iterator();
	}

	public void addFIFO(FIFONode FIFONode) {
		getFIFOCollection().add(FIFONode);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitProcessNetworkNode(this);
	}

}
