/*
 * Startup task that installs DefaultStateViewProvider as the SkeletonFactory view creator, so that
 * later skeleton, failure and empty views come from it.
 */
package unnamed;

public final class StateViewInitTask extends BaseTask {
  public final TaskConfig tagProvider;

  public StateViewInitTask(TaskConfig tagProvider) {
    super(tagProvider);
    this.tagProvider = tagProvider;
  }

  @Override public void execute() {
    new StringBuilder().append(tagProvider.getTag()).append('\n');
    long startTime = System.currentTimeMillis();
    SkeletonFactory.INSTANCE.setViewCreator(new DefaultStateViewProvider());
    new StringBuilder().append(tagProvider.getTag()).append(":time:")
        .append(System.currentTimeMillis() - startTime).append('\n');
  }
}
