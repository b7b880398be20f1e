/*
 * Marks a CPU-to-memory name pair as a data mapping, so that accept routes a visitor to the
 * data-mapping visit method.
 */
package tree.data.architecture;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class DataMappingCPUMemoryNode extends AbstractMappingCPUMemoryNode
		implements ElementNode {

	public DataMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode) {
		super(nameCPUNode, nameMemoryNode);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitDataMappingCPUMemoryNode(this);
	}

}
