/*
 * Allocation node for a process run on a CPU; it adds the C source path and entry point to the
 * shared priority and names. Both strings stay fixed once built, as their setters are private.
 */
package tree.data.allocation;

import tree.data.ElementNode;
import tree.data.architecture.CPUNode;
import tree.data.network.ProcessNode;
import tree.visitor.VisitorTree;

public class SoftAllocationNode extends AbstractAllocationNode implements
		ElementNode {
	private String pathC;
	private String entryPoint;

	public SoftAllocationNode(int priority, String processName,
			String resourceName, String pathC, String entryPoint) {
		super(priority, processName, resourceName);
		setPathC(pathC);
		setEntryPoint(entryPoint);
	}

	/**
	 * Copies just the process and CPU node names, so renaming those nodes later leaves this node
	 * unchanged; either node being null fails here.
	 */
	public SoftAllocationNode(int priority, ProcessNode processNode,
			CPUNode cpuNode, String pathC, String entryPoint) {
		super(priority, processNode.getName(), cpuNode.getName());
		setPathC(pathC);
		setEntryPoint(entryPoint);
	}

	public String getPathC() {
		return pathC;
	}

	private void setPathC(String pathC) {
		this.pathC = pathC;
	}

	public String getEntryPoint() {
		return entryPoint;
	}

	private void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitSoftAllocationNode(this);
	}
}
