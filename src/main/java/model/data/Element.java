package model.data;

import model.visitor.Visitor;

/**
 * 
 * This interface allows an object to recieve a visitor
 * Extended by all the data components
 * This implements the data visitor pattern and avoid heterogeneous treatment
 * 
 */
public interface Element {

	// Accept a model visitor
	public void accept(Visitor visitor);
	
}
