package unnamed

/**
 * Routes of the message screens (resolved by Navigator2 as agmax:// links).
 */
object MsgRoutes {
    /** The notifications of one type; takes the type as the msg_type extra. */
    val noticeListPath = "/msg/notice_type_list"

    /** All notification types, each with its newest notification (NoticeListActivity). */
    val allNoticesPath = "/msg/notice_list"

    /** System message settings: push switches per type, customer service (SysMsgNoticeActivity). */
    val sysNoticeSettingsPath = "/msg/sys_notice_settings"

    /** Message settings of the IM tab (IMSettingsActivity). */
    val imSettingsPath = "/msg/im_settings"
}
