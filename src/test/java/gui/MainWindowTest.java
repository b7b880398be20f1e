/*
 * Starts the program the way its starter does, clicks Create then Process on the event thread, and
 * checks that the new process is in the core's model and is shown by name in the tree.
 */
package gui;

import static org.junit.Assert.assertEquals;

import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import model.data.Process;

import org.junit.Test;

import starter.TaskMapper;

/**
 * The program started as its main does, driven through its menu.
 */
public class MainWindowTest {

	@Test
	public void processFromTheMenuShowsInTheModelAndTheView() throws Exception {
		TaskMapper taskMapper = new TaskMapper();
		MainWindow window = (MainWindow) taskMapper.getGui();
		try {
			// Index 1 is the Create menu, because createMenuBar adds File first and Create second.
			JMenu createMenu = window.getJMenuBar().getMenu(1);
			for (int index = 0; index < createMenu.getItemCount(); index++) {
				JMenuItem item = createMenu.getItem(index);
				if (item.getText().equals("Process")) {
					// invokeAndWait runs the click on the event thread and waits, so the action
					// and the refresh are done before the checks below.
					SwingUtilities.invokeAndWait(() -> item.doClick());
				}
			}

			Process process = taskMapper.getCore().getModel().getProcessNetwork().getIteratorProcess().next();
			assertEquals("Process1", process.getName());
			String shown = null;
			Enumeration<?> nodes = ((DefaultMutableTreeNode) window.getTree().getModel().getRoot()).depthFirstEnumeration();
			while (nodes.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
				// Identity is compared because the tree node holds the very Process object from
				// the model.
				if (node.getUserObject() == process) {
					shown = window.getTree().convertValueToText(node, false, false, true, 0, false);
				}
			}
			assertEquals("Process1", shown);
		} finally {
			// The window is disposed and the core finalized directly, instead of through Quit,
			// which would call System.exit and end the test run.
			window.dispose();
			taskMapper.getCore().finalize();
		}
	}
}
