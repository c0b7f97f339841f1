/*
 * Supplies one image and one video, of caller-chosen types.
 */
package unnamed;

public interface MediaProvider<Image, Video> {
    Image getImage();

    Video getVideo();
}
