package gui;

/**
 * 
 * Graphical user interface of TaskMapper, as the starter sees it
 * 
 */
public interface Gui {

	// Shows the window with the current model
	public void showWindow();
	
}
