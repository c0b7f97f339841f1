package unnamed

/**
 * Routes of the message screens (resolved by Navigator2 as agmax:// links).
 */
object MsgRoutes {
    /** The notifications of one type; takes the type as the msg_type extra. */
    val noticeListPath = "/msg/notice_type_list"
}
