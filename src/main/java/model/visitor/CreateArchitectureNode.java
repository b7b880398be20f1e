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
 * Class CreateArchitectureNode, implements the interface Visitor. Implements all the methods of
 * Visitor with empty bodies; here you can implement your visitor
 * 
 * 
 * @see model.visitor.Visitor
 */
public class CreateArchitectureNode implements Visitor {
	/**
	 * This field is never set by the shown code, and every visit method is empty, so running this
	 * visitor currently has no effect.
	 */
	Model model;

	/**
	 * This method is not part of Visitor and is not called in this class.
	 */
	public void execute(model.data.Process process) {
	}

	@Override
	public void visitModel(Model model) {
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
	}

	public void visitProcess(model.data.Process process) {
	}

	public void visitFIFO(FIFO fifo) {
	}

	public void visitPortIn(model.data.Process.PortIn portIn) {
	}

	public void visitPortOut(model.data.Process.PortOut portOut) {
	}

	public void visitArchitecture(Architecture architecture) {
	}

	public void visitCPU(CPU cpu) {
	}

	public void visitCOPRO(COPRO COPRO) {
	}

	public void visitMemory(Memory memory) {
	}

	public void visitHardAllocation(HardAllocation hardAllocation) {
	}

	public void visitSoftAllocation(SoftAllocation softAllocation) {
	}

	public void visitPosition(Position position) {
	}

	private Model getModel() {
		return model;
	}

	private void setModel(Model model) {
		this.model = model;
	}

}
