/*
 * Creates a new empty ArrayList<Integer> on every invoke; its single INSTANCE is the initializer
 * BaseAdapter2 gives its lazy long-click id list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class LongClickIdsFactory extends Lambda<ArrayList<Integer>> implements ResultProducer<ArrayList<Integer>> {
    public static final LongClickIdsFactory INSTANCE;

    @Override
    @NotNull
    public final ArrayList<Integer> invoke() {
        return new ArrayList<>();
    }

    public LongClickIdsFactory() {
        // Arity 0 marks this Kotlin Lambda as taking no arguments.
        super(0);
    }

    static {
        LongClickIdsFactory factory = new LongClickIdsFactory();
        INSTANCE = factory;
    }
}
