package tree.data.architecture;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * A named COPRO with its type, kept as the name of a COPROType constant.
 */
public class COPRONode extends AbstractNode implements ElementNode {

	/**
	 * Any string is kept. Nothing here checks it against the COPROType constants.
	 */
	private String type;

	public COPRONode(String name, String type) {
		super(name);
		setType(type);
	}

	public String getType() {
		return type;
	}

	private void setType(String type) {
		this.type = type;
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitCOPRONode(this);
	}

}
