/*
 * Holds the two names a mapping node carries, a CPU and a memory. Both are set once in the
 * constructor and can only be read afterwards.
 */
package tree.data.architecture;

public abstract class AbstractMappingCPUMemoryNode {

	private String CPUName;
	private String memoryName;
	
	public AbstractMappingCPUMemoryNode(String CPUName, String memoryName) {
		setCPUName(CPUName);
		setMemoryName(memoryName);
	}

	public String getCPUName() {
		return CPUName;
	}
	
	private void setCPUName(String CPUname) {
		CPUName = CPUname;
	}

	public String getMemoryName() {
		return memoryName;
	}

	private void setMemoryName(String memoryName) {
		this.memoryName = memoryName;
	}

}
