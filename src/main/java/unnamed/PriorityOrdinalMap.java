/*
 * Maps Priority constants by ordinal to case numbers 1 to 3 (HIGHEST, VERY_LOW, DEFAULT) for
 * switch statements. Each assignment is guarded, so a constant missing at run time leaves its slot
 * at 0.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class PriorityOrdinalMap {
    public static final int[] $SwitchMap$unnamed$Priority = new int[Priority.values().length];

    static {
        try {
            $SwitchMap$unnamed$Priority[Priority.HIGHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Priority[Priority.VERY_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Priority[Priority.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
