package unnamed

/**
 * Lazily created API service for a base URL, under the name the view models use as a property
 * delegate.
 */
typealias ServiceCreator<R> = ReflectiveLazy<R>
