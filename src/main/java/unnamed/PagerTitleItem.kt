/*
 * text may be null, so a title can have no text.
 */
package unnamed

/**
 * One tab title of a MagicIndicator pager (PagerTitleAdapter shows its text).
 */
interface PagerTitleItem {
    val text: CharSequence?
}
