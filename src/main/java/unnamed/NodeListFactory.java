/*
 * Shared ResultSource whose getPage returns a new empty ArrayList sized to the given capacity, and
 * whose getLatest returns a new Node on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeListFactory
    implements ResultSource<Node>
{
  public static final NodeListFactory INSTANCE = new NodeListFactory();
  
  public static NodeListFactory getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public List<Node> getPage(int capacity)
  {
    // A negative capacity makes the ArrayList constructor throw IllegalArgumentException.
    return new ArrayList(capacity);
  }
  
  @Override
  public Node getLatest()
  {
    return new Node();
  }
}
