/*
 * Holds target width and height, a Bitmap compression format and quality, and an output directory
 * and file name, exposed both as public mutable fields and through getters.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageCompressConfig {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String directory;
    public String fileName;

    /**
     * Stores six arguments as given, with no checks on size, quality range or null strings; marker
     * is accepted but not kept.
     */
    public ImageCompressConfig(int width, int height, Bitmap.CompressFormat format,
                               int quality, String directory, String fileName,
                               IntTriple marker) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.directory = directory;
        this.fileName = fileName;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirectory() {
        return directory;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
