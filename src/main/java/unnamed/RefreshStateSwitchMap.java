/*
 * Builds, once at class initialization, a table indexed by RefreshState ordinal that gives the
 * seven listed states the numbers 1 to 7.
 */
package unnamed;
import com.scwang.smart.refresh.layout.constant.RefreshState;

// Maps each RefreshState to its case index for switch statements.
public final class RefreshStateSwitchMap {
    /**
     * Sized to the whole enum. Any constant not assigned below keeps the default 0; for example,
     * Loading's slot holds 7.
     */
    public static final int[] $SwitchMap$unnamed$RefreshState = new int[RefreshState.values().length];

    static {
        $SwitchMap$unnamed$RefreshState[RefreshState.None.ordinal()] = 1;
        $SwitchMap$unnamed$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 2;
        $SwitchMap$unnamed$RefreshState[RefreshState.Refreshing.ordinal()] = 3;
        $SwitchMap$unnamed$RefreshState[RefreshState.RefreshReleased.ordinal()] = 4;
        $SwitchMap$unnamed$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 5;
        $SwitchMap$unnamed$RefreshState[RefreshState.ReleaseToTwoLevel.ordinal()] = 6;
        $SwitchMap$unnamed$RefreshState[RefreshState.Loading.ordinal()] = 7;
    }
}
