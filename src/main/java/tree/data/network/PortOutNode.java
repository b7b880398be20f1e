/*
 * An output port with a name and a width, whose accept calls the visitor's output-port method.
 */
package tree.data.network;

import tree.visitor.VisitorTree;

public class PortOutNode extends PortNode {

	public PortOutNode(String name, int width) {
		super(name, width);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitPortOutNode(this);
	}

}
