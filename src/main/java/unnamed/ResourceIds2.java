/*
 * Lists view and resource ids. Six numbered fields get literals in separate static blocks, and six
 * named fields copy entries from R.id.
 */
package unnamed;

public final class ResourceIds2 {

    public static final int resIdOne;
    public static final int resIdTwo;
    public static final int resIdThree;
    public static final int resIdFour;
    public static final int resIdFive;
    public static final int resIdSix;

    static {
        // resIdSix is given a smaller literal than resIdFive, so the numbering of the names does
        // not follow the order of the values.
        resIdOne = 2131296627;
    }

    static {
        resIdTwo = 2131296929;
    }

    static {
        resIdThree = 2131296930;
    }

    static {
        resIdFour = 2131298542;
    }

    static {
        resIdFive = 2131298941;
    }

    static {
        resIdSix = 2131298835;
    }

    public static final int pbUpgradeDownload = R.id.pbUpgradeDownload;
    public static final int tvMsg = R.id.tvMsg;
    public static final int tvUpgradeCancel = R.id.tvUpgradeCancel;
    public static final int tvUpgradeDownload = R.id.tvUpgradeDownload;
    public static final int tvUpgradeEnsure = R.id.tvUpgradeEnsure;
    public static final int tvUpgradeInfo = R.id.tvUpgradeInfo;
}
