/*
 * Drawable ids that pair by name with the labels in ShareStrings, for example wechatIcon with
 * wechatLabel. upVideoIcon and removeVideoIcon have no label named alike, and videoWindowLabel has
 * no icon named alike.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class ShareIcons {
    public static final int customMaterialIcon = R.drawable.custom_material_icon;
    public static final int linkIcon = R.drawable.link_icon;
    public static final int momentIcon = R.drawable.moment_icon;
    public static final int promoteIcon = R.drawable.promote_icon;
    public static final int removeVideoIcon = R.drawable.remove_video_icon;
    public static final int saveIcon = R.drawable.save_icon;
    public static final int upVideoIcon = R.drawable.up_video_icon;
    public static final int wechatIcon = R.drawable.wechat_icon;
}
