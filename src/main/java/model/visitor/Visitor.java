package model.visitor;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Position;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;

/**
 * Interface Visitor. This interface is implemented by all the visitors which we want to do.
 * Retrieves all the informations of the model and does something if we implemented the action
 * 
 * @see model.data.Element
 * @see model.visitor.CreateArchitectureNode
 */
public interface Visitor {
	/**
	 * Visit model.
	 * 
	 * @param model
	 *            The model
	 */
	public void visitModel(Model model);

	/**
	 * Visit process network.
	 * 
	 * @param processNetwork
	 *            The process network
	 */
	public void visitProcessNetwork(ProcessNetwork processNetwork);

	/**
	 * Visit process.
	 * 
	 * @param process
	 *            The process
	 */
	public void visitProcess(model.data.Process process);

	/**
	 * Visit port in.
	 * 
	 * @param portIn
	 *            The port in
	 */
	public void visitPortIn(model.data.Process.PortIn portIn);

	/**
	 * Visit port out.
	 * 
	 * @param portOut
	 *            The port out
	 */
	public void visitPortOut(model.data.Process.PortOut portOut);

	/**
	 * Visit fifo.
	 * 
	 * @param fifo
	 *            The FIFO
	 */
	public void visitFIFO(FIFO fifo);

	/**
	 * Visit architecture.
	 * 
	 * @param architecture
	 *            The architecture
	 */
	public void visitArchitecture(Architecture architecture);

	/**
	 * Visit CPU.
	 * 
	 * @param CPU
	 *            The CPU
	 */
	public void visitCPU(CPU CPU);

	/**
	 * Visit COPRO.
	 * 
	 * @param COPRO
	 *            The COPRO
	 */
	public void visitCOPRO(COPRO COPRO);

	/**
	 * Visit memory.
	 * 
	 * @param memory
	 *            The memory
	 */
	public void visitMemory(Memory memory);

	/**
	 * Visit position.
	 * 
	 * @param position
	 *            The position
	 */
	public void visitPosition(Position position);

	/**
	 * Visit soft allocation.
	 * 
	 * @param softAllocation
	 *            The software allocation
	 */
	public void visitSoftAllocation(SoftAllocation softAllocation);

	/**
	 * Visit hard allocation.
	 * 
	 * @param hardAllocation
	 *            The hardware allocation
	 */
	public void visitHardAllocation(HardAllocation hardAllocation);
}
