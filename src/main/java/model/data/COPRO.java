package model.data;

import model.visitor.Visitor;

/**
 * 
 * This is component for processing that is not described by a full-feature CPU
 * It can be given a hard allocation
 * 
 */
public class COPRO extends AbstractResource implements Element {

	/* Attributes */
	
	// Type of the COPRO
	private COPROType type;
	
	// Given hard allocation
	private HardAllocation hardAllocation;
	
	/* Constructors */
	
	public COPRO(Position position) {
		// Leaves name and type null; both must be set before name checks or type-based code run.
		super(position);
	}
	
	public COPRO(String name, COPROType type) {
		super(name);
		setType(type);
	}
	
	public COPRO(String name, Position position, COPROType type) {
		super(name, position);
		setType(type);
	}

	/* Getters & setters */
	
	@Override
	public COPROType getType() {
		return type;
	}

	public void setType(COPROType type) {
		this.type = type;
	}

	/**
	 * Null until set; a COPRO holds at most one hard allocation.
	 */
	public HardAllocation getHardAllocation() {
		return hardAllocation;
	}

	public void setHardAllocation(HardAllocation hardAllocation) {
		this.hardAllocation = hardAllocation;
	}

	/* Visitor methods */
	
	public void accept(Visitor visitor) {
		visitor.visitCOPRO(this);
	}
	
}
