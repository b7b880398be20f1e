package model.data;

/**
 * 
 * This is completed by all the abstract entities which are the data of the project
 *
 */
public interface Entity {

	/* --------------------------------------------------------- */
	/* ------------------------ Methods ------------------------ */
	/* --------------------------------------------------------- */
	
	/* Getters */
	
	public String getName();
	
	/**
	 * May be null for entities built from a name alone.
	 */
	public Position getPosition();
	
	/* Setters */
	
	public void setName(String name);
	
	/**
	 * Replaces the stored reference; no copy is made.
	 */
	public void setPosition(Position position);
	
}
