package unnamed;

/** 某个任务执行计时 */
public final class TimedLogTask extends BaseTask {
    public final TaskConfig task;

    @Override
    public void execute() {
        // the messages are built but never output
        new StringBuilder().append(task.getName()).append('\n');
        // Only the time spent in Tracer.INSTANCE.init() is measured, in wall-clock milliseconds.
        long startTime = System.currentTimeMillis();
        Tracer.INSTANCE.init();
        new StringBuilder().append(task.getName()).append(":time:")
                .append(System.currentTimeMillis() - startTime).append('\n');
    }

    public TimedLogTask(TaskConfig task) {
        super(task);
        this.task = task;
    }

}
