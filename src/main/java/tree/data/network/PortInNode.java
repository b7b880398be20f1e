/*
 * An input port with a name and a width, whose accept calls the visitor's input-port method.
 */
package tree.data.network;

import tree.visitor.VisitorTree;

public class PortInNode extends PortNode {

	public PortInNode(String name, int width) {
		super(name, width);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitPortInNode(this);
	}

}
