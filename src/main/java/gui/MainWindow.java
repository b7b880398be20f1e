/*
 * Builds a Swing frame whose menus call the core, reached through the command set, and whose tree
 * shows the core's current model. Every menu item is made by addItem, so each action is followed
 * by refresh, which rebuilds the whole tree from the model and expands it; the tree keeps nothing
 * between actions. File items first ask for a path and run nothing if the dialog is cancelled, and
 * port items act on the process selected in the tree. The command set must be linked to a core
 * before showWindow or any menu action, since getCore reads it on every call.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import command.CommandSet;

import model.core.Core;
import model.data.AbstractAllocation;
import model.data.Architecture;
import model.data.Entity;
import model.data.Model;
import model.data.Process;

/**
 * 
 * Main window of TaskMapper: menus giving the actions of the core and a view of its model
 * 
 */
public class MainWindow extends JFrame implements Gui {

	/* Attributes */
	
	private static final long serialVersionUID = 1L;

	// The command set giving access to the core
	private CommandSet commandSet;
	
	// View of the model
	private JTree tree;
	
	/* Constructors */
	
	public MainWindow(CommandSet commandSet) {
		super("TaskMapper");
		setCommandSet(commandSet);
		// Entities are shown by their name, other nodes by their text
		setTree(new JTree(new DefaultMutableTreeNode()) {
			private static final long serialVersionUID = 1L;
			
			@Override
			public String convertValueToText(Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {
				// The cast holds because refresh builds only DefaultMutableTreeNode nodes; label
				// nodes and allocation nodes hold Strings, so String.valueOf returns their text
				// unchanged.
				Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
				return (userObject instanceof Entity) ? ((Entity) userObject).getName() : String.valueOf(userObject);
			}
		});
		getContentPane().add(new JScrollPane(getTree()));
		setJMenuBar(createMenuBar());
		// Closing the window quits as the menu does
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				quit();
			}
		});
		setSize(640, 480);
	}
	
	/* Getters & setters */
	
	public CommandSet getCommandSet() {
		return commandSet;
	}

	private void setCommandSet(CommandSet commandSet) {
		this.commandSet = commandSet;
	}

	public JTree getTree() {
		return tree;
	}

	private void setTree(JTree tree) {
		this.tree = tree;
	}
	
	private Core getCore() {
		// The core is looked up through the command set on each call, not kept here, so a later
		// relink of the command set is seen at once.
		return getCommandSet().getCore();
	}
	
	/* Gui methods */
	
	public void showWindow() {
		// Refreshing before setVisible means the first view already shows the model instead of the
		// empty placeholder root.
		refresh();
		setVisible(true);
	}
	
	/* Menus */
	
	private JMenuBar createMenuBar() {
		JMenu fileMenu = new JMenu("File");
		// The boolean picks the dialog: false opens an open dialog for the imports, true a save
		// dialog for the exports.
		addFileItem(fileMenu, "Import model", false, path -> getCore().importModelFromXML(path));
		addFileItem(fileMenu, "Export model", true, path -> getCore().exportModelInXML(path));
		addFileItem(fileMenu, "Import process network", false, path -> getCore().importProcessNetworkFromXML(path));
		addFileItem(fileMenu, "Export process network", true, path -> getCore().exportProcessNetworkInXML(path));
		addFileItem(fileMenu, "Import architecture", false, path -> getCore().importArchitectureFromXML(path));
		addFileItem(fileMenu, "Export architecture", true, path -> getCore().exportArchitectureInXML(path));
		// Quit goes through addItem too, but the refresh after it never runs, since quit ends in
		// System.exit.
		addItem(fileMenu, "Quit", () -> quit());
		JMenu createMenu = new JMenu("Create");
		addItem(createMenu, "Process", () -> getCore().createProcess());
		// Port items need a process selected in the tree; the selected Process object is passed to
		// the core.
		addPortItem(createMenu, "Port in", process -> getCore().createPortIn(process));
		addPortItem(createMenu, "Port out", process -> getCore().createPortOut(process));
		addItem(createMenu, "FIFO", () -> getCore().createFIFO());
		addItem(createMenu, "CPU", () -> getCore().createCPU());
		addItem(createMenu, "COPRO", () -> getCore().createCOPRO());
		addItem(createMenu, "Memory", () -> getCore().createMemory());
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(fileMenu);
		menuBar.add(createMenu);
		return menuBar;
	}
	
	/* Adds an item running the action, then showing the model again */
	private void addItem(JMenu menu, String text, Runnable action) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(event -> {
			// The view is rebuilt after every action, whether or not it changed the model; since
			// refresh installs a new tree model, the previous selection does not carry over.
			action.run();
			refresh();
		});
		menu.add(item);
	}
	
	/* Adds an item asking for a file, then running the action on its path */
	private void addFileItem(JMenu menu, String text, boolean save, Consumer<String> action) {
		addItem(menu, text, () -> {
			// The chooser opens in the directory "xml", taken relative to the working directory.
			JFileChooser chooser = new JFileChooser("xml");
			int answer = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
			// On cancel nothing is imported or exported, yet addItem still refreshes the view.
			if (answer == JFileChooser.APPROVE_OPTION) {
				action.accept(chooser.getSelectedFile().getPath());
			}
		});
	}
	
	/* Adds an item running the action on the process selected in the view */
	private void addPortItem(JMenu menu, String text, Consumer<Process> action) {
		addItem(menu, text, () -> {
			// The last selected node is null when nothing is selected; the instanceof test also
			// turns away label nodes, ports, FIFOs, resources and allocations.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) getTree().getLastSelectedPathComponent();
			if (node != null && node.getUserObject() instanceof Process) {
				action.accept((Process) node.getUserObject());
			} else {
				JOptionPane.showMessageDialog(this, "Select a process first.");
			}
		});
	}
	
	/* Closes the logs of the core and ends the program */
	private void quit() {
		// finalize is called before System.exit because exit does not return, so this is the only
		// point where the logs can be closed.
		getCore().finalize();
		System.exit(0);
	}
	
	/* View */
	
	/* Builds the view of the current model again */
	private void refresh() {
		// The tree holds three branches under "Model": each process with its in ports then out
		// ports, followed by the FIFOs; then CPUs, COPROs and memories; then the soft and then the
		// hard allocations.
		Model model = getCore().getModel();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Model");
		DefaultMutableTreeNode network = addNode(root, "Process network");
		Iterator<Process> processes = model.getProcessNetwork().getIteratorProcess();
		while (processes.hasNext()) {
			Process process = processes.next();
			DefaultMutableTreeNode processNode = addNode(network, process);
			addNodes(processNode, process.getPortInIterator());
			addNodes(processNode, process.getPortOutIterator());
		}
		addNodes(network, model.getProcessNetwork().getIteratorFIFO());
		DefaultMutableTreeNode architectureNode = addNode(root, "Architecture");
		Architecture architecture = model.getArchitecture();
		addNodes(architectureNode, architecture.getCPUIterator());
		addNodes(architectureNode, architecture.getCOPROIterator());
		addNodes(architectureNode, architecture.getMemoryIterator());
		DefaultMutableTreeNode allocations = addNode(root, "Allocations");
		addAllocationNodes(allocations, model.getIteratorSoftAllocation());
		addAllocationNodes(allocations, model.getIteratorHardAllocation());
		getTree().setModel(new DefaultTreeModel(root));
		// getRowCount grows as rows expand, so the loop also reaches the rows it just made
		// visible; expanding the root adds its three branches, which are then expanded in turn,
		// until the whole tree is open.
		for (int row = 0; row < getTree().getRowCount(); row++) {
			getTree().expandRow(row);
		}
	}
	
	/**
	 * Entities are stored as the node's user object itself, so convertValueToText can show their
	 * name and addPortItem can get the Process back from the selection.
	 */
	private DefaultMutableTreeNode addNode(DefaultMutableTreeNode parent, Object userObject) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(userObject);
		parent.add(node);
		return node;
	}
	
	private void addNodes(DefaultMutableTreeNode parent, Iterator<? extends Entity> entities) {
		while (entities.hasNext()) {
			addNode(parent, entities.next());
		}
	}
	
	/* Each allocation is shown by the names of its process and resource */
	private void addAllocationNodes(DefaultMutableTreeNode parent, Iterator<? extends AbstractAllocation> allocations) {
		while (allocations.hasNext()) {
			AbstractAllocation allocation = allocations.next();
			// Allocations are stored as plain text such as "Process1 -> CPU1", so they show as
			// given and are not entities in the tree.
			addNode(parent, allocation.getProcess().getName() + " -> " + allocation.getResource().getName());
		}
	}
	
}
