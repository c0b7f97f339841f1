package unnamed

/**
 * A page whose opening time is measured: its name and the requests it waits for.
 */
class PageConfig(val name: String, val apis: List<ApiEntry>)

/**
 * A request of a measured page: a full url or a gateway path; type 0 marks a gateway path.
 */
class ApiEntry(val url: String, val type: Int = 1)
