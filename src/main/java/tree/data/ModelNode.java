/*
 * Root of the node tree, holding the process network, architecture and allocations nodes given at
 * construction. The setters are private, so these three parts cannot be replaced later. accept
 * sends the visitor to visitModelNode, which may then reach the parts through the getters.
 */
package tree.data;

import tree.data.allocation.AllocationsNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.network.ProcessNetworkNode;
import tree.visitor.VisitorTree;

public class ModelNode implements ElementNode {
	private ProcessNetworkNode processNetwork;
	private ArchitectureNode architecture;
	private AllocationsNode allocations;

	/**
	 * Any part may be null; nothing here checks it.
	 */
	public ModelNode(ProcessNetworkNode processNetwork,
			ArchitectureNode architecture, AllocationsNode allocations) {
		setProcessNetwork(processNetwork);
		setArchitecture(architecture);
		setAllocations(allocations);
	}

	public ProcessNetworkNode getProcessNetwork() {
		return processNetwork;
	}

	private void setProcessNetwork(ProcessNetworkNode processNetwork) {
		this.processNetwork = processNetwork;
	}

	public ArchitectureNode getArchitecture() {
		return architecture;
	}

	private void setArchitecture(ArchitectureNode architecture) {
		this.architecture = architecture;
	}

	public AllocationsNode getAllocations() {
		return allocations;
	}

	private void setAllocations(AllocationsNode allocations) {
		this.allocations = allocations;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitModelNode(this);
	}

}
