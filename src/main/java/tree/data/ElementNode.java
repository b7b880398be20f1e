/*
 * Tree nodes a VisitorTree can visit; accept picks the visit method.
 */
package tree.data;

import tree.visitor.VisitorTree;

public interface ElementNode {
	public void accept(VisitorTree visitor);
}
