package unnamed

/** A poster drawn from the material: its image file, and its card type (tracked with the share). */
data class PosterInfo(val posterPath: String?, val poster: Int)
