/*
 * Keeps a queue of alias tasks in the inherited `clients` collection and changes their numeric
 * state, doing every read and write under `LockHolder.LOCK`. `markAliasPending` moves the first
 * matching task to state 1 and saves the list. `markAliasDone` moves the first matching task to
 * state 2. It then checks the head task from `peekCurrentAlias`: if the head has reached its
 * expected state, control goes to `switchToNext`; otherwise `saveClients` persists the list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;

/**
 * 给普通指定用户推送时, 保存记录助手类
 */

public class AliasTaskQueue extends SubscribeAppInfoManager implements AliasQueue {
    public AliasTaskQueue(Context context) {
        super(context);
    }

    @Override
    public void markAliasDone(String alias) {
        // Stays false for a null or empty alias, or when every matching task is already in state
        // 2, so nothing is saved or switched.
        boolean needSave = false;
        synchronized (LockHolder.LOCK) {
            if (!TextUtils.isEmpty(alias)) {
                Iterator<AliasTask> iterator = clients.iterator();
                while (iterator.hasNext()) {
                    AliasTask task = iterator.next();
                    // the first matching alias that is not yet in state 2
                    if (task.getAlias().equals(alias) && task.getState() != 2) {
                        task.setState(2);
                        needSave = true;
                        break;
                    }
                }
            }

            if (needSave) {
                // The head of the queue decides what happens next, not the task just changed. If
                // the second task was marked, the head's own state still chooses between switching
                // and saving.
                AliasTask currentTask = peekCurrentAlias();
                if (currentTask == null) {
                    return;
                }
                if (currentTask.getState() == currentTask.getExpectedState()) {
                    // The head has finished, so `switchToNext` takes over here and `saveClients`
                    // is not called on this path.
                    switchToNext();
                } else {
                    saveClients(clients);
                }
            }
        }
    }

    @Override
    public String getAliasTag() {
        return "com.vivo.pushservice.app.alias";
    }

    @Override
    public AliasTask peekCurrentAlias() {
        synchronized (LockHolder.LOCK) {
            Iterator<AliasTask> iterator = clients.iterator();
            // An empty queue yields null, so callers must check before using the result.
            if (!iterator.hasNext()) {
                return null;
            }
            return iterator.next();
        }
    }

    @Override
    public void markAliasPending(String alias) {
        // Only the first match whose state is not already 1 changes. An alias with no such task
        // leaves the list unsaved.
        boolean needSave = false;
        synchronized (LockHolder.LOCK) {
            if (!TextUtils.isEmpty(alias)) {
                Iterator<AliasTask> iterator = clients.iterator();
                while (iterator.hasNext()) {
                    AliasTask task = iterator.next();
                    // the first matching alias that is not yet in state 1
                    if (task.getAlias().equals(alias) && task.getState() != 1) {
                        task.setState(1);
                        needSave = true;
                        break;
                    }
                }
            }
            if (needSave) {
                saveClients(clients);
            }
        }
    }
}
