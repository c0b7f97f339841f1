/*
 * Five placement modes a popup can take: centered, at the bottom, attached to a view, as an image
 * viewer, or at a given position.
 */
package unnamed;

public enum PopupPosition {
    Center,
    Bottom,
    AttachView,
    ImageViewer,
    Position
}
