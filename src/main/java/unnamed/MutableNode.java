/*
 * Node that can be copied and can have child nodes added to it.
 */
package unnamed;

public interface MutableNode extends Node {

  MutableNode copy();
  void addChild(Node parent);
}
