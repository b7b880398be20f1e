/*
 * Turns the parsed node tree into model objects by visiting it and passing each object to a
 * Setter. The walk starts at visitModelNode and descends in a fixed order. References between
 * objects go to the Setter as names, such as a CPU and a memory name for a mapping or two port
 * names for a FIFO. The only state shared between visits is the process under construction.
 * visitProcessNode sets it, and the port visits fill it before it is handed on.
 */
package tree.visitor;

import java.util.Iterator;

import model.data.COPRO;
import model.data.COPROType;
import model.data.CPU;
import model.data.CPUType;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.MemoryType;
import model.data.Process;
import model.data.SoftAllocation;
import model.setter.Setter;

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
 * Builds the model through the Setter: the architecture, then the processes with their ports and
 * the FIFOs, then the allocations, each joined by name to what it refers to.
 */
public class CreateModel implements VisitorTree {

	/**
	 * Used only by getModelNode; the walk itself works from the node passed to visitModelNode.
	 */
	private ModelNode modelNode;
	private Setter setter;
	// The process being built, which gets the visited ports
	private Process process;

	public CreateModel(ModelNode modelNode, Setter setter) {
		setModelNode(modelNode);
		setSetter(setter);
	}

	@Override
	public void visitModelNode(ModelNode modelNode) {
		// Allocations are visited last and refer by name to processes and resources, which the two
		// earlier visits have already passed to the Setter.
		modelNode.getArchitecture().accept(this);
		modelNode.getProcessNetwork().accept(this);
		modelNode.getAllocations().accept(this);
	}

	@Override
	public void visitArchitectureNode(ArchitectureNode architectureNode) {
		// All CPUs, coprocessors and memories are passed before the two mapping lists are walked,
		// so the names in each mapping refer to objects the Setter has already received.
		Iterator<CPUNode> itCPU = architectureNode.getCPUIterator();
		while (itCPU.hasNext()) {
			itCPU.next().accept(this);
		}
		Iterator<COPRONode> itCOPRO = architectureNode.getCOPROIterator();
		while (itCOPRO.hasNext()) {
			itCOPRO.next().accept(this);
		}
		Iterator<MemoryNode> itMemory = architectureNode.getMemoryIterator();
		while (itMemory.hasNext()) {
			itMemory.next().accept(this);
		}
		Iterator<DataMappingCPUMemoryNode> itDataMappingCPUMemoryNode = architectureNode
				.getDataMappingCPUMemoryIterator();
		while (itDataMappingCPUMemoryNode.hasNext()) {
			itDataMappingCPUMemoryNode.next().accept(this);
		}
		Iterator<InstructionMappingCPUMemoryNode> itInstructionMappingCPUMemoryNode = architectureNode
				.getInstructionMappingCPUMemoryIterator();
		while (itInstructionMappingCPUMemoryNode.hasNext()) {
			itInstructionMappingCPUMemoryNode.next().accept(this);
		}
	}

	@Override
	public void visitCPUNode(CPUNode cpuNode) {
		// CPUType.valueOf needs the node's type string to match a constant name exactly, case
		// included. Any other string throws IllegalArgumentException, and a null one throws
		// NullPointerException.
		getSetter().addCPU(new CPU(cpuNode.getName(), CPUType.valueOf(cpuNode.getType())));
	}

	@Override
	public void visitCOPRONode(COPRONode coproNode) {
		getSetter().addCOPRO(new COPRO(coproNode.getName(), COPROType.valueOf(coproNode.getType())));
	}

	@Override
	public void visitMemoryNode(MemoryNode memoryNode) {
		getSetter().addMemory(new Memory(memoryNode.getName(), MemoryType.valueOf(memoryNode.getType()),
				memoryNode.getSize()));
	}
	
