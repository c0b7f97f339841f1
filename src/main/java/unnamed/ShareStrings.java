/*
 * String ids in three groups. The labels ending in Label are one per share entry and match
 * ShareIcons' names. share_success, share_fail, copy_success and permission_denied are outcome
 * messages. The other three are share_promote messages.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class ShareStrings {
    public static final int copy_success = R.string.copy_success;
    public static final int customMaterialLabel = R.string.customMaterialLabel;
    public static final int linkLabel = R.string.linkLabel;
    public static final int momentLabel = R.string.momentLabel;
    public static final int permission_denied = R.string.permission_denied;
    public static final int promoteLabel = R.string.promoteLabel;
    public static final int saveLabel = R.string.saveLabel;
    public static final int share_fail = R.string.share_fail;
    public static final int share_promote_limit = R.string.share_promote_limit;
    public static final int share_promote_no_platform = R.string.share_promote_no_platform;
    public static final int share_promote_no_time = R.string.share_promote_no_time;
    public static final int share_success = R.string.share_success;
    public static final int videoWindowLabel = R.string.videoWindowLabel;
    public static final int wechatLabel = R.string.wechatLabel;
}
