package unnamed;

public final class LoginTask extends BaseTask {
    public final TaskConfig config;

    public LoginTask(TaskConfig taskConfig) {
        super(taskConfig);
        this.config = taskConfig;
    }

    @Override
    public void execute() {
        new StringBuilder().append(this.config.getAliasName()).append('\n');
        long currentTimeMillis = System.currentTimeMillis();
        LoginManager2 loginManager2 = LoginManager2.INSTANCE;
        // Every config part is a new instance, built on each run. The app gives the login SDK no
        // tracking config (its pages track through Tracker).
        loginManager2.init(AppInfoProvider.getApp2(), new GuangLoginConfig.Builder().platformConfig(new TaskConfig2()).privacyConfig(new PrivacyAgreement()).pageConfig(new LoadingController()).dialogConfig(null).hookConfig(new WxLoginProvider()).callback(new OneKeyLoginConfig()).build());
        new StringBuilder().append(this.config.getAliasName()).append(":time:").append(System.currentTimeMillis() - currentTimeMillis).append('\n');
        // The listener is added only after init has run with the built config.
        loginManager2.addCallback(new LoginCallbacks());
    }
}
