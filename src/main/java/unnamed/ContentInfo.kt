package unnamed

/**
 * What a file holds, told by ContentChecker from its first bytes: "jpg", "png", "gif", "bmp" or "webp".
 */
class ContentInfo(val type: String)
