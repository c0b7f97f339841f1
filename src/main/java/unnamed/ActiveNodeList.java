/*
 * Builds a debug text for a node list that is always active and is its own head. describeNodes
 * walks from getFirst() back around to this object and collects only ValueNode entries. toString
 * uses that text only while the coroutine debug flag is on, and otherwise falls back to the base
 * string.
 */
package unnamed;

public final class ActiveNodeList extends NodeBase implements ValueWrapper {
    // Lists the value nodes between the head and itself, e.g. "List{Active}[a, b]".
    public final String describeNodes(String state) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("List{");
        strBuilder.append(state);
        strBuilder.append("}[");
        boolean first = true;
        Node node = (Node)this.getFirst();

        // The walk ends only on reaching this head again, so the links must lead back around to
        // it. Nodes that are not value nodes are skipped.
        for(; !ObjectChecks.areEqual(node, this); node = node.getNext()) {
            if (node instanceof ValueNode) {
                // The flag puts a separator before every entry but the first, so a and b give "a,
                // b".
                if (first) {
                    first = false;
                } else {
                    strBuilder.append(", ");
                }

                strBuilder.append(node);
            }
        }

        strBuilder.append("]");
        return strBuilder.toString();
    }

    @Override
    public String toString() {
        String result;
        if (CoroutineDebugFlags.getDebugEnabled()) {
            result = this.describeNodes("Active");
        } else {
            result = super.toString();
        }

        return result;
    }

    @Override
    public ActiveNodeList self() {
        return this;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
