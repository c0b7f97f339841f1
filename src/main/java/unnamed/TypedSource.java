/*
 * Joins a fusable queue with Disposable, so one object can be polled and disposed.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

import io.reactivex.disposables.Disposable;

public interface TypedSource<T> extends QueueFuseable<T>, Disposable {}
