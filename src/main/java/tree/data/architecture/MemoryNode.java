package tree.data.architecture;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * A named memory with its type, kept as the name of a MemoryType constant, and its size.
 */
public class MemoryNode extends AbstractNode implements ElementNode {

	/**
	 * Any string is kept. Nothing here checks it against the MemoryType constants.
	 */
	private String type;
	/**
	 * The size is kept as given, with no unit or range check.
	 */
	private int size;

	public MemoryNode(String name, String type, int size) {
		super(name);
		setType(type);
		setSize(size);
	}

	public String getType() {
		return type;
	}

	private void setType(String type) {
		this.type = type;
	}

	public int getSize() {
		return size;
	}

	private void setSize(int size) {
		this.size = size;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitMemoryNode(this);
	}

}
