package unnamed;

/**
 * Start-up task "Album": sets the album picker's configuration before any picker opens.
 */
public final class AlbumTask extends BaseTask {
    public final TaskConfig config;

    public AlbumTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        ImageLoaderFactory.setDefaultConfig(AlbumConfig.newBuilder(AppInfoProvider.getApp()).build());
    }
}
