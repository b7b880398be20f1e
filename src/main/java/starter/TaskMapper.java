package starter;

import command.CommandSet;

import gui.Gui;
import gui.MainWindow;

import model.core.ConcreteCore;
import model.core.Core;

/**
 * This class instanciates and links all the different element that make our TaskMapper operate.
 * 
 */
public class TaskMapper {
	// Graphical User Interface
	private Gui gui;
	// Model
	private Core core;
	// Pattern Command
	private CommandSet commandSet;

	public TaskMapper() {
		// The command set must exist first because both the core and the window are built around
		// it, and link needs both of them before the window is shown.
		setCommandSet(new CommandSet());
		setCore(new ConcreteCore(getCommandSet()));
		setGui(new MainWindow(getCommandSet()));
		getCommandSet().link(getCore(), getGui());
		getGui().showWindow();
	}

	public static void main(String[] args) {
		new TaskMapper();
	}

	public CommandSet getCommandSet() {
		return commandSet;
	}

	public void setCommandSet(CommandSet commandSet) {
		this.commandSet = commandSet;
	}

	public Core getCore() {
		return core;
	}

	public void setCore(Core core) {
		this.core = core;
	}

	public Gui getGui() {
		return gui;
	}

	public void setGui(Gui gui) {
		this.gui = gui;
	}
}
