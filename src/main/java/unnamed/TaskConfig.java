/*
 * Holds the settings of one startup task: an alias, threading and priority values, the
 * implementing class name, and two name lists for the tasks that follow it (children) and the
 * tasks it needs first (depends). The constructor copies both lists into the object's own
 * ArrayLists, and getDependCount reports how many dependency names are listed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaskConfig {
    public final String aliasName;
    public final boolean runOnMainThread;
    public final boolean needWait;
    public final int priority;
    public final int threadType;
    public final String className;
    /**
     * 后置依赖关系
     */
    public final List<String> children = new ArrayList<>();
    /**
     * 前置依赖关系
     */
    public List<String> depends = new ArrayList<>();


    public TaskConfig(String aliasName,
                      boolean runOnMainThread,
                      boolean needWait,
                      int priority,
                      int threadType,
                      String className,
                      List<String> children,
                      List<String> depends) {
        this.aliasName = aliasName;
        this.runOnMainThread = runOnMainThread;
        this.needWait = needWait;
        this.priority = priority;
        this.threadType = threadType;
        this.className = className;
        // Copies instead of keeping the caller's lists, so later edits to the arguments do not
        // reach this config; a null list argument makes addAll throw NullPointerException.
        this.children.clear();
        this.children.addAll(children);
        this.depends.clear();
        this.depends.addAll(depends);
    }

    /**
     * getAliasName, getName, getTag, getTaskName and taskName all return the same aliasName.
     */
    public String getAliasName() {
        return aliasName;
    }

    public String getName() {
        return aliasName;
    }

    public String getTag() {
        return aliasName;
    }

    public String getTaskName() {
        return aliasName;
    }

    public String taskName() {
        return aliasName;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this config's children.
     */
    public List<String> getChildren() {
        return children;
    }

    public int getDependCount() {
        // depends is not final and can be reassigned, so it may be null; that case counts as zero
        // dependencies.
        if (depends == null) {
            return 0;
        }
        return depends.size();
    }

    public int getPriority() {
        return priority;
    }

    public boolean isRunOnMainThread() {
        return runOnMainThread;
    }

    public int getThreadType() {
        return threadType;
    }


    @Override
    public String toString() {
        return "StartMeta{" +
            "aliasName='" + aliasName + '\'' +
            ", isRunOnMainThread=" + runOnMainThread +
            ", needWait=" + needWait +
            ", priority=" + priority +
            ", threadType=" + threadType +
            ", className='" + className + '\'' +
            ", children=" + children +
            ", depends=" + depends +
            '}';
    }
}
