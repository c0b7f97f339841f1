package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendador.max.push.bean.Params;
import com.zendador.max.push.bean.PushData;

/**
 * 启动页面
 */
public final class PushIntentFactory implements IntentLauncher {

    @Override
    public void launch(Context activity, String url, String extParams) {
        // A null extParams becomes "". The same happens when PushData is missing or has no params,
        // so the parsers always receive a string.
        if (extParams == null) {
            extParams = "";
        }

        PushData pushData = PushJsonParser.parsePushData(extParams);
        extParams = pushData != null?pushData.getParams():null;
        if (extParams == null) {
            extParams = "";
        }

        Params params = PushJsonParser.parseParams(extParams);
        Long messageId = params != null?params.getMessageId():null;
        // A missing Params object or message id is posted as -1. For example, a null extParams is
        // posted as event 24 with value -1.
        AppEventBus.INSTANCE.post(new EventMessage<>(24, messageId != null?messageId.longValue():-1L));
        Intent i = new Intent();
        String pkgName = AppInfoProvider.getApp2().getPackageName();
        // The component is "<package>.launcher.LauncherActivity", and the push URL is passed as
        // the intent data.
        i.setComponent(new ComponentName(pkgName, pkgName + ".launcher.LauncherActivity"));
        i.setData(Uri.parse(url));
        i.setFlags(0x10000000);
        activity.startActivity(i);
    }

    @Override
    public Intent createIntent(Context context, String url, String extParams) {
        if (extParams == null) {
            extParams = "";
        }

        PushData pushData = PushJsonParser.parsePushData(extParams);
        extParams = pushData != null?pushData.getParams():null;
        if (extParams == null) {
            extParams = "";
        }

        Params params = PushJsonParser.parseParams(extParams);
        if (params != null) {
            params.getMessageId();
        }

        Intent i = new Intent();
        String pkgName = AppInfoProvider.getApp2().getPackageName();
        // The component's package comes from the caller's context, while the class name is built
        // from the application's package name.
        i.setComponent(new ComponentName(context.getPackageName(), pkgName + ".launcher.LauncherActivity"));
        i.setData(Uri.parse(url));
        return i;
    }
}
