/*
 * Walks the data model through the Visitor double dispatch and builds a matching tree of tree.data
 * nodes, which hold names, types, widths and sizes instead of object links. visitModel drives the
 * whole walk: the process network, then the architecture, then the soft and hard allocations, and
 * last it wraps the three built parts in a ModelNode. Each child visit writes into a parent node
 * held in a field (network, process, architecture or allocations), so the parent visit must create
 * that node before it visits its children. Each visit of a model, network or architecture replaces
 * the node that getNode returns.
 */
package model.visitor;

import java.util.Iterator;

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

import tree.data.ElementNode;
import tree.data.ModelNode;
import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

/**
 * Class CreateArchitectureNode, implements the interface Visitor. Builds the tree of tree.data
 * nodes of the visited model, process network or architecture, with all their parts; getNode
 * gives it.
 * 
 * 
 * @see model.visitor.Visitor
 */
public class CreateArchitectureNode implements Visitor {
	/**
	 * This field is never set; the visit methods work on the elements they are given.
	 */
	Model model;
	
	/** The node built by the last visit of a model, a process network or an architecture. */
	private ElementNode node;
	/** The process network node being built. */
	private ProcessNetworkNode processNetworkNode;
	/** The process node being built, which gets the visited ports. */
	private ProcessNode processNode;
	/** The architecture node being built. */
	private ArchitectureNode architectureNode;
	/** The allocations node being built. */
	private AllocationsNode allocationsNode;

	public void execute(model.data.Process process) {
	}

	/**
	 * Order matters here. visitProcessNetwork and visitArchitecture each fill their own field and
	 * also set the node field. The allocation visits write into the allocations node, so it is
	 * created before them; without it they would fail on a null node. The final setNode replaces
	 * the network or architecture node left by the earlier visits.
	 */
	@Override
	public void visitModel(Model model) {
		model.getProcessNetwork().accept(this);
		model.getArchitecture().accept(this);
		setAllocationsNode(new AllocationsNode());
		Iterator<SoftAllocation> iteratorSoftAllocation = model.getIteratorSoftAllocation();
		while (iteratorSoftAllocation.hasNext()) {
			iteratorSoftAllocation.next().accept(this);
		}
		Iterator<HardAllocation> iteratorHardAllocation = model.getIteratorHardAllocation();
		while (iteratorHardAllocation.hasNext()) {
			iteratorHardAllocation.next().accept(this);
		}
		setNode(new ModelNode(getProcessNetworkNode(), getArchitectureNode(), getAllocationsNode()));
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		// Created before the loops because visitProcess and visitFIFO add their nodes to this
		// field.
		setProcessNetworkNode(new ProcessNetworkNode());
		Iterator<model.data.Process> iteratorProcess = processNetwork.getIteratorProcess();
		while (iteratorProcess.hasNext()) {
			iteratorProcess.next().accept(this);
		}
		Iterator<FIFO> iteratorFIFO = processNetwork.getIteratorFIFO();
		while (iteratorFIFO.hasNext()) {
			iteratorFIFO.next().accept(this);
		}
		setNode(getProcessNetworkNode());
	}

	/**
	 * Needs a current process network node, which visitProcessNetwork sets; called on its own it
	 * fails on null.
	 */
	public void visitProcess(model.data.Process process) {
		// Set before the port loops because visitPortIn and visitPortOut add to the current
		// process node; the finished node joins the network only after all its ports are added.
		setProcessNode(new ProcessNode(process.getName()));
		Iterator<model.data.Process.PortIn> iteratorPortIn = process.getPortInIterator();
		while (iteratorPortIn.hasNext()) {
			iteratorPortIn.next().accept(this);
		}
		Iterator<model.data.Process.PortOut> iteratorPortOut = process.getPortOutIterator();
		while (iteratorPortOut.hasNext()) {
			iteratorPortOut.next().accept(this);
		}
		getProcessNetworkNode().addProcess(getProcessNode());
	}

	/**
	 * An unconnected side of the FIFO is written with no port name.
	 */
	public void visitFIFO(FIFO fifo) {
		String portInName = (fifo.getPortIn() == null) ? null : fifo.getPortIn().getName();
		String portOutName = (fifo.getPortOut() == null) ? null : fifo.getPortOut().getName();
		// The node keeps only names, width and depth, and is added to the current process network
		// node, so this visit also needs visitProcessNetwork to have run first.
		getProcessNetworkNode().addFIFO(new FIFONode(fifo.getName(), portInName, portOutName,
				fifo.getWidth(), fifo.getDepth()));
	}

