/*
 * Java calls it as PopupSizes.applyMaxSize(group, maxWidth, maxHeight); a group without layout
 * params is left alone.
 */
@file:JvmName("PopupSizes")

package unnamed

import android.view.ViewGroup

/**
 * Caps the popup content's size at the popup's largest width and height; 0 leaves a side free.
 */
fun ViewGroup.applyMaxSize(maxWidth: Int, maxHeight: Int) {
    val params = layoutParams ?: return
    // A negative size (MATCH_PARENT or WRAP_CONTENT) also takes the cap, so WRAP_CONTENT with
    // maxWidth 600 becomes 600, while 400 stays.
    if (maxWidth > 0 && (params.width < 0 || params.width > maxWidth)) {
        params.width = maxWidth
    }
    if (maxHeight > 0 && (params.height < 0 || params.height > maxHeight)) {
        params.height = maxHeight
    }
    // Setting layoutParams again makes the view lay out anew.
    layoutParams = params
}
