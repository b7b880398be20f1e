/*
 * Describes a FIFO by its name, width and depth, and by the names of the input and output ports it
 * joins. Ports are kept by name only. The constructor that takes port nodes therefore copies their
 * names and keeps no reference to the nodes.
 */
package tree.data.network;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class FIFONode extends AbstractNode implements ElementNode {

	private String portInName;
	private String portOutName;
	private int width;
	private int depth;

	/**
	 * Leaves both port names null and both width and depth at zero.
	 */
	public FIFONode(String name) {
		super(name);
	}

	public FIFONode(String name, String portInName, String portOutName,
			int width, int depth) {
		super(name);
		setPortInName(portInName);
		setPortOutName(portOutName);
		setDepth(depth);
		setWidth(width);
	}

	/**
	 * Reads each port's name at construction, so a null port fails here with a
	 * NullPointerException.
	 */
	public FIFONode(String name, PortInNode portIn, PortOutNode portOut, int width, int depth) {
		super(name);
		setPortInName(portIn.getName());
		setPortOutName(portOut.getName());
		setDepth(depth);
		setWidth(width);
	}

	public int getWidth() {
		return width;
	}

	private void setWidth(int width) {
		this.width = width;
	}

	public int getDepth() {
		return depth;
	}

	private void setDepth(int depth) {
		this.depth = depth;
	}

	public String getPortInName() {
		return portInName;
	}
	
	private void setPortInName(String portInName) {
		this.portInName = portInName;
	}
	
	public String getPortOutName() {
		return portOutName;
	}
	
	private void setPortOutName(String portOutName) {
		this.portOutName = portOutName;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitFIFONode(this);
	}

}
