/*
 * Startup task that initialises the component Router with the application, then registers ten
 * pairs, each mapping a component type to an implementing class.
 */
package unnamed;

import com.zendador.max.component.AppSpecify;
import com.zendador.max.component.Login;
import com.zendador.max.launcher.async.tasks.component.impl.AppSpecifyImpl;
import com.zendador.max.launcher.async.tasks.component.impl.GoodsImpl;
import com.zendador.mobile.component.Router;

/**
 * 模块初始化
 */
public final class RouterInitTask extends BaseTask {
    public final TaskConfig startupContext;

    public RouterInitTask(TaskConfig startupContext) {
        super(startupContext);
        this.startupContext = startupContext;
    }

    @Override
    public void execute() {
        new StringBuilder().append(startupContext.getName()).append('\n');
        long begin = System.currentTimeMillis();
        // The router is initialised with the application before any binding is registered.
        Router.INSTANCE.init(AppContextHolder.getApplication());
        Router router = Router.INSTANCE;
        router.register(Login.class, LoginComponentImpl.class);
        router.register(AppSpecify.class, AppSpecifyImpl.class);
        router.register(UserStateComponent.class, ImServiceImpl.class);
        // DualComponentImpl is registered for both SkuComponent and SkuOpener, so one class serves
        // two interfaces.
        router.register(SkuComponent.class, DualComponentImpl.class);
        router.register(SkuOpener.class, DualComponentImpl.class);
        router.register(SdkModule.class, YouzanModule.class);
        router.register(PaymentComponent.class, PaymentComponentImpl.class);
        router.register(ComponentLifecycle.class, AnalyticsBridge.class);
        router.register(GoodsService.class, GoodsImpl.class);
        router.register(AppComponent.class, AppUpgradeComponent.class);
        new StringBuilder().append(startupContext.getName()).append(":time:")
                .append(System.currentTimeMillis() - begin).append('\n');
    }
}
