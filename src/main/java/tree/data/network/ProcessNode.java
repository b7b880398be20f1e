/*
 * A named process that holds its input and output ports in two lists. Both lists start empty and
 * grow only through the add methods, in call order. Ports are reachable only through iterators
 * over the live lists. The accept method gives the node to the visitor, which decides whether to
 * walk the ports.
 */
package tree.data.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ProcessNode extends AbstractNode implements ElementNode {

	private Collection<PortOutNode> portOutCollection;
	private Collection<PortInNode> portInCollection;

	/**
	 * Both port lists are created here, so a process without ports yields empty iterators rather
	 * than null.
	 */
	public ProcessNode(String name) {
		super(name);
		setPortInCollection(new ArrayList<PortInNode>());
		setPortOutCollection(new ArrayList<PortOutNode>());
	}

	private Collection<PortOutNode> getPortOutCollection() {
		return portOutCollection;
	}

	private void setPortOutCollection(Collection<PortOutNode> portOutCollection) {
		this.portOutCollection = portOutCollection;
	}

	private Collection<PortInNode> getPortInCollection() {
		return portInCollection;
	}

	private void setPortInCollection(Collection<PortInNode> portInCollection) {
		this.portInCollection = portInCollection;
	}

	public Iterator<PortInNode> getPortInIterator() {
		return getPortInCollection().iterator();
	}

	public void addPortIn(PortInNode portInNode) {
		getPortInCollection().add(portInNode);
	}

	public Iterator<PortOutNode> getPortOutIterator() {
		return getPortOutCollection().iterator();
	}

	public void addPortOut(PortOutNode portOutNode) {
		getPortOutCollection().add(portOutNode);
	}
	
	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitProcessNode(this);
	}

}
