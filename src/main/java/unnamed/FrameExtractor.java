/*
 * Reads one video's size, rotation and duration with MediaMetadataRetriever and grabs its first
 * frame, scaled down to fit a maximum box. extractFrame opens the source from a Uri, delegates to
 * extractMetadataAndFrame, and always releases the retriever afterwards. Both methods block and
 * refuse to run on the main thread. Numeric metadata is parsed through parseIntOrDefault, so
 * missing values become defaults rather than errors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import kotlin.Unit;

/**
 * 视频帧提取器.
 */
public final class FrameExtractor {

    public static final FrameExtractor instance = new FrameExtractor();

    /**
     * Default-argument helper. Bit 1 of mask replaces clause with null, and bit 2 replaces the
     * default with 0; marker is ignored. For example, mask 3 calls parseIntOrDefault(null, 0),
     * which returns 0.
     */
    public static int parseIntOrDefault$default(FrameExtractor extractor, String clause, int default1, int mask, Object marker) {
        return extractor.parseIntOrDefault((mask & 1) != 0 ? null : clause, (mask & 2) != 0 ? 0 : default1);
    }

    // Memo: 这里会阻塞当前线程
    public final Result extractFrame(Context context, Uri uri, final int maxWidth, final int maxHeight) throws Exception {
        ParamChecks.checkNotNullParameter(context, "context");
        ParamChecks.checkNotNullParameter(uri, "uri");

        // The call is rejected when the current thread's looper is the main looper, because
        // retrieval can block for a long time.
        boolean isMainThread = ParamChecks.areEqual(Looper.getMainLooper(), Looper.myLooper());
        if (isMainThread) {
            throw new IllegalStateException("不能要主线程调用这个方法");
        } else {
            Result extractMetadataAndFrame = null;
            MediaMetadataRetriever retriever = null;

            // Any Throwable here yields a null result. This includes the size checks in
            // extractMetadataAndFrame, so a maxWidth or maxHeight of 0 returns null instead of
            // throwing.
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, uri);
                extractMetadataAndFrame = extractMetadataAndFrame(maxWidth, maxHeight, retriever);
            } catch (Throwable ignore) {
                // 提取失败时返回 null
                extractMetadataAndFrame = null;
            } finally {
                // The retriever is released in finally even after a failure. Errors from release
                // are caught so they cannot escape and replace the return value. The Outcome
                // values are discarded.
                try {
                    Outcome.Companion companion = Outcome.companionObject;

                    Unit released;
                    if (retriever == null) {
                        released = null;
                    } else {
                        retriever.release();
                        released = Unit.INSTANCE;
                    }
                    Outcome.of(released);
                } catch (Throwable tr) {
                    Outcome.Companion companion = Outcome.companionObject;
                    Outcome.of(OutcomeKt.createFailure(tr));
                }
            }

            return extractMetadataAndFrame;
        }
    }

    // Memo: 这里会阻塞当前线程
    public final Result extractMetadataAndFrame(int maxWidth, int maxHeight, MediaMetadataRetriever retriever) throws Exception {
        ParamChecks.checkNotNullParameter(retriever, "retriever");

        boolean isMainThread = ParamChecks.areEqual(Looper.getMainLooper(), Looper.myLooper());
        if (isMainThread) {
            throw new IllegalStateException("不能要主线程调用这个方法");
        } else if (maxWidth <= 0) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (maxHeight <= 0) {
            throw new IllegalStateException("Check failed.".toString());
        } else {
            Result frameMetadata = new Result();
            String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Bitmap frame = null;

            // A missing or non-numeric width, height or rotation becomes 0.
            int width = parseIntOrDefault(extractMetadata, 0);
            int height = parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
            int rotation = parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // The duration stays -1 when the key is absent or its text does not parse as a long.
            long duration = -1L;

            if (durationString != null) {
                Long parsedDuration = StringUtils.parseLongOrNull(durationString);
                if (parsedDuration != null) {
                    duration = parsedDuration;
                }
            }

            frameMetadata.setDuration(duration);

            // 旋转 90/270 度时交换宽高
            if (rotation == 90 || rotation == 270) {
                // Example: a 1920x1080 stream with rotation 90 is treated as 1080x1920, the size
                // as it is displayed.
                int swap = height;
                height = width;
                width = swap;
            }
            frameMetadata.setWidth(width);
            frameMetadata.setHeight(height);

            // 按视频宽高比缩小目标尺寸
            if (width > 0 && height > 0) {
                // Example: for 1920x1080 with a 480x480 box, 1080*480/1920 = 270 fits, so the
                // target becomes 480x270. For 1080x1920, 1920*480/1080 = 853 is too tall, so the
                // width becomes 1080*480/1920 = 270, giving 270x480. Integer division truncates.
                // When a dimension is 0, the box is used unchanged.
                if (maxWidth < width && height * maxWidth / width <= maxHeight) {
                    maxHeight = height * maxWidth / width;
                } else if (maxHeight < height) {
                    maxWidth = width * maxHeight / height;
                }
            }

            // An OutOfMemoryError while decoding leaves frame null, but the metadata result is
            // still returned.
            try {
                Bitmap scaled;
                // On API 27 and above, the platform scales the frame at time 0 using option 0
                // (OPTION_PREVIOUS_SYNC).
                if (Build.VERSION.SDK_INT >= 27) {
                    scaled = retriever.getScaledFrameAtTime(0L, 0, maxWidth, maxHeight);
                } else {
                    // Older APIs decode the full-size frame and scale it only when it exceeds the
                    // target. The original bitmap is recycled once the scaled copy exists.
                    scaled = retriever.getFrameAtTime(0L, 0);
                    if (scaled != null && (width > maxWidth || height > maxHeight)) {
                        Bitmap resized = Bitmap.createScaledBitmap(scaled, maxWidth, maxHeight, false);
                        scaled.recycle();
                        scaled = resized;
                    }
                }
                frame = scaled;
            } catch (OutOfMemoryError ignore) {
            }

            frameMetadata.setFrame(frame);
            return frameMetadata;
        }
    }

    /**
     * Returns default1 when clause is null or does not parse as an int, otherwise the parsed
     * value.
     */
    public final int parseIntOrDefault(String clause, int default1) {
        int value = default1;
        if (clause != null) {
            Integer parsed = StringUtils.parseIntOrNull(clause);
            if (parsed != null) {
                value = parsed;
            }
        }

        return value;
    }

    public static final class Result {
        public Bitmap frame;

        public final void setHeight(int height) {
        }

        public final void setWidth(int width) {
        }

        public final void setDuration(long duration) {
        }

        public final Bitmap getFrame() {
            return this.frame;
        }

        public final void setFrame(Bitmap frame) {
            this.frame = frame;
        }
    }
}
