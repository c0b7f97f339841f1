/*
 * Handles the result of a set-tags command. Entries are sorted into tag and alias successes and
 * failures by their prefix. The stored tags or alias are then updated and the task is finished.
 * One result runnable for tags and one for aliases are posted to the main thread, each only when
 * that kind has entries.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasHandler extends RouteFragment {

    public TagAliasHandler(ChatRoute route) {
        super(route);
    }

    @Override
    public final void process(ChatRoute route) {
        //标签和别名
        SetTagsCommand setTagsCmd = (SetTagsCommand) route;
        // The getContent list is treated as succeeded entries and the getErrorMsg list as failed
        // ones; either may be null.
        List<String> setTags = setTagsCmd.getContent();
        List<String> setAliases = setTagsCmd.getErrorMsg();
        List<String> setTagSuccess = new ArrayList<String>();
        List<String> setAliasSuccess = new ArrayList<String>();
        List<String> setTagFail = new ArrayList<String>();
        List<String> setAliasFail = new ArrayList<String>();
        int sequence = setTagsCmd.getSequence();
        String taskId = setTagsCmd.getTaskId();

        // entries carry an "ali/" prefix for aliases and "tag/" for tags
        if (null != setTags) {
            for (String tag : setTags) {
                // replace strips every occurrence, not just the prefix, so "ali/a/ali/b" becomes
                // "a/b". Entries with neither prefix are dropped, and a null entry throws.
                if (tag.startsWith("ali/")) {
                    setAliasSuccess.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    setTagSuccess.add(tag.replace("tag/", ""));
                }
            }
        }

        if (null != setAliases) {
            for (String tag : setAliases) {
                if (tag.startsWith("ali/")) {
                    setAliasFail.add(tag.replace("ali/", ""));
                } else if (tag.startsWith("tag/")) {
                    setTagFail.add(tag.replace("tag/", ""));
                }
            }
        }

        // The tag task finishes with code 10000 when any tag failed, and with the command's
        // sequence otherwise.
        if (setTagSuccess.size() > 0 || setTagFail.size() > 0) {
            if (setTagSuccess.size() > 0) {
                ClearcutManager.getInstance().updateTags(setTagSuccess);
            }

            ClearcutManager.getInstance().finishTask(setTagsCmd.getTaskId(),
                    (setTagFail.size() > 0 ? 10000 : sequence));

            PushClientThread.postToMain(
                    new TagsChangedRunnable(this, sequence, setTagSuccess, setTagFail, taskId));
        }

        if (setAliasSuccess.size() > 0 || setAliasFail.size() > 0) {
            if (setAliasSuccess.size() > 0) {
                // Only the first succeeded alias is stored.
                ClearcutManager.getInstance().updateAlias(setAliasSuccess.get(0));
            }
            // When both tags and aliases are present, finishTask runs twice for the same task id.
            ClearcutManager.getInstance().finishTask(setTagsCmd.getTaskId(), sequence);

            PushClientThread.postToMain(
                    new SetAliasTask(this, sequence, setAliasSuccess, setAliasFail, taskId));
        }
    }

    /**
     * Both accessors return the same context field of the handler.
     */
    public static Context contextOf(final TagAliasHandler o) {
        return o.context;
    }

    public static Context appContextOf(final TagAliasHandler o) {
        return o.context;
    }
}
