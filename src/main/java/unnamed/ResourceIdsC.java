/*
 * Holds int constants in two groups: forty-two numbered fields fixed to literal values, and
 * eighteen fields that copy R.string entries of the package's R class under the same names. The
 * named group follows the generated R class, while the numbered group stays at these numbers.
 */
package unnamed;

public final class ResourceIdsC {
    /**
     * resId01 is not the smallest value, because resId02 and resId03 lie far below it. The rest
     * mostly rise with the numbering but not strictly; for example, resId06 is larger than
     * resId07.
     */
    public static final int resId01 = 2131822353;
    public static final int resId02 = 2131820788;
    public static final int resId03 = 2131820876;
    public static final int resId04 = 2131822336;
    public static final int resId05 = 2131822337;
    public static final int resId06 = 2131822345;
    public static final int resId07 = 2131822338;
    public static final int resId08 = 2131822350;
    public static final int resId09 = 2131822352;
    public static final int resId10 = 2131822354;
    public static final int resId11 = 2131822355;
    public static final int resId12 = 2131822357;
    public static final int resId13 = 2131822359;
    public static final int resId14 = 2131822358;
    public static final int resId15 = 2131822360;
    public static final int resId16 = 2131822361;
    public static final int resId17 = 2131822365;
    public static final int resId18 = 2131822362;
    public static final int resId19 = 2131822366;
    public static final int resId20 = 2131822380;
    public static final int resId21 = 2131822369;
    public static final int resId22 = 2131822367;
    public static final int resId23 = 2131822376;
    public static final int resId24 = 2131822379;
    public static final int resId25 = 2131822386;
    public static final int resId26 = 2131822381;
    public static final int resId27 = 2131822387;
    public static final int resId28 = 2131822389;
    public static final int resId29 = 2131822388;
    public static final int resId30 = 2131822390;
    public static final int resId31 = 2131822391;
    /**
     * resId32 is the largest literal here, just above resId42, and all forty-two values are
     * different.
     */
    public static final int resId32 = 2131822408;
    public static final int resId33 = 2131822398;
    public static final int resId34 = 2131822392;
    public static final int resId35 = 2131822394;
    public static final int resId36 = 2131822396;
    public static final int resId37 = 2131822400;
    public static final int resId38 = 2131822401;
    public static final int resId39 = 2131822404;
    public static final int resId40 = 2131822402;
    public static final int resId41 = 2131822405;
    public static final int resId42 = 2131822407;

    /**
     * Each named field mirrors the R.string entry with the same name, so removing or renaming that
     * string resource stops this class compiling.
     */
    public static final int copyToastMessage = R.string.copyToastMessage;
    public static final int imageUnavailable = R.string.imageUnavailable;
    public static final int invitePosterTitle = R.string.invitePosterTitle;
    public static final int pictureCount = R.string.pictureCount;
    /**
     * qrCodeSaveFailed and qrCodeSaveSuccess are separate entries from the general save entries
     * below them.
     */
    public static final int qrCodeSaveFailed = R.string.qrCodeSaveFailed;
    public static final int qrCodeSaveSuccess = R.string.qrCodeSaveSuccess;
    /**
     * saveFailed, saveSucceeded and saveSuccess are three distinct entries, and saveSucceeded and
     * saveSuccess do not alias each other here.
     */
    public static final int saveFailed = R.string.saveFailed;
    public static final int saveSucceeded = R.string.saveSucceeded;
    public static final int saveSuccess = R.string.saveSuccess;
    public static final int shareCustomMaterial = R.string.shareCustomMaterial;
    public static final int shareLink = R.string.shareLink;
    public static final int shareMoment = R.string.shareMoment;
    public static final int sharePromote = R.string.sharePromote;
    public static final int shareQrcode = R.string.shareQrcode;
    public static final int shareSave = R.string.shareSave;
    public static final int shareVideoWindow = R.string.shareVideoWindow;
    public static final int shareWechat = R.string.shareWechat;
    public static final int textCount = R.string.textCount;
}
