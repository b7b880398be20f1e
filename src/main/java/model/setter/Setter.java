package model.setter;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.SoftAllocation;

/**
 * Interface Setter. This interface is implemented methods of add element which takes into
 * parameters objects and not commands. It's used to work with a memento (it's the way to avoid an
 * command if we copy a command so we copy directly an object)
 * 
 * @see command.InitAction
 * @see command.CommandSet
 * @see model.data.Model
 */
public interface Setter {
	/**
	 * Adds a CPU.
	 * 
	 * @param CPU
	 *            The CPU
	 */
	public void addCPU(CPU CPU);

	/**
	 * Adds a COPRO.
	 * 
	 * @param COPRO
	 *            The COPRO
	 */
	public void addCOPRO(COPRO COPRO);

	/**
	 * Adds a memory.
	 * 
	 * @param memory
	 *            The memory
	 */
	public void addMemory(Memory memory);

	/**
	 * Adds a data mapping edge between a CPU and a memory.
	 * 
	 * @param CPUname
	 *            The name of the CPU which is connected
	 * @param memoryName
	 *            The memory name of the memory which is connected
	 */
	public void addDataMappingCPUMemoryNode(String CPUname, String memoryName);

	/**
	 * Adds an instruction mapping edge between a CPU and a memory.
	 * 
	 * @param CPUname
	 *            The name of the CPU which is connected
	 * @param memoryName
	 *            The memory name of the memory which is connected
	 */
	public void addInstructionMappingCPUMemoryNode(String CPUname,
			String memoryName);

	/**
	 * Adds a process.
	 * 
	 * @param process
	 *            The process
	 */
	public void addProcess(Process process);

	/**
	 * Adds a FIFO joined to the ports of these names; a name that no port has leaves that side
	 * unconnected.
	 * 
	 * @param fifo
	 *            The FIFO
	 * @param portInName
	 *            The name of the port in of the FIFO
	 * @param portOutName
	 *            The name of the port out of the FIFO
	 */
	public void addFIFO(FIFO fifo, String portInName, String portOutName);

	/**
	 * Adds a software allocation joined to the process and the CPU of these names.
	 * 
	 * @param softAllocation
	 *            The software allocation
	 * @param processName
	 *            The name of the allocated process
	 * @param CPUName
	 *            The name of the CPU
	 */
	public void addSoftAllocation(SoftAllocation softAllocation, String processName,
			String CPUName);

	/**
	 * Adds a hardware allocation joined to the process and the COPRO of these names.
	 * 
	 * @param hardAllocation
	 *            The hardware allocation
	 * @param processName
	 *            The name of the allocated process
	 * @param COPROName
	 *            The name of the COPRO
	 */
	public void addHardAllocation(HardAllocation hardAllocation, String processName,
			String COPROName);
}
