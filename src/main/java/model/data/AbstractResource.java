package model.data;

/**
 * 
 * This is the class for the typed components of the architecture
 * Known classes are COPRO, CPU & memory extending this class
 * 
 */
public abstract class AbstractResource extends AbstractEntity {

	/* Constructors */
	
	public AbstractResource(String name) {
		// Subclasses must return their own ComponentType from getType.
		super(name);
	}
	
	public AbstractResource(Position position) {
		super(position);
	}
	
	public AbstractResource(String name, Position position) {
		super(name, position);
	}

	/* Getters & setters */
	
	abstract public ComponentType getType();
	
}
