/*
 * Takes the RecyclerView that holds the posters; the nullable result lets an implementer report
 * that no capture was made.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A poster list that can draw the card fully in view to a bitmap, for sharing or saving it. */
interface ShareCardProvider {
    fun captureCardBitmap(view: RecyclerView): CardSnapshot?
}
