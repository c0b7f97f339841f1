package unnamed;

/**
 * Integer resource ids in ascending order. Each name ends in its own value, so a changed value
 * also needs a renamed constant to keep name and value matching.
 */
public final class ViewIds4 {
    /**
     * These are compile-time constants, which javac copies into every caller. A changed value
     * reaches a caller only after that caller is recompiled.
     */
    public static final int resId2131296407 = 2131296407;
    public static final int resId2131296719 = 2131296719;
    public static final int resId2131296720 = 2131296720;
    public static final int resId2131296721 = 2131296721;
    public static final int resId2131296722 = 2131296722;
    public static final int resId2131296729 = 2131296729;
    public static final int resId2131296733 = 2131296733;
    public static final int resId2131297000 = 2131297000;
    public static final int resId2131297076 = 2131297076;
    public static final int resId2131297077 = 2131297077;
    public static final int resId2131297088 = 2131297088;
    public static final int resId2131297089 = 2131297089;
    public static final int resId2131297156 = 2131297156;
    public static final int resId2131297212 = 2131297212;
    public static final int resId2131297214 = 2131297214;
    public static final int resId2131297336 = 2131297336;
    public static final int resId2131297337 = 2131297337;
    public static final int resId2131297355 = 2131297355;
    public static final int resId2131297376 = 2131297376;
    public static final int resId2131297377 = 2131297377;
    public static final int resId2131297393 = 2131297393;
    public static final int resId2131297395 = 2131297395;
    public static final int resId2131297404 = 2131297404;
    public static final int resId2131297406 = 2131297406;
    public static final int resId2131297407 = 2131297407;
    public static final int resId2131297527 = 2131297527;
    public static final int resId2131297528 = 2131297528;
    public static final int resId2131297629 = 2131297629;
    public static final int resId2131297631 = 2131297631;
    public static final int resId2131297636 = 2131297636;
    public static final int resId2131297871 = 2131297871;
    public static final int resId2131297898 = 2131297898;
    public static final int resId2131297913 = 2131297913;
    public static final int resId2131297915 = 2131297915;
    public static final int resId2131298011 = 2131298011;
    public static final int resId2131298082 = 2131298082;
    public static final int resId2131298083 = 2131298083;
    public static final int resId2131298084 = 2131298084;
    public static final int resId2131298086 = 2131298086;
    public static final int resId2131298087 = 2131298087;
    public static final int resId2131298101 = 2131298101;
    public static final int resId2131298179 = 2131298179;
    public static final int resId2131298180 = 2131298180;
    public static final int resId2131298181 = 2131298181;
    public static final int resId2131298182 = 2131298182;
    public static final int resId2131298183 = 2131298183;
    public static final int resId2131298184 = 2131298184;
    public static final int resId2131298185 = 2131298185;
    public static final int resId2131298186 = 2131298186;
    public static final int resId2131298187 = 2131298187;
    public static final int resId2131298188 = 2131298188;
    public static final int resId2131298189 = 2131298189;
    public static final int resId2131298193 = 2131298193;
    public static final int resId2131298195 = 2131298195;
    public static final int resId2131298249 = 2131298249;
    public static final int resId2131298255 = 2131298255;
    public static final int resId2131298257 = 2131298257;
    public static final int resId2131298396 = 2131298396;
    public static final int resId2131298434 = 2131298434;
    public static final int resId2131298524 = 2131298524;
    public static final int resId2131298535 = 2131298535;
    public static final int resId2131298593 = 2131298593;
    public static final int resId2131298596 = 2131298596;
    public static final int resId2131298604 = 2131298604;
    public static final int resId2131298612 = 2131298612;
    public static final int resId2131298613 = 2131298613;
    public static final int resId2131298614 = 2131298614;
    public static final int resId2131298670 = 2131298670;
    public static final int resId2131298677 = 2131298677;
    public static final int resId2131298678 = 2131298678;
    public static final int resId2131298679 = 2131298679;
    public static final int resId2131298689 = 2131298689;
    public static final int resId2131298701 = 2131298701;
    public static final int resId2131298706 = 2131298706;
    public static final int resId2131298718 = 2131298718;
    public static final int resId2131298719 = 2131298719;
    public static final int resId2131298720 = 2131298720;
    public static final int resId2131298726 = 2131298726;
    public static final int resId2131298740 = 2131298740;
    public static final int resId2131298741 = 2131298741;
    public static final int resId2131298762 = 2131298762;
    public static final int resId2131298766 = 2131298766;
    public static final int resId2131298785 = 2131298785;
    public static final int resId2131298786 = 2131298786;
    public static final int resId2131298787 = 2131298787;
    public static final int resId2131298788 = 2131298788;
    public static final int resId2131298811 = 2131298811;
    public static final int resId2131298812 = 2131298812;
    public static final int resId2131298829 = 2131298829;
    public static final int resId2131298830 = 2131298830;
    public static final int resId2131298835 = 2131298835;
    public static final int resId2131298854 = 2131298854;
    public static final int resId2131298857 = 2131298857;
    public static final int resId2131299057 = 2131299057;
    public static final int resId2131299068 = 2131299068;
}
