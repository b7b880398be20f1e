package model.data;

import model.visitor.Visitor;

/**
 * 
 * This is the asynchronous inter-process communication mechanism
 * A FIFO is defined by its name, a position, a width & a depth
 * 
 */
public class FIFO extends AbstractEntity implements Element {

	/* Attributes */
	
	// Word width
	private int width;
	
	// Entry depth
	private int depth;
	
	// PortIn for writing
	private Process.PortIn portIn;
	
	// PortOut for reading
	private Process.PortOut portOut;
	
	/* Constructors */
	
	public FIFO(Position position) {
		// Name is null and width and depth are 0 with this constructor.
		super(position);
	}
	
	// Full-feature constructor
	public FIFO(String name, Position position, int width, int depth) {
		// Width and depth are stored as given, with no check for zero or negative values.
		super(name, position);
		setWidth(width);
		setDepth(depth);
	}
	
	/* Getters & setters */
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getDepth() {
		return depth;
	}

	/**
	 * Private, so depth is fixed after construction.
	 */
	private void setDepth(int depth) {
		this.depth = depth;
	}

	public Process.PortIn getPortIn() {
		return portIn;
	}

	/**
	 * Only this side is linked; the port does not learn about the FIFO here.
	 */
	public void setPortIn(Process.PortIn portIn) {
		this.portIn = portIn;
	}

	public Process.PortOut getPortOut() {
		return portOut;
	}

	public void setPortOut(Process.PortOut portOut) {
		this.portOut = portOut;
	}
	
	/* Visitor method */
	
	public void accept(Visitor visitor) {
		visitor.visitFIFO(this);
	}
	
}
