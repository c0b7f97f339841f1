package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class AppEventBus {

    /**
     * Single shared access point; every method below delegates to the one static bus, so objects
     * registered here receive events posted from any caller.
     */
    public static final AppEventBus INSTANCE = new AppEventBus();

    /**
     * Built once at class load and never replaced. The builder's options were set by calls whose
     * names were lost, so the bus keeps EventBus's default options.
     */
    public static final EventBus eventBus = EventBus.builder().build();

    /**
     * 获取事件总线
     *
     * @return 事件总线
     */
    public final EventBus getEventBus() {
        return eventBus;
    }

    /**
     * 注册事件总线
     *
     * @param subscriber 注册对象
     */
    public final void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    /**
     * 解绑事件总线
     *
     * @param subscriber 解绑对象
     */
    public final void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * 发送事件总线
     *
     * @param event 事件总线对象
     */
    public final void post(Object event) {
        eventBus.post(event);
    }

    /**
     * 发送Sticky事件总线
     *
     * @param event 事件总线对象
     */
    public final void postSticky(Object event) {
        eventBus.postSticky(event);
    }
}
