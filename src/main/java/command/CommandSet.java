package command;

import gui.Gui;

import model.core.Core;

/**
 * 
 * Links the core and the window: the window reaches the core through it
 * 
 */
public class CommandSet {

	/* Attributes */
	
	// The core running the commands
	private Core core;
	
	// The window giving the commands
	private Gui gui;
	
	/* Getters & setters */
	
	public Core getCore() {
		return core;
	}

	private void setCore(Core core) {
		this.core = core;
	}

	public Gui getGui() {
		return gui;
	}

	private void setGui(Gui gui) {
		this.gui = gui;
	}
	
	/* Links the core and the window, once both exist */
	public void link(Core core, Gui gui) {
		// Until link runs, getCore and getGui return null, so nothing may reach the core before
		// both are set.
		setCore(core);
		setGui(gui);
	}
	
}
