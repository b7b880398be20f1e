package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

import model.setter.Setter;
import model.visitor.Visitor;

/**
 * This data storing the entire model
 * It is based on a process network mapped on an architecture
 * 
 * This object is defined by aggregation of the process network, the architecture
 * and the software and hardware allocation collections
 * As a Setter, it adds components and joins them to the components of the given names
 * 
 */
public class Model implements Element, Setter {
	
	/* Attributes */
	
	// Processes resolution graphs
	private ProcessNetwork processNetwork;
	
	// Architecture resolution graphs
	private Architecture architecture;
	
	// All software allocations
	private Collection<SoftAllocation> softAllocationCollection;
	
	// All hardware allocations
	private Collection<HardAllocation> hardAllocationCollection;
	
	/* Constructors */
	
	// Default constructor
	public Model() {
		// A new model starts with an empty network, an empty architecture and empty allocation
		// lists, never null.
		setProcessNetwork(new ProcessNetwork());
		setArchitecture(new Architecture());
		setSoftAllocationCollection(new ArrayList<SoftAllocation>());
		setHardAllocationCollection(new ArrayList<HardAllocation>());
	}
	
	public Model(ProcessNetwork processNetwork, Architecture architecture, 
			Collection<SoftAllocation> softAllocationCollection, 
			Collection<HardAllocation> hardAllocationCollection) {
		// Stored by reference without null checks; a null collection makes the matching add and
		// iterator methods throw.
		setProcessNetwork(processNetwork);
		setArchitecture(architecture);
		setSoftAllocationCollection(softAllocationCollection);
		setHardAllocationCollection(hardAllocationCollection);
	}
	
	/* Getters & setters */

	public ProcessNetwork getProcessNetwork() {
		return processNetwork;
	}

	public void setProcessNetwork(ProcessNetwork processNetwork) {
		this.processNetwork = processNetwork;
	}

	public Architecture getArchitecture() {
		return architecture;
	}

	public void setArchitecture(Architecture architecture) {
		this.architecture = architecture;
	}

	private Collection<SoftAllocation> getSoftAllocationCollection() {
		return softAllocationCollection;
	}

	private void setSoftAllocationCollection(
			Collection<SoftAllocation> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	private Collection<HardAllocation> getHardAllocationCollection() {
		return hardAllocationCollection;
	}

	private void setHardAllocationCollection(
			Collection<HardAllocation> hardAllocationCollection) {
		this.hardAllocationCollection = hardAllocationCollection;
	}
	
	/* Utilities methods */
	
	// List of all allocations
	public Iterator<SoftAllocation> getIteratorSoftAllocation() {
		// A live iterator; adding an allocation while iterating throws with the default ArrayList.
		return getSoftAllocationCollection().iterator();
	}
	
	public Iterator<HardAllocation> getIteratorHardAllocation() {
		return getHardAllocationCollection().iterator();
	}
	
	public void addSoftAllocation(SoftAllocation softAllocation) {
		// Kept separately from each CPU's own list, so an allocation added here is not added to
		// its CPU.
		getSoftAllocationCollection().add(softAllocation);
	}
	
	public void addHardAllocation(HardAllocation hardAllocation) {
		// Does not set the allocation on its COPRO; both lists must be kept in step by the caller.
		getHardAllocationCollection().add(hardAllocation);
	}
	
	/* Setter methods */
	
	public void addCPU(CPU CPU) {
		getArchitecture().addCPU(CPU);
	}
	
	public void addCOPRO(COPRO COPRO) {
		getArchitecture().addCOPRO(COPRO);
	}
	
	public void addMemory(Memory memory) {
		getArchitecture().addMemory(memory);
	}
	
	// Joins both sides: the CPU's data memories and the memory's data CPUs
	public void addDataMappingCPUMemoryNode(String CPUname, String memoryName) {
		CPU CPU = findByName(getArchitecture().getCPUIterator(), CPUname);
		Memory memory = findByName(getArchitecture().getMemoryIterator(), memoryName);
		CPU.addDataMemory(memory);
		memory.addDataCPU(CPU);
	}
	
	// Joins both sides: the CPU's instruction memory and the memory's instruction CPUs
	public void addInstructionMappingCPUMemoryNode(String CPUname, String memoryName) {
		CPU CPU = findByName(getArchitecture().getCPUIterator(), CPUname);
		Memory memory = findByName(getArchitecture().getMemoryIterator(), memoryName);
		CPU.setInstructionMemory(memory);
		memory.addInstructionsCPU(CPU);
	}
	
	public void addProcess(Process process) {
		getProcessNetwork().addProcess(process);
	}
	
	// Joins both sides of each port found: the FIFO's port and the port's FIFO
	public void addFIFO(FIFO fifo, String portInName, String portOutName) {
		Process.PortIn portIn = findPort(Process::getPortInIterator, portInName);
		Process.PortOut portOut = findPort(Process::getPortOutIterator, portOutName);
		fifo.setPortIn(portIn);
		fifo.setPortOut(portOut);
		if (portIn != null) {
			portIn.setFIFO(fifo);
		}
		if (portOut != null) {
			portOut.setFIFO(fifo);
		}
		getProcessNetwork().addFIFO(fifo);
	}
	
	// Joins the allocation, its process and its CPU to each other
	public void addSoftAllocation(SoftAllocation softAllocation, String processName, String CPUName) {
		softAllocation.setProcess(findByName(getProcessNetwork().getIteratorProcess(), processName));
		softAllocation.setResource(findByName(getArchitecture().getCPUIterator(), CPUName));
		softAllocation.getProcess().setAllocation(softAllocation);
		softAllocation.getResource().addSoftAllocation(softAllocation);
		addSoftAllocation(softAllocation);
	}
	
	// Joins the allocation, its process and its COPRO to each other
	public void addHardAllocation(HardAllocation hardAllocation, String processName, String COPROName) {
		hardAllocation.setProcess(findByName(getProcessNetwork().getIteratorProcess(), processName));
		hardAllocation.setResource(findByName(getArchitecture().getCOPROIterator(), COPROName));
		hardAllocation.getProcess().setAllocation(hardAllocation);
		hardAllocation.getResource().setHardAllocation(hardAllocation);
		addHardAllocation(hardAllocation);
	}
	
	// Returns the entity of this name, or null if none has it
	private static <T extends Entity> T findByName(Iterator<T> iterator, String name) {
		while (iterator.hasNext()) {
			T entity = iterator.next();
			if (entity.getName().equals(name)) {
				return entity;
			}
		}
		return null;
	}
	
	// Returns the port of this name among the given ports of every process, or null
	private <T extends Entity> T findPort(Function<Process, Iterator<T>> ports, String name) {
		Iterator<Process> iteratorProcess = getProcessNetwork().getIteratorProcess();
		T port = null;
		while (iteratorProcess.hasNext() && port == null) {
			port = findByName(ports.apply(iteratorProcess.next()), name);
		}
		return port;
	}
	
	/* Visitor methods */

	// Method of acceptance of visitor
	public void accept(Visitor visitor) {
		visitor.visitModel(this);
	}
	
}
