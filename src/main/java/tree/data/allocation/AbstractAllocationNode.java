/*
 * Shared data of allocation nodes: a priority and the process and resource names, all set by the
 * constructor. The setters are private, so the values stay fixed for the life of the node.
 */
package tree.data.allocation;

public abstract class AbstractAllocationNode {
	private int priority;
	private String processName;
	private String resourceName;

	public AbstractAllocationNode(int priority, String processName,
			String resourceName) {
		setPriority(priority);
		setProcessName(processName);
		setResourceName(resourceName);
	}

	public int getPriority() {
		return priority;
	}

	private void setPriority(int priority) {
		this.priority = priority;
	}

	public String getProcessName() {
		return processName;
	}

	private void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getResourceName() {
		return resourceName;
	}

	private void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

}
