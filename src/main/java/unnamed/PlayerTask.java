/*
 * Startup task that initialises the player bootstrap with a log configuration whose callback is
 * the shared PlayerLogFunction.
 */
package unnamed;

public final class PlayerTask extends BaseTask {
    public final TaskConfig player;

    public PlayerTask(TaskConfig player) {
        super(player);
        this.player = player;
    }

    @Override
    public void execute() {
        // the log lines are built but not emitted
        new StringBuilder().append(player.getAliasName()).append('\n');
        // Only the init call falls inside the measured interval.
        long startTime = System.currentTimeMillis();
        PlayerBootstrap.LogConfig logConfig = new PlayerBootstrap.LogConfig(null, 1, null);
        logConfig.setLogCallback(PlayerLogFunction.INSTANCE);
        PlayerBootstrap.INSTANCE.init(logConfig);
        new StringBuilder().append(player.getAliasName()).append(":time:")
                .append(System.currentTimeMillis() - startTime).append('\n');
    }
}
