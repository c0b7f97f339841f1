package unnamed;

/**
 * 安装状态 。
 *
 *  0. 未处理
 *  1. 等待安装
 *  2. 安装中
 *  3. 安装完成
 *  4. 等待卸载
 *  5. 卸载中
 *  6. 卸载完成
 */
public enum InstallState {
    /**
     * 未处理
     */
    NOT_HANDLER,

    /**
     * wait install
     * 等待安装
     */
    WAIT_INSTALL,

    /**
     * install ing
     * 安装中
     */
    INSTALLING,

    /**
     * install finish
     * 安装完成
     */
    INSTALL_FINISH,

    /**
     * wait uninstall
     * 等待卸载
     */
    WAIT_UNINSTALL,

    /**
     * uninstall ing
     * 卸载中
     */
    UNINSTALLING,

    /**
     * uninstall finish
     * 卸载完成
     */
    UNINSTALL_FINISH
}
