/*
 * Holds seventeen int constants; being static final literals, they are inlined into callers at
 * compile time, so changing a value needs its users recompiled.
 */
package unnamed;

public final class AppResourceIds2 {
    /**
     * Letter order does not follow numeric order: resIdN is one below resIdM, resIdG one below
     * resIdF, and resIdA falls between resIdI and resIdJ.
     */
    public static final int resIdQ = 2131822427;
    public static final int resIdP = 2131822426;
    public static final int resIdO = 2131822425;
    public static final int resIdN = 2131822423;
    public static final int resIdM = 2131822424;
    public static final int resIdL = 2131822422;
    public static final int resIdK = 2131822421;
    public static final int resIdJ = 2131822420;
    public static final int resIdI = 2131822418;
    public static final int resIdH = 2131822417;
    public static final int resIdG = 2131822414;
    public static final int resIdF = 2131822415;
    public static final int resIdE = 2131822413;
    public static final int resIdD = 2131822412;
    public static final int resIdC = 2131822411;
    public static final int resIdB = 2131822410;
    public static final int resIdA = 2131822419;
}
