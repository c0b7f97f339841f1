package unnamed

/**
 * Texts and agreement style of one carrier one-key page (login or binding).
 */
class OneKeyConfig(val title: String, val subtitle: String, val logBtnText: String, val authStyle: AuthPageStyle)
