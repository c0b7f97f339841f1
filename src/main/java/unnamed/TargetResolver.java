package unnamed;

import java.util.Collection;

/**
 * Supplies a root node and resolves any node to its entries.
 */
public interface TargetResolver {
    TargetNode getRoot();

    Collection<TargetEntry> resolve(TargetNode node);
}
