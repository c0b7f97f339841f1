/*
 * Runs startup work as a task. It initializes the clipboard helper, the font manager and the page
 * registry with the application. It then registers the simple names of a bridge activity, the
 * launcher activity and six login activities with that registry, and finally adds three link
 * handlers to it. Every registry step goes through the same PageRegistry.INSTANCE singleton, and
 * the registry is initialized before any page or handler is added.
 */
package unnamed;

import com.zendador.max.launcher.LauncherActivity;
import kotlin.jvm.internal.Reflection;
import com.zendador.max.permission.BridgeActivity;
import com.zendador.mobile.login.ui.LoginActivityBySms;
import com.zendador.mobile.login.ui.LoginBindWxMobileActivity;
import com.zendador.mobile.login.ui.LoginByPwdActivity;
import com.zendador.mobile.login.ui.LoginResetPwdActivity;
import com.zendador.mobile.login.ui.LoginSendSmsActivity;
import com.zendador.mobile.login.ui.LoginSetPwdActivity;

public final class AppStartupTask extends BaseTask {
    /**
     * Same config object handed to BaseTask; execute reads only its name.
     */
    public final TaskConfig wrappedContext;

    @Override
    public void execute() {
        new StringBuilder().append(this.wrappedContext.getName()).append('\n');
        long startTime = System.currentTimeMillis();
        ClipboardHelper.INSTANCE.init(AppInfoProvider.getApplication());
        FontManager.INSTANCE.init(AppInfoProvider.getApplication());
        PageRegistry collector = PageRegistry.INSTANCE;
        collector.init(AppInfoProvider.getApplication());

        // Kotlin's getSimpleName returns null for classes without a simple name, so a null result
        // skips registration instead of passing null to registerPage.
        String bridgeName = Reflection.getOrCreateKotlinClass(BridgeActivity.class).getSimpleName();
        if (bridgeName != null) {
            collector.registerPage(bridgeName);
        }

        // Any exception from this one registration is swallowed, so the login pages below are
        // still registered.
        try {
            collector.registerPage(LauncherActivity.class.getSimpleName());
        } catch (Exception e) {
        }

        // Each login page follows the same pattern: resolve the Kotlin class name, then register
        // it only when it is non-null.
        String pageName = Reflection.getOrCreateKotlinClass(LoginByPwdActivity.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        pageName = Reflection.getOrCreateKotlinClass(LoginBindWxMobileActivity.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        pageName = Reflection.getOrCreateKotlinClass(LoginActivityBySms.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        pageName = Reflection.getOrCreateKotlinClass(LoginSendSmsActivity.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        pageName = Reflection.getOrCreateKotlinClass(LoginResetPwdActivity.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        pageName = Reflection.getOrCreateKotlinClass(LoginSetPwdActivity.class).getSimpleName();
        if (pageName != null) {
            PageRegistry.INSTANCE.registerPage(pageName);
        }

        // collector2 is the same singleton as collector; handlers are added after all pages, in
        // the order shown.
        PageRegistry collector2 = PageRegistry.INSTANCE;
        collector2.addHandler(new ShortLinkProcessor());
        collector2.addHandler(new SchemeLinkProcessor());
        collector2.addHandler(new ShortChainLinkHandler());

        new StringBuilder().append(this.wrappedContext.getName()).append(":time:")
                .append(System.currentTimeMillis() - startTime).append('\n');
    }

    public AppStartupTask(TaskConfig wrappedContext) {
        super(wrappedContext);
        this.wrappedContext = wrappedContext;
    }
}
