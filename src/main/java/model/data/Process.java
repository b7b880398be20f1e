package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * Class Process, extends the class AbstractEntity and implements the interface Element. A process
 * is an aggregation of ports input and output and the allocation. This class is a composite class
 * in the composite pattern with the port inset the port out
 * 
 * 
 * @see model.data.AbstractEntity
 * @see model.data.Entity
 * @see model.data.Element
 * @see model.visitor.Visitor
 */
public class Process extends AbstractEntity implements Element {
	/** A list of the ports input. */
	private Collection<PortIn> portInCollection;
	/** A list of the ports output. */
	private Collection<PortOut> portOutCollection;
	/** The allocation. */
	private AbstractAllocation allocation;

	/**
	 * Instantiates a new process only with their position.
	 * 
	 * @param position
	 *            The position
	 */
	public Process(Position position) {
		// This constructor leaves both port collections null, so getPortInIterator,
		// getPortOutIterator, addPortIn and addPortOut throw a NullPointerException on a process
		// built this way.
		super(position);
	}

	/**
	 * Instantiates a new process. Without the collection of port but with their name and their
	 * position.
	 * 
	 * @param name
	 *            The name
	 * @param position
	 *            The position
	 */
	public Process(String name, Position position) {
		super(name, position);
		// Each process gets its own empty lists, so ports added later are never shared with
		// another process.
		setPortInCollection(new ArrayList<PortIn>());
		setPortOutCollection(new ArrayList<PortOut>());
	}

	/**
	 * Instantiates a new process.
	 * 
	 * @param name
	 *            The name
	 * @param position
	 *            The position
	 * @param portInCollection
	 *            The collection of the port in
	 * @param portOutCollection
	 *            The collection of the port out
	 */
	public Process(String name, Position position,
			Collection<PortIn> portInCollection, Collection<PortOut> portOutCollection) {
		super(name, position);
		// The given collections are stored as they are, not copied; later changes through the
		// caller's reference show up in this process, and a null collection fails on first use.
		setPortInCollection(portInCollection);
		setPortOutCollection(portOutCollection);
	}

	private Collection<PortIn> getPortInCollection() {
		return portInCollection;
	}

	private void setPortInCollection(Collection<PortIn> portInCollection) {
		this.portInCollection = portInCollection;
	}

	private Collection<PortOut> getPortOutCollection() {
		return portOutCollection;
	}

	private void setPortOutCollection(Collection<PortOut> portOutCollection) {
		this.portOutCollection = portOutCollection;
	}

	public AbstractAllocation getAllocation() {
		return allocation;
	}

	public void setAllocation(AbstractAllocation allocation) {
		this.allocation = allocation;
	}

	/**
	 * The iterator walks the live collection, so adding a port while iterating may make the
	 * iterator throw a ConcurrentModificationException for the ArrayList built by the name and
	 * position constructor.
	 */
	public Iterator<PortIn> getPortInIterator() {
		return getPortInCollection().iterator();
	}

	public Iterator<PortOut> getPortOutIterator() {
		return getPortOutCollection().iterator();
	}

	public void addPortIn(PortIn portIn) {
		getPortInCollection().add(portIn);
	}

	public void addPortOut(PortOut portOut) {
		getPortOutCollection().add(portOut);
	}

	/**
	 * Only the process itself is passed to the visitor; its ports and allocation are not visited
	 * here, so a visitor that needs them must walk them through the iterators and getAllocation.
	 */
	@Override
	public void accept(Visitor visitor) {
		visitor.visitProcess(this);
	}

	/**
	 * Class Port, extends the class AbstractEntity and implements the interface Entity and the
	 * interface Element. This class represents the communication channel between process. This
	 * class represents the composition in the composition pattern.
	 * 
	 * @see model.data.AbstractEntity
	 * @see model.data.Entity
	 * @see model.data.Element
	 * @see model.visitor.Visitor
	 */
	public abstract class Port extends AbstractEntity implements Entity, Element {
		/** The width. */
		private int width;
		/** The FIFO. */
		private FIFO FIFO;

		/**
		 * Instantiates a new port.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 */
		public Port(String name, Position position) {
			// With this constructor the width stays 0 and the FIFO stays null until setFIFO is
			// called; the width has no public setter, so it can only be set by the other
			// constructor.
			super(name, position);
		}

		/**
		 * Instantiates a new port.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 * @param fifo
		 *            The FIFO connect to the port
		 * @param width
		 *            The width
		 */
		public Port(String name, Position position, FIFO fifo, int width) {
			super(name, position);
			setFIFO(fifo);
			setWidth(width);
		}

		public int getWidth() {
			return width;
		}

		private void setWidth(int width) {
			this.width = width;
		}

		public FIFO getFIFO() {
			return FIFO;
		}

		public void setFIFO(FIFO fifo) {
			this.FIFO = fifo;
		}
	}

	/**
	 * Class PortIn, extends the class Port and implements the interface Element. This class
	 * represents the input port of the process. This class represents a leaf in the composite
	 * pattern.
	 * 
	 * @see model.data.Process.Port
	 * @see model.data.Element
	 * @see model.visitor.Visitor
	 */
	public class PortIn extends Port {
		/**
		 * Instantiates a new port in.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 */
		public PortIn(String name, Position position) {
			super(name, position);
		}

		/**
		 * Instantiates a new port in.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 * @param fifo
		 *            The FIFO connect to the port
		 * @param width
		 *            The width
		 */
		public PortIn(String name, Position position, FIFO fifo,
				int width) {
			super(name, position, fifo, width);
		}

		@Override
		public void accept(Visitor visitor) {
			visitor.visitPortIn(this);
		}
	}

	/**
	 * Class PortOut, extends the class Port and implements the interface Element. This class
	 * represents the output port of the process. This class represents a leaf in the composite
	 * pattern.
	 * 
	 * @see model.data.Process.Port
	 * @see model.data.Element
	 * @see model.visitor.Visitor
	 */
	public class PortOut extends Port {
		/**
		 * Instantiates a new port out.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 */
		public PortOut(String name, Position position) {
			super(name, position);
		}

		/**
		 * Instantiates a new port out.
		 * 
		 * @param name
		 *            The name
		 * @param position
		 *            The position
		 * @param fifo
		 *            The FIFO connect to the port
		 * @param width
		 *            The width
		 */
		public PortOut(String name, Position position, FIFO fifo,
				int width) {
			super(name, position, fifo, width);
		}

		@Override
		public void accept(Visitor visitor) {
			visitor.visitPortOut(this);
		}
	}
}
