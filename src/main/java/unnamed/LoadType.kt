/*
 * Marker types with no state: each request type is a single object, so callers compare it by
 * identity or with a when over the objects.
 */
package unnamed

/**
 * Which page states a BaseVm request shows (see BaseVm.execute): [DefaultLoading] shows loading,
 * then the empty or fail page; [LoadingIndicator] shows loading and keeps the content on an empty
 * answer or a failure; [PlaceholderEmpty] shows the skeleton, then the empty or fail page;
 * [DefaultEmpty] shows the content whatever comes; [DefaultNone] leaves the page state as it is.
 */
abstract class LoadType

object DefaultLoading : LoadType()

object LoadingIndicator : LoadType()

object PlaceholderEmpty : LoadType()

object DefaultNone : LoadType()
