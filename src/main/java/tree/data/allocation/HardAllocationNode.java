/*
 * Allocation node for a process placed on a COPRO; it adds the VHDL path to the shared priority
 * and names.
 */
package tree.data.allocation;

import tree.data.ElementNode;
import tree.data.architecture.COPRONode;
import tree.data.network.ProcessNode;
import tree.visitor.VisitorTree;

public class HardAllocationNode extends AbstractAllocationNode implements
		ElementNode {
	private String pathVHDL;

	public HardAllocationNode(int priority, String processName,
			String resourceName, String pathVHDL) {
		super(priority, processName, resourceName);
		setPathVHDL(pathVHDL);
	}

	/**
	 * Takes only the names of the two nodes, so renaming those nodes later leaves this one
	 * unchanged; a null node fails here.
	 */
	public HardAllocationNode(int priority, ProcessNode processNode,
			COPRONode coproNode, String pathVHDL) {
		super(priority, processNode.getName(), coproNode.getName());
		setPathVHDL(pathVHDL);
	}

	public String getPathVHDL() {
		return pathVHDL;
	}

	private void setPathVHDL(String pathVHDL) {
		this.pathVHDL = pathVHDL;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitHardAllocationNode(this);
	}
}
