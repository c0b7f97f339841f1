/*
 * Keeps two maps keyed by container id: the host of every live container, in insertion order, and
 * the engine delegate of those that have one. add and remove change both maps under the instance
 * lock. popUntil works on a snapshot taken under that same lock and finishes the activities above
 * a matching page.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Flutter containers that are alive, in the order they were opened, with the engine delegate
 * each one is bound to.
 */
public final class FlutterContainerRegistry {
    public final LinkedHashMap<String, ContainerHost> hosts = new LinkedHashMap<>();
    /**
     * Holds only containers added with a non-null delegate; FlutterEventBus copies its values to
     * broadcast.
     */
    public final Map<String, EngineDelegate> delegates = new LinkedHashMap<>();

    public synchronized void add(String containerId, ContainerHost host, EngineDelegate delegate) {
        // Adding an id again replaces its host but keeps its first place in the LinkedHashMap.
        hosts.put(containerId, host);
        if (delegate != null) {
            delegates.put(containerId, delegate);
        }
    }

    public synchronized void remove(String containerId) {
        hosts.remove(containerId);
        delegates.remove(containerId);
    }

    /**
     * Closes the containers opened after the newest one showing path; nothing closes when no
     * container shows it.
     */
    public void popUntil(String path) {
        List<ContainerHost> above = new ArrayList<>();
        synchronized (this) {
            List<ContainerHost> stack = new ArrayList<>(hosts.values());
            // Walks from the newest container down; each host passed before a match goes into
            // above.
            for (int i = stack.size() - 1; i >= 0; i--) {
                String hostPath = stack.get(i).getPath();
                // A path matches exactly or followed by a query, e.g. "/goods" matches
                // "/goods?id=1" but not "/goods/list".
                if (hostPath != null && (hostPath.equals(path) || hostPath.startsWith(path + "?"))) {
                    Activity target = stack.get(i).getHostActivity();
                    for (Activity activity : activitiesOf(above)) {
                        // An activity that hosts both an upper container and the matched one is
                        // kept, so the target page stays open.
                        if (activity != target) {
                            activity.finish();
                        }
                    }
                    return;
                }
                above.add(stack.get(i));
            }
        }
    }

    private static List<Activity> activitiesOf(List<ContainerHost> hosts) {
        List<Activity> activities = new ArrayList<>();
        for (ContainerHost host : hosts) {
            Activity activity = host.getHostActivity();
            // Several containers can share one activity, so each activity is listed once and
            // finished once.
            if (activity != null && !activities.contains(activity)) {
                activities.add(activity);
            }
        }
        return activities;
    }
}
