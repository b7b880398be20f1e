/*
 * Declares one visit method per node type, and each node's accept calls the method for its own
 * type. An implementation therefore receives the concrete node without casts. Descent into
 * children is up to the implementation, since the accept methods of ArchitectureNode,
 * ProcessNetworkNode and ProcessNode only call their own visit method.
 */
package tree.visitor;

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

public interface VisitorTree {

	void visitArchitectureNode(ArchitectureNode architectureNode);
	
	void visitCPUNode(CPUNode cpuNode);

	void visitCOPRONode(COPRONode coproNode);

	void visitMemoryNode(MemoryNode memoryNode);
	
	void visitProcessNetworkNode(ProcessNetworkNode processNetworkNode);

	void visitProcessNode(ProcessNode processNode);
	
	void visitPortOutNode(PortOutNode portOutNode);
	
	void visitPortInNode(PortInNode portInNode);
	
	void visitFIFONode(FIFONode fifoNode);

	void visitAllocationsNode(AllocationsNode allocationsNode);
	
	void visitSoftAllocationNode(SoftAllocationNode softAllocationNode);
	
	void visitHardAllocationNode(HardAllocationNode hardAllocationNode);
	
	/**
	 * This is the entry point for a whole tree, and CreateModel starts its walk here.
	 */
	void visitModelNode(ModelNode modelNode);

	void visitDataMappingCPUMemoryNode(
			DataMappingCPUMemoryNode dataMappingCPUMemoryNode);
	
	void visitInstructionMappingCPUMemoryNode(
			InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode);

}
