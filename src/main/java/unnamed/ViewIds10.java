/*
 * Groups int constants for views: twenty-six fixed literals named viewId1 to viewId26, and nine
 * taken from the generated R.id class under their own names.
 */
package unnamed;

public final class ViewIds10 {
    /**
     * The literals are compile-time constants copied into each caller, so a change reaches callers
     * only after they are recompiled. They are declared in the string order of their names, so
     * viewId10 follows viewId1 and viewId2 comes after viewId19.
     */
    public static final int viewId1 = 2131296687;
    public static final int viewId10 = 2131297337;
    public static final int viewId11 = 2131297410;
    public static final int viewId12 = 2131297430;
    public static final int viewId13 = 2131297506;
    public static final int viewId14 = 2131297485;
    public static final int viewId15 = 2131297508;
    public static final int viewId16 = 2131297557;
    public static final int viewId17 = 2131298003;
    public static final int viewId18 = 2131297910;
    public static final int viewId19 = 2131298020;
    public static final int viewId2 = 2131296403;
    public static final int viewId20 = 2131298923;
    public static final int viewId21 = 2131298453;
    public static final int viewId22 = 2131298075;
    public static final int viewId23 = 2131298607;
    public static final int viewId24 = 2131298909;
    public static final int viewId25 = 2131299074;
    public static final int viewId26 = 2131298936;
    public static final int viewId3 = 2131296404;
    public static final int viewId4 = 2131296424;
    public static final int viewId5 = 2131296479;
    public static final int viewId6 = 2131296582;
    public static final int viewId7 = 2131296581;
    public static final int viewId8 = 2131296602;
    public static final int viewId9 = 2131296616;

    /**
     * Each of these mirrors the R.id field of the same name, so the layout's view names can be
     * used alongside the numbered constants.
     */
    public static final int albumList = R.id.albumList;
    public static final int album_toolbar = R.id.album_toolbar;
    public static final int bottomBar = R.id.bottomBar;
    public static final int cancelView = R.id.cancelView;
    public static final int completeButton = R.id.completeButton;
    public static final int divider = R.id.divider;
    public static final int folderArrow = R.id.folderArrow;
    public static final int folderSwitchView = R.id.folderSwitchView;
    public static final int recycler_view = R.id.recycler_view;
}
