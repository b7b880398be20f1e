package tree.data.network;

import tree.data.AbstractNode;
import tree.data.ElementNode;

/**
 * A named port of a process with its width; PortInNode and PortOutNode tell the direction.
 */
public abstract class PortNode extends AbstractNode implements ElementNode {

	/**
	 * The width is kept as given, with no range check. Subclasses decide the direction.
	 */
	private int width;

	public PortNode(String name, int width) {
		super(name);
		setWidth(width);
	}

	public int getWidth() {
		return width;
	}

	private void setWidth(int width) {
		this.width = width;
	}

}
