package tree.visitor;

import java.util.Iterator;

import model.data.COPRO;
import model.data.COPROType;
import model.data.CPU;
import model.data.CPUType;
import model.data.Memory;
import model.data.MemoryType;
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
 * Builds the model through the Setter, currently from the architecture only. Process network and
 * allocation visits do nothing, so those parts add nothing to the model.
 */
public class CreateModel implements VisitorTree {

	private ModelNode modelNode;
	private Setter setter;

	public CreateModel(ModelNode modelNode, Setter setter) {
		setModelNode(modelNode);
		setSetter(setter);
	}

	@Override
	public void visitModelNode(ModelNode modelNode) {
		// The architecture is visited first, then the process network, then the allocations. Any
		// null part throws a NullPointerException.
		modelNode.getArchitecture().accept(this);
		modelNode.getProcessNetwork().accept(this);
		modelNode.getAllocations().accept(this);
	}

	@Override
	public void visitArchitectureNode(ArchitectureNode architectureNode) {
		// CPUs, COPROs and memories are added before the mappings, so the names a mapping refers
		// to are already known to the Setter when the mapping arrives.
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
		// valueOf needs the type string to match a constant exactly, case included. Any other
		// string throws IllegalArgumentException, and null throws NullPointerException.
		getSetter().addCPU(new CPU(cpuNode.getName(), CPUType.valueOf(cpuNode.getType())));
	}

	@Override
	public void visitCOPRONode(COPRONode coproNode) {
		getSetter().addCOPRO(new COPRO(coproNode.getName(), COPROType.valueOf(coproNode.getType())));
	}

	@Override
	public void visitMemoryNode(MemoryNode memoryNode) {
		// The size is passed through unchanged; no range check is done here.
		getSetter().addMemory(new Memory(memoryNode.getName(), MemoryType.valueOf(memoryNode.getType()),
				memoryNode.getSize()));
	}
	
	@Override
	public void visitDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		// Only the two names are passed on; resolving them against the added CPUs and memories is
		// left to the Setter.
		getSetter().addDataMappingCPUMemoryNode(dataMappingCPUMemoryNode.getCPUName(), dataMappingCPUMemoryNode.getMemoryName());
	}
	
	@Override
	public void visitInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		getSetter().addInstructionMappingCPUMemoryNode(instructionMappingCPUMemoryNode.getCPUName(), instructionMappingCPUMemoryNode.getMemoryName());
	}

	/**
	 * No network content reaches the Setter; this visitor also does not descend into the processes
	 * or FIFOs.
	 */
	@Override
	public void visitProcessNetworkNode(ProcessNetworkNode processNetworkNode) {
	}

	@Override
	public void visitProcessNode(ProcessNode processNode) {
	}

	@Override
	public void visitPortInNode(PortInNode portInNode) {
	}

	@Override
	public void visitPortOutNode(PortOutNode portOutNode) {
	}

	@Override
	public void visitFIFONode(FIFONode fifoNode) {
	}

	@Override
	public void visitAllocationsNode(AllocationsNode allocationsNode) {
	}

	@Override
	public void visitSoftAllocationNode(SoftAllocationNode softAllocationNode) {
	}

	@Override
	public void visitHardAllocationNode(HardAllocationNode hardAllocationNode) {
	}

	/**
	 * Stored by the constructor and returned only here; visiting uses the node handed to
	 * visitModelNode.
	 */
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
}
