package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.visitor.Visitor;

/**
 * Class ProcessNetwork, implements the interface Element. This class represents the Process Network
 * which contains process and FIFO. This class represents a composite in the composite pattern with
 * the process and the FIFO
 * 
 * 
 * @see model.data.Element
 * @see model.visitor.Visitor
 */
public class ProcessNetwork implements Element {
	/** A list of process. */
	private Collection<Process> processCollection;
	/** A list of FIFO. */
	private Collection<FIFO> FIFOCollection;

	/**
	 * Instantiates a new process network with empty collection of process and FIFO.
	 */
	public ProcessNetwork() {
		// Both collections start empty, so the name checks return true for any name until
		// something is added.
		processCollection = new ArrayList<Process>();
		FIFOCollection = new ArrayList<FIFO>();
	}

	/**
	 * Instantiates a new process network.
	 * 
	 * @param processCollection
	 *            The collection of process
	 * @param FIFOCollection
	 *            The collection of FIFO
	 */
	public ProcessNetwork(Collection<Process> processCollection,
			Collection<FIFO> FIFOCollection) {
		// The collections are stored without copying; passing null makes every iterator, add and
		// name check throw a NullPointerException.
		setProcessCollection(processCollection);
		setFIFOCollection(FIFOCollection);
	}

	private Collection<Process> getProcessCollection() {
		return processCollection;
	}

	private void setProcessCollection(Collection<Process> processCollection) {
		this.processCollection = processCollection;
	}

	private Collection<FIFO> getFIFOCollection() {
		return FIFOCollection;
	}

	private void setFIFOCollection(Collection<FIFO> FIFOCollection) {
		this.FIFOCollection = FIFOCollection;
	}

	public Iterator<Process> getIteratorProcess() {
		return getProcessCollection().iterator();
	}

	public void addProcess(Process process) {
		getProcessCollection().add(process);
	}

	public Iterator<FIFO> getIteratorFIFO() {
		return getFIFOCollection().iterator();
	}

	public void addFIFO(FIFO fifo) {
		getFIFOCollection().add(fifo);
	}

	/**
	 * Returns true when no process already has this name, compared without regard to case, so
	 * "Fir" and "FIR" clash. The loop stops at the first match.
	 */
	public boolean checkNameProcess(String name) {
		Iterator<Process> iteratorProcess = getIteratorProcess();
		boolean foundName = false;
		while (iteratorProcess.hasNext() && !foundName) {
			foundName = (iteratorProcess.next().getName().compareToIgnoreCase(name) == 0);
		}
		return (!foundName);
	}

	/**
	 * Returns true when no input or output port of any process has this name, ignoring case; port
	 * names must therefore be unique across the whole network, not only within one process.
	 */
	public boolean checkNamePort(String name) {
		Iterator<Process> iteratorProcess = getIteratorProcess();
		boolean foundName = false;
		while (iteratorProcess.hasNext() && !foundName) {
			Process process = iteratorProcess.next();
			Iterator<Process.PortIn> iteratorPortIn = process
					.getPortInIterator();
			while (iteratorPortIn.hasNext() && !foundName) {
				foundName = (iteratorPortIn.next().getName().compareToIgnoreCase(name) == 0);
			}
			Iterator<Process.PortOut> iteratorPortOut = process
					.getPortOutIterator();
			while (iteratorPortOut.hasNext() && !foundName) {
				foundName = (iteratorPortOut.next().getName().compareToIgnoreCase(name) == 0);
			}
		}
		return (!foundName);
	}

	/**
	 * Returns true when no FIFO has this name, ignoring case.
	 */
	public boolean checkNameFIFO(String name) {
		Iterator<FIFO> iteratorFIFO = getIteratorFIFO();
		boolean foundName = false;
		while (iteratorFIFO.hasNext() && !foundName) {
			foundName = (iteratorFIFO.next().getName().compareToIgnoreCase(name) == 0);
		}
		return (!foundName);
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitProcessNetwork(this);
	}
}
