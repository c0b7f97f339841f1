package unnamed;

/**
 * Layout ids kept as final int constants; declaration order does not follow the numeric order of
 * the values.
 */
public final class LayoutIds2 {

    public static final int layoutIdA;
    public static final int layoutIdB;
    public static final int layoutIdC;
    public static final int layoutIdD;
    public static final int layoutIdE;
    public static final int layoutIdF;
    public static final int layoutIdG;
    public static final int layoutIdH;
    public static final int layoutIdI;
    public static final int layoutIdJ;
    public static final int layoutIdK;
    public static final int layoutIdL;
    public static final int layoutIdM;
    public static final int layoutIdN;
    public static final int layoutIdO;
    public static final int layoutIdP;
    public static final int layoutIdQ;
    public static final int layoutIdR;
    public static final int layoutIdS;

    static {
        layoutIdA = 2131493551;
    }

    static {
        layoutIdB = 2131493543;
    }

    static {
        layoutIdC = 2131493544;
    }

    static {
        layoutIdD = 2131493545;
    }

    static {
        layoutIdE = 2131493546;
    }

    static {
        layoutIdF = 2131493548;
    }

    static {
        // layoutIdG is numerically below layoutIdF, so do not infer values from the letter order.
        layoutIdG = 2131493547;
    }

    static {
        layoutIdH = 2131493549;
    }

    static {
        layoutIdI = 2131493550;
    }

    static {
        layoutIdJ = 2131493552;
    }

    static {
        layoutIdK = 2131493553;
    }

    static {
        layoutIdL = 2131493554;
    }

    static {
        layoutIdM = 2131493556;
    }

    static {
        // layoutIdN and layoutIdR likewise sit one below their preceding letters.
        layoutIdN = 2131493555;
    }

    static {
        layoutIdO = 2131493557;
    }

    static {
        layoutIdP = 2131493558;
    }

    static {
        layoutIdQ = 2131493560;
    }

    static {
        layoutIdR = 2131493559;
    }

    static {
        layoutIdS = 2131493561;
    }
}
