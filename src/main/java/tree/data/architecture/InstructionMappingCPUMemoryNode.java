/*
 * Marks a CPU-to-memory name pair as an instruction mapping, so that accept sends a visitor to its
 * instruction-mapping method rather than the data one.
 */
package tree.data.architecture;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class InstructionMappingCPUMemoryNode  extends AbstractMappingCPUMemoryNode implements ElementNode {

	public InstructionMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode) {
		super(nameCPUNode, nameMemoryNode);
	}

	@Override
	public void accept(VisitorTree visitor) {
		visitor.visitInstructionMappingCPUMemoryNode(this);
	}

}
