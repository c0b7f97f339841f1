package unnamed

/** A StrictMode violation the crash task forwards to Crashes, with the violation's class and message. */
class StrictModeException(errorMessage: String?) : RuntimeException(errorMessage)

/** A heap analysis report after an out-of-memory, forwarded to Crashes under its report name. */
class OomReportException(message: String?) : RuntimeException(message)
