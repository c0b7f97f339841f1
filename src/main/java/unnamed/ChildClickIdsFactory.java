/*
 * Creates a new empty ArrayList<Integer> on every invoke; its single INSTANCE is the initializer
 * BaseAdapter2 gives its lazy child-click id list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class ChildClickIdsFactory extends Lambda<ArrayList<Integer>> implements ResultProducer<ArrayList<Integer>> {
    public static final ChildClickIdsFactory INSTANCE;

    @Override
    @NotNull
    public final ArrayList<Integer> invoke() {
        return new ArrayList<>();
    }

    public ChildClickIdsFactory() {
        // Arity 0 marks this Kotlin Lambda as taking no arguments.
        super(0);
    }

    static {
        ChildClickIdsFactory factory = new ChildClickIdsFactory();
        INSTANCE = factory;
    }
}
