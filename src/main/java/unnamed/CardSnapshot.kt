package unnamed

import android.graphics.Bitmap

/** A poster card's snapshot: the card drawn to a bitmap, and the card's poster type. */
typealias CardSnapshot = Pair<Bitmap, Int>
