package unnamed

/**
 * The unread count of the message tab: the customer-service IM unread (dkf and support dkf) plus
 * the unread notifications. Pages that show it register as UnreadCountListener and are told
 * whenever the IM count changes.
 */
class Analytics private constructor() {
    private val listeners = mutableSetOf<UnreadCountListener>()
    private var dkfUnread = 0
    private var supportDkfUnread = 0
    var notificationUnread = 0

    fun onActivityCreate(listener: UnreadCountListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun onActivityDestroy(listener: UnreadCountListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** The IM badge of the "dkf" channel changed. */
    fun setUnreadBadge(count: Int) {
        dkfUnread = count
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it.unReadCount(dkfUnread, supportDkfUnread) }
    }

    fun reportUnread(dkf: Int, supportDkf: Int) {
        dkfUnread = dkf
        supportDkfUnread = supportDkf
    }

    fun getUnreadCount(): Int = dkfUnread + supportDkfUnread + notificationUnread

    companion object {
        @JvmStatic
        val instance = Analytics()
    }
}
