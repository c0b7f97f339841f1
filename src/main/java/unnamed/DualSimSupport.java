package unnamed;

/**
 * Dual SIM 功能接口实现类需要实现的类。
 */
public interface DualSimSupport {

    /** SUPPORT mode */
    enum SupportMode {
        /** SUPPORT未知 */
        MODE_SUPPORT_UNKNOWN,
        /** 不支持 dual sim */
        MODE_NOT_SUPPORT_GEMINI,
        /** support dual sim ,Hardware */
        MODE_SUPPORT_HW_GEMINI,
        /** support dual sim ,MTK Solution */
        MODE_SUPPORT_MTK_GEMINI,
    }

    /**
     * 获得当前SIM卡支持模式。
     *
     * @return SUPPORT mode
     */
    int getSupportMode();
}
