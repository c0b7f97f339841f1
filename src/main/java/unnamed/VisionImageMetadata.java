/*
 * Immutable description of one image frame. getDelegate translates the int codes into enum values
 * and packs everything into a new request proto wrapped by ProtoWrapper. Width, height, rotation,
 * timestamp and sequence pass through unchanged and unchecked, and each call builds a fresh
 * request.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.o00OOO0;
import com.google.android.gms.internal.mlkit_vision_common.o00OOO0O;

/**
 * Metadata information for an image or video frame.
 */
public final class VisionImageMetadata implements FrameMetadata {

    /**
     * The format of an image input.
     */
    public final int format;

    /**
     * The data type of the metadata's underlying frame.
     */
    public final int dataType;

    /**
     * The width of the underlying frame.
     */
    public final int width;

    /**
     * The height of the underlying frame.
     */
    public final int height;

    /**
     * The rotation of the underlying frame.
     */
    public final int rotation;

    /**
     * The timestamp of the underlying frame.
     */
    public final long timestamp;

    /**
     * The sequence number of the underlying frame.
     */
    public final int sequence;

    @Override
    public final ProtoWrapper getDelegate() {
        int format = this.format;
        int dataType = this.dataType;
        int width = this.width;
        int height = this.height;
        int rotation = this.rotation;
        int sequence = this.sequence;
        long timestamp = this.timestamp;

        FrameMetadataBuilder it = new FrameMetadataBuilder();
        o00OOO0 imageFormat;
        // Only the five listed codes map to a named format; for example 17 gives NV21 and 35 gives
        // YUV_420_888. Any other value, including 0, becomes UNKNOWN_FORMAT.
        switch (format) {
            case -1:
                imageFormat = o00OOO0.BITMAP;
                break;
            case 16:
                imageFormat = o00OOO0.NV16;
                break;
            case 17:
                imageFormat = o00OOO0.NV21;
                break;
            case 35:
                imageFormat = o00OOO0.YUV_420_888;
                break;
            case 842094169:
                imageFormat = o00OOO0.YV12;
                break;
            default:
                imageFormat = o00OOO0.UNKNOWN_FORMAT;
                break;
        }
        it.setFormat(imageFormat);
        o00OOO0O imageDataType;
        // Codes 1 to 4 map to BITMAP, BYTEARRAY, BYTEBUFFER and FILEPATH. Every other value,
        // including 0 and negatives, falls to ANDROID_MEDIA_IMAGE, not to an unknown type.
        switch (dataType) {
            case 1:
                imageDataType = o00OOO0O.BITMAP;
                break;
            case 2:
                imageDataType = o00OOO0O.BYTEARRAY;
                break;
            case 3:
                imageDataType = o00OOO0O.BYTEBUFFER;
                break;
            case 4:
                imageDataType = o00OOO0O.FILEPATH;
                break;
            default:
                imageDataType = o00OOO0O.ANDROID_MEDIA_IMAGE;
                break;

        }
        it.setDataType(imageDataType);
        it.setWidth(width);
        it.setHeight(height);
        it.setRotation(rotation);
        it.setTimestamp(timestamp);
        it.setSequence(sequence);
        // The built frame metadata is the only thing this method sets on the request.
        FrameMetadataProto frameMetadata = it.build();
        RequestProto request = new RequestProto();

        request.setFrameMetadata(frameMetadata);
        return ProtoWrapper.create(request);
    }

    /**
     * No argument is validated. Codes outside the switches are kept as given and are only mapped
     * to defaults in getDelegate.
     */
    public VisionImageMetadata(int format, int dataType, int width, int height, int rotation, long timestamp,
            int sequence) {
        this.format = format;
        this.dataType = dataType;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
        this.sequence = sequence;
    }
}