	@Override
	public void visitDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		// Only the two names are passed; resolving them to the CPU and the memory is left to the
		// Setter.
		getSetter().addDataMappingCPUMemoryNode(dataMappingCPUMemoryNode.getCPUName(), dataMappingCPUMemoryNode.getMemoryName());
	}
	
	@Override
	public void visitInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		getSetter().addInstructionMappingCPUMemoryNode(instructionMappingCPUMemoryNode.getCPUName(), instructionMappingCPUMemoryNode.getMemoryName());
	}

	/**
	 * The processes are added before the FIFOs, so the ports a FIFO refers to are already known to
	 * the Setter when the FIFO arrives.
	 */
	@Override
	public void visitProcessNetworkNode(ProcessNetworkNode processNetworkNode) {
		Iterator<ProcessNode> itProcess = processNetworkNode.getProcessIterator();
		while (itProcess.hasNext()) {
			itProcess.next().accept(this);
		}
		Iterator<FIFONode> itFIFO = processNetworkNode.getFIFOIterator();
		while (itFIFO.hasNext()) {
			itFIFO.next().accept(this);
		}
	}

	@Override
	public void visitProcessNode(ProcessNode processNode) {
		// A fresh Process replaces the previous one before its ports are visited, so the port
		// visits below always add to the process of this node.
		setProcess(new Process(processNode.getName(), null));
		Iterator<PortInNode> itPortIn = processNode.getPortInIterator();
		while (itPortIn.hasNext()) {
			itPortIn.next().accept(this);
		}
		Iterator<PortOutNode> itPortOut = processNode.getPortOutIterator();
		while (itPortOut.hasNext()) {
			itPortOut.next().accept(this);
		}
		// The process reaches the Setter only after both of its port lists have been filled.
		getSetter().addProcess(getProcess());
	}

	@Override
	public void visitPortInNode(PortInNode portInNode) {
		// The port is created as an inner object of the current process, so this visit depends on
		// visitProcessNode having set that process first. With no process set, getProcess()
		// returns null and the inner-object creation throws NullPointerException.
		getProcess().addPortIn(getProcess().new PortIn(portInNode.getName(), null, null, portInNode.getWidth()));
	}

	@Override
	public void visitPortOutNode(PortOutNode portOutNode) {
		// Follows the same rule as input ports and needs the process set by visitProcessNode.
		getProcess().addPortOut(getProcess().new PortOut(portOutNode.getName(), null, null, portOutNode.getWidth()));
	}

	@Override
	public void visitFIFONode(FIFONode fifoNode) {
		// The FIFO object carries only its name, width and depth. The two port names travel beside
		// it, for the Setter to link the FIFO to ports of processes it already holds.
		getSetter().addFIFO(new FIFO(fifoNode.getName(), null, fifoNode.getWidth(), fifoNode.getDepth()),
				fifoNode.getPortInName(), fifoNode.getPortOutName());
	}

	@Override
	public void visitAllocationsNode(AllocationsNode allocationsNode) {
		// Every soft allocation reaches the Setter before any hard one.
		Iterator<SoftAllocationNode> itSoftAllocation = allocationsNode.getSoftAllocationIterator();
		while (itSoftAllocation.hasNext()) {
			itSoftAllocation.next().accept(this);
		}
		Iterator<HardAllocationNode> itHardAllocation = allocationsNode.getHardAllocationIterator();
		while (itHardAllocation.hasNext()) {
			itHardAllocation.next().accept(this);
		}
	}

	/**
	 * The process and the CPU are joined by the Setter, from their names.
	 */
	@Override
	public void visitSoftAllocationNode(SoftAllocationNode softAllocationNode) {
		getSetter().addSoftAllocation(new SoftAllocation(softAllocationNode.getPriority(), null, null,
				softAllocationNode.getPathC(), softAllocationNode.getEntryPoint()),
				softAllocationNode.getProcessName(), softAllocationNode.getResourceName());
	}

	@Override
	public void visitHardAllocationNode(HardAllocationNode hardAllocationNode) {
		// Works like the soft case, with a VHDL path in place of the C path and entry point; the
		// process and resource are again given by name.
		getSetter().addHardAllocation(new HardAllocation(hardAllocationNode.getPriority(), null, null,
				hardAllocationNode.getPathVHDL()),
				hardAllocationNode.getProcessName(), hardAllocationNode.getResourceName());
	}

	public ModelNode getModelNode() {
		return modelNode;
	}

	private void setModelNode(ModelNode modelNode) {
		this.modelNode = modelNode;
	}

	private Setter getSetter() {
		return setter;
	}

	private void setSetter(Setter setter) {
		this.setter = setter;
	}

	private Process getProcess() {
		return process;
	}

	private void setProcess(Process process) {
		this.process = process;
	}
}
