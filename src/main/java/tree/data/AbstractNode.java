package tree.data;

/**
 * Base of the named nodes of the tree; the name can be changed after creation.
 */
public abstract class AbstractNode implements Node {

	private String name;

	public AbstractNode(String name) {
		// The name is kept as given. Nothing refuses null or empty.
		setName(name);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
