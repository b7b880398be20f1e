package model.data;

import model.visitor.Visitor;

/**
 * 
 * This is the position of an entity on the grid
 * A position is defined by its coordinates x & y
 * 
 */
public class Position implements Element {

	/* Attributes */
	
	// Column on the grid
	private int x;
	
	// Row on the grid
	private int y;
	
	/* Constructors */
	
	public Position(int x, int y) {
		// Coordinates are kept as given, with no bound check. Negative values stay, and nothing
		// changes them afterwards.
		setX(x);
		setY(y);
	}
	
	/* Getters & setters */
	
	public int getX() {
		return x;
	}

	private void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	private void setY(int y) {
		this.y = y;
	}
	
	/* Visitor methods */
	
	public void accept(Visitor visitor) {
		// Each visitor decides in visitPosition what a position means to it.
		visitor.visitPosition(this);
	}
	
}
