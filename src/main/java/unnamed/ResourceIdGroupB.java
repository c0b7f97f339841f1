package unnamed;

/**
 * 资源 ID 常量
 */
public final class ResourceIdGroupB {
    /**
     * Generated Android resource ID; must match the app's resource table.
     */
    public static final int resId = 2131299037;

}
