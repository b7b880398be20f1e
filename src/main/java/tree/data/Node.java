/*
 * Tree nodes that carry a name which can be read and changed.
 */
package tree.data;

public interface Node {
	public String getName();
	public void setName(String name);
}
