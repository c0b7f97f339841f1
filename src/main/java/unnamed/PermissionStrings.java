/*
 * Holds Android string resource ids as int constants. The fourteen numbered ids are assigned in a
 * static block, and the ten named ids are copied from R.string.
 */
package unnamed;

public final class PermissionStrings {
    public static final int resId01;
    public static final int resId02;
    public static final int resId03;
    public static final int resId04;
    public static final int resId05;
    public static final int resId06;
    public static final int resId07;
    public static final int resId08;
    public static final int resId09;
    public static final int resId10;
    public static final int resId11;
    public static final int resId12;
    public static final int resId13;
    public static final int resId14;

    static {
        resId01 = 2131820684;
        resId02 = 2131820674;
        resId03 = 2131820675;
        resId04 = 2131820676;
        resId05 = 2131820677;
        resId06 = 2131820679;
        resId07 = 2131820678;
        resId08 = 2131820681;
        resId09 = 2131820683;
        resId10 = 2131820685;
        resId11 = 2131820686;
        resId12 = 2131820688;
        resId13 = 2131820690;
        resId14 = 2131820689;
    }

    /**
     * Five pairs, each made of a Desc and a Hint id, for camera, location, phone state, record
     * audio and storage, all taken straight from R.string so they follow its values.
     */
    public static final int cameraDesc = R.string.cameraDesc;
    public static final int cameraHint = R.string.cameraHint;
    public static final int locationDesc = R.string.locationDesc;
    public static final int locationHint = R.string.locationHint;
    public static final int phoneStateDesc = R.string.phoneStateDesc;
    public static final int phoneStateHint = R.string.phoneStateHint;
    public static final int recordAudioDesc = R.string.recordAudioDesc;
    public static final int recordAudioHint = R.string.recordAudioHint;
    public static final int storageDesc = R.string.storageDesc;
    public static final int storageHint = R.string.storageHint;
}
