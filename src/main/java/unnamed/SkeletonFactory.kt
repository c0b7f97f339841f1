/*
 * Every create-style call, under whichever name and including Builder.create, returns a new
 * SkeletonHelper for the creator. Companion, instance and builder all return this same object for
 * Java callers. viewCreator is a static var that stays null until set, and then no default views
 * exist.
 */
package unnamed

/**
 * Makes [SkeletonHelper]s. [viewCreator] is the app-wide default (set at start-up by
 * StateViewInitTask) for the states a page's own creator has no view for.
 */
object SkeletonFactory {
    @JvmStatic
    var viewCreator: ViewCreator? = null

    @JvmField
    val Companion: SkeletonFactory = this

    @JvmStatic
    val instance: SkeletonFactory
        get() = this

    @JvmStatic
    val builder: SkeletonFactory
        get() = this

    @JvmStatic
    fun create(creator: ViewCreator?): SkeletonHelper = SkeletonHelper(creator)

    @JvmStatic
    fun with(creator: ViewCreator?): SkeletonHelper = create(creator)

    @JvmStatic
    fun builder(creator: ViewCreator?): SkeletonHelper = create(creator)

    @JvmStatic
    fun getBuilder(creator: ViewCreator?): SkeletonHelper = create(creator)

    @JvmStatic
    fun wrap(creator: ViewCreator?): SkeletonHelper = create(creator)

    object Builder {
        @JvmStatic
        fun create(creator: ViewCreator?): SkeletonHelper = SkeletonHelper(creator)
    }
}