	public void visitPortIn(model.data.Process.PortIn portIn) {
		getProcessNode().addPortIn(new PortInNode(portIn.getName(), portIn.getWidth()));
	}

	public void visitPortOut(model.data.Process.PortOut portOut) {
		getProcessNode().addPortOut(new PortOutNode(portOut.getName(), portOut.getWidth()));
	}

	public void visitArchitecture(Architecture architecture) {
		setArchitectureNode(new ArchitectureNode());
		// CPUs are visited before memories; this works because mapping nodes name the memory
		// rather than point to its node.
		Iterator<CPU> iteratorCPU = architecture.getCPUIterator();
		while (iteratorCPU.hasNext()) {
			iteratorCPU.next().accept(this);
		}
		Iterator<COPRO> iteratorCOPRO = architecture.getCOPROIterator();
		while (iteratorCOPRO.hasNext()) {
			iteratorCOPRO.next().accept(this);
		}
		Iterator<Memory> iteratorMemory = architecture.getMemoryIterator();
		while (iteratorMemory.hasNext()) {
			iteratorMemory.next().accept(this);
		}
		setNode(getArchitectureNode());
	}

	/**
	 * The CPU's data memories and its instruction memory, if any, give its mappings.
	 */
	public void visitCPU(CPU cpu) {
		// Adds one CPU node, then one data mapping per data memory and at most one instruction
		// mapping; a CPU with two data memories and an instruction memory adds four nodes in all.
		getArchitectureNode().addCPUNode(new CPUNode(cpu.getName(), cpu.getType().name()));
		Iterator<Memory> iteratorMemory = cpu.getDataMemoryIterator();
		while (iteratorMemory.hasNext()) {
			getArchitectureNode().addDataMappingCPUMemory(
					new DataMappingCPUMemoryNode(cpu.getName(), iteratorMemory.next().getName()));
		}
		if (cpu.getInstructionMemory() != null) {
			getArchitectureNode().addInstructionMappingCPUMemory(
					new InstructionMappingCPUMemoryNode(cpu.getName(), cpu.getInstructionMemory().getName()));
		}
	}

	public void visitCOPRO(COPRO COPRO) {
		getArchitectureNode().addCOPRONode(new COPRONode(COPRO.getName(), COPRO.getType().name()));
	}

	public void visitMemory(Memory memory) {
		getArchitectureNode().addMemoryNode(new MemoryNode(memory.getName(), memory.getType().name(),
				memory.getSize()));
	}

	public void visitHardAllocation(HardAllocation hardAllocation) {
		// The allocation's process and resource must be set, since their names are read here; the
		// allocations node must already exist, which visitModel ensures.
		getAllocationsNode().addHardAllocation(new HardAllocationNode(hardAllocation.getPriority(),
				hardAllocation.getProcess().getName(), hardAllocation.getResource().getName(),
				hardAllocation.getPathVHDL()));
	}

	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// Works the same way as for hard allocations, and also copies the C path and entry point
		// as strings.
		getAllocationsNode().addSoftAllocation(new SoftAllocationNode(softAllocation.getPriority(),
				softAllocation.getProcess().getName(), softAllocation.getResource().getName(),
				softAllocation.getPathC(), softAllocation.getEntryPoint()));
	}

	/**
	 * Does nothing; positions are not carried into the tree.
	 */
	public void visitPosition(Position position) {
	}

	private Model getModel() {
		return model;
	}

	private void setModel(Model model) {
		this.model = model;
	}

	/**
	 * Null until a model, process network or architecture has been visited.
	 */
	public ElementNode getNode() {
		return node;
	}

	private void setNode(ElementNode node) {
		this.node = node;
	}

	private ProcessNetworkNode getProcessNetworkNode() {
		return processNetworkNode;
	}

	private void setProcessNetworkNode(ProcessNetworkNode processNetworkNode) {
		this.processNetworkNode = processNetworkNode;
	}

	private ProcessNode getProcessNode() {
		return processNode;
	}

	private void setProcessNode(ProcessNode processNode) {
		this.processNode = processNode;
	}

	private ArchitectureNode getArchitectureNode() {
		return architectureNode;
	}

	private void setArchitectureNode(ArchitectureNode architectureNode) {
		this.architectureNode = architectureNode;
	}

	private AllocationsNode getAllocationsNode() {
		return allocationsNode;
	}

	private void setAllocationsNode(AllocationsNode allocationsNode) {
		this.allocationsNode = allocationsNode;
	}

}
