package model.data;

/**
 * 
 * Base class of the entities of the model
 * An entity is something possessing the name and the position of the component
 * 
 */
public abstract class AbstractEntity implements Entity {

	/* Attributes */
	
	// Name of the entity
	private String name;
	
	// Position on the grid
	private Position position;
	
	// Base address in memory
	private int baseAddress;
	
	/* Constructors */
	
	public AbstractEntity(String name) {
		// Every constructor resets the base address to 0; only this class can change it.
		setName(name);
		setBaseAddress(0);
	}
	
	/**
	 * The name stays null with this constructor, and name checks in Architecture will then throw
	 * on compareToIgnoreCase.
	 */
	public AbstractEntity(Position position) {
		setPosition(position);
		setBaseAddress(0);
	}
	
	public AbstractEntity(String name, Position position) {
		setName(name);
		setPosition(position);
		setBaseAddress(0);
	}
	
	/* Getters & setters */
	
	public String getName() {
		return name;
	}
	
	public Position getPosition() {
		return position;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getBaseAddress() {
		return baseAddress;
	}
	
	/**
	 * Private, so the base address stays 0 for every entity.
	 */
	private void setBaseAddress(int baseAddress) {
		this.baseAddress = baseAddress;
	}
	
	public void setPosition(Position position) {
		this.position = position;
	}
	
}
