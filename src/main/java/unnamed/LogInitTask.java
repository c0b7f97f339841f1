/*
 * Startup task that configures the Luke logger from a cached JSON config and schedules an
 * app-start log record. execute reads the "app_config_log" cache string, falls back to defaults
 * for any missing part, sets console and file logging, calls Luke.init, and adds a filtering
 * printer when the sky section is enabled. It then registers a listener so that logAppStart runs
 * when AppInitializer calls onFinish, sending version, device, channel and login ids as a verbose
 * "AppStart" entry.
 */
package unnamed;

import android.os.Build;

import com.zendador.log.Luke;
import com.zendador.max.component.Login;
import com.zendador.max.launcher.async.tasks.log.LogConfig;
import com.zendador.max.launcher.async.tasks.log.LoganConfig;
import com.zendador.max.launcher.async.tasks.log.SkyLogConfig;
import com.zendador.max.log.applog.AppStartLog;
import com.zendador.mobile.component.Router;
import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager;

import java.io.File;

public final class LogInitTask extends BaseTask {
    public final TaskConfig context;

    public LogInitTask(TaskConfig taskConfig) {
        super(taskConfig);
        context = taskConfig;
    }

    public final void logAppStart() {
        // Every field starts unset and is filled below.
        AppStartLog appStartLog = new AppStartLog();
        appStartLog.setVersion(AppContextHolder.INSTANCE.getVersionName());
        appStartLog.setModel(Build.MODEL);
        appStartLog.setDeviceId(ZanDeviceInfoManager.getRDFP());
        Login login = Router.INSTANCE.getComponent(Login.class);
        Long guangUserId;
        Long yzUserId;
        // Each id is null when the Login component is absent or returns null; otherwise it is the
        // decimal string, so 123 becomes "123".
        appStartLog.setGuangUserId((login == null || (guangUserId = login.getGuangUserId()) == null) ? null : guangUserId.toString());
        appStartLog.setYzUserId((login == null || (yzUserId = login.getYzUserId()) == null) ? null : yzUserId.toString());
        appStartLog.setChannel(ChannelNameProvider.INSTANCE.getChannel(AppInfoProvider.getContext()));
        appStartLog.setSdkInt(Build.VERSION.SDK_INT);
        Luke.INSTANCE.verbose("AppStart", appStartLog);
    }

    @Override
    public void execute() {
        StringBuilder stringBuilder = new StringBuilder();
        String name=context.getName();
        stringBuilder.append(name).append('\n');
        long currentTimeMillis = System.currentTimeMillis();
        String string = CacheManager.instance.getCache().getString("app_config_log");

        JsonTool jsonTool = JsonTool.INSTANCE;
        LogConfig logConfig = jsonTool.fromJson(string, LogConfig.class);

        // When fromJson yields null, a default LogConfig is used so that getLogan and getSky can
        // be called below.
        if (logConfig == null) {
            logConfig = new LogConfig();
        }
        LogConfig logConfig2 = logConfig;

        // All ten fields start at their defaults before the setters run.
        Luke.Config config = new Luke.Config();
        Luke.Config config2 = config;
        Luke.Config config3 = config;
        config.setApplication(AppInfoProvider.getContext());
        config2.setGlobalTag("aiguang");
        // Debuggable builds pass console level 1, other builds pass 6.
        if (ContextUtils.isDebuggable(AppInfoProvider.getContext())) {
            config2.setConsoleLogLevel(1);
        } else {
            config2.setConsoleLogLevel(6);
        }

        LoganConfig logan = logConfig2.getLogan();
        // Without a logan section the file log level defaults to 2.
        config2.setFileLogLevel(logan != null ? logan.getMinLevel() : 2);

        File externalFilesDir = AppInfoProvider.getContext().getExternalFilesDir(null);

        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // cache directory then holds the logs instead.
        if (externalFilesDir == null) {
            externalFilesDir = AppInfoProvider.getContext().getCacheDir();
        }
        String absolutePath = externalFilesDir.getAbsolutePath();


        String fileSeparator = File.separator;
        // For example, base /data/x gives the cache /data/x/GuangLog and the log dir
        // /data/x/GuangLog/logan_v1 with a slash separator.
        String logDir = absolutePath + fileSeparator + "GuangLog";
        config2.setFileLogCache(logDir);
        config2.setFileLogDir(logDir + fileSeparator + "logan_v1");
        config2.setFileLogEncryptKey("YOUR_16CHAR_KEY_");
        config2.setFileLogEncryptIV("YOUR_16CHAR_IV__");
        // 604800000 ms is seven days; 10485760 bytes is 10 MiB per file.
        config2.setFileLogDay(604800000L);
        config2.setFileLogMaxFileSize(10485760L);
        Luke.init(config2);

        SkyLogConfig sky = logConfig2.getSky();
        if (sky == null) {
            // All four fields take their defaults, so the default sky config is enabled.
            sky = new SkyLogConfig();
        }
        SkyLogConfig skyLogConfig = sky;
        if (skyLogConfig.getEnable()) {
            Luke.INSTANCE.addPrinter(new LogFilterRule(skyLogConfig.getMinLevel(), 2, skyLogConfig.getEnableTag()));
        }

        // Deferring logAppStart to the finish callback means it runs after Luke.init above has
        // configured the logger.
        AppInitializer.INSTANCE.addListener(new FinishCallback() {
            @Override
            public void onFinish() {
                logAppStart();
            }
        });
        new StringBuilder().append(context.getName()).append(":time:").append(System.currentTimeMillis() - currentTimeMillis).append('\n');


    }
}
