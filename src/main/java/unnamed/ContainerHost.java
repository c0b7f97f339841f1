/*
 * Declares what a plugin can read from its Flutter container: the activity, the result-starting
 * target, the lifecycle, the id, the route path and the action dispatcher.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * What a Flutter container (a page or fragment showing a Flutter route) offers the plugins bound
 * to it: its activity, the object that starts pages for results, its lifecycle, its id and route
 * path, and the dispatcher of the native actions it serves.
 */
public interface ContainerHost {

    Activity getHostActivity();

    Object getHostTarget();

    Lifecycle getHostLifecycle();

    String getContainerId();

    String getPath();

    CallDispatcher getCallDispatcher();
}
