package model.setter;

import model.data.COPRO;
import model.data.CPU;
import model.data.Memory;

/**
 * Interface Setter. This interface is implemented methods of add element which takes into
 * parameters objects and not commands. It's used to work with a memento (it's the way to avoid an
 * command if we copy a command so we copy directly an object)
 * 
 * @see command.InitAction
 * @see command.CommandSet
 * @see model.setter.SetArchitecture
 * @see model.setter.SetProcessNetwork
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
}
