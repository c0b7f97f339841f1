package unnamed;

/**
 * Two consecutive dimension ids kept as final int constants.
 */
public final class DimenIds {

    public static final int dimenIdFirst;
    public static final int dimenIdSecond;

    static {
        dimenIdFirst = 2131493079;
    }

    static {
        dimenIdSecond = 2131493080;
    }
}
