/*
 * Startup task that registers PageTracker.INSTANCE as a global ActivityMonitor callback, then
 * hands ConfigureLambda to ConfigHolder.INSTANCE, which installs the crash info provider and the
 * JSON conversion functions.
 */
package unnamed;

public final class ApmBridgeTask extends BaseTask {

    public final TaskConfig tag;

    public ApmBridgeTask(TaskConfig tag) {
        super(tag);
        this.tag = tag;
    }

    @Override
    public void execute() {
        new StringBuilder().append(tag.getAliasName()).append('\n');
        long time = System.currentTimeMillis();
        ActivityMonitor.addGlobalCallback(PageTracker.INSTANCE);
        ConfigHolder.INSTANCE.configure(ConfigureLambda.INSTANCE);
        new StringBuilder().append(tag.getAliasName()).append(":time:")
                .append(System.currentTimeMillis() - time).append('\n');
    }
}
