package unnamed;

public final class AppEventBus {

    /**
     * Single shared access point; every method below delegates to the one static bus, so objects
     * registered here receive events posted from any caller.
     */
    public static final AppEventBus INSTANCE = new AppEventBus();

    /**
     * Built once at class load and never replaced.
     */
    public static final unnamed.EventBus eventBus = unnamed.EventBus.builder()
            .OooO0O0(true)
            .OooO0o(false)
            .OooO0oo(true)
            .OooO(true)
            .OooOO0(true)
            .OooOO0O(true)
            .OooOOO0(false)
            .OooOO0o(false)
            .OooO0oO();

    /**
     * 获取事件总线
     *
     * @return 事件总线
     */
    public final unnamed.EventBus getEventBus() {
        return eventBus;
    }

    /**
     * 注册事件总线
     *
     * @param obj 注册对象
     */
    public final void register(Object obj) {
        eventBus.OooOO0O(obj);
    }

    /**
     * 解绑事件总线
     *
     * @param obj 解绑对象
     */
    public final void unregister(Object obj) {
        eventBus.OooOOO(obj);
    }

    /**
     * 发送事件总线
     *
     * @param obj 事件总线对象
     */
    public final void post(Object obj) {
        eventBus.OooOOOo(obj);
    }

    /**
     * 发送Sticky事件总线
     *
     * @param obj 事件总线对象
     */
    public final void postSticky(Object obj) {
        eventBus.OooOOo(obj);
    }
}
