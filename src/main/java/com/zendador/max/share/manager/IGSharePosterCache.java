/*
 * Keeps one process-wide store of poster bitmaps, captions and poster details. Each entry is
 * addressed by the hashCode of a string key, and a null key maps to 0. Bitmaps sit in an LRU cache
 * bounded by memory, while captions and details live in plain maps that never evict. Callers reach
 * the shared object through getInstance, which creates it on first use, then write with putPoster
 * or putCaption and read with the three getters. Each write fills a slot only when it is empty, so
 * the first stored bitmap, the first titled detail and the first non-empty caption stay in place.
 */
package com.zendador.max.share.manager;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IGSharePosterCache {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built cache; it is
     * written only inside the locked branch of Companion.getInstance.
     */
    public static volatile IGSharePosterCache instance;
    public LruCache<Integer, Bitmap> bitmapCache;
    public HashMap<Integer, String> captions;
    public HashMap<Integer, PosterInfo> posterInfos;
    public static final Companion Companion = new Companion(null);

    public IGSharePosterCache() {
        // maxMemory is in bytes, so this is the heap ceiling in KB; a 512 MB heap gives 524288 and
        // a cache cap of 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Sized in KB: a sixteenth of the maximum heap
        this.bitmapCache = new LruCache<Integer, Bitmap>(maxMemory / 16) {
            // Integer division rounds down, so a bitmap under 1 KB counts as 0, and a 1080 by 1920
            // ARGB_8888 bitmap (8294400 bytes) counts as 8100.
            public int bitmapSizeKb(int key, Bitmap value) {
                return value.getByteCount() / 1024;
            }

            @Override
            public int sizeOf(Integer num, Bitmap bitmap) {
                return bitmapSizeKb(num.intValue(), bitmap);
            }
        };
        this.captions = new HashMap<>();
        this.posterInfos = new HashMap<>();
    }

    public static IGSharePosterCache getInstance() {
        return Companion.getInstance();
    }

    public static final IGSharePosterCache access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(IGSharePosterCache cache) {
        instance = cache;
    }

    public static final class PosterInfo {
        public String imageUrl;
        public String tag;
        public String text;
        public String title;
        public Integer width;
        public Integer height;

        public PosterInfo() {
            // Mask 63 sets all six low bits, so every field takes its default: empty title, text
            // and image URL, width 300, height 240 and a null tag.
            this(null, null, null, null, null, null, 63, null);
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final Integer getHeight() {
            return this.height;
        }

        public final String getTag() {
            return this.tag;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Integer getWidth() {
            return this.width;
        }

        public final String getText() {
            return this.text;
        }

        public final void setWidth(Integer num) {
            this.width = num;
        }

        public final void setHeight(Integer num) {
            this.height = num;
        }

        public final void setText(String value) {
            this.text = value;
        }

        public PosterInfo(String str, String str2, Integer num, Integer num2, String str3, String str4) {
            this.title = str;
            this.text = str2;
            this.width = num;
            this.height = num2;
            this.imageUrl = str3;
            this.tag = str4;
        }

        public PosterInfo(String str, String str2, Integer num, Integer num2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Each set bit of i replaces one argument with its default, from bit 1 for title
            // through bit 32 for tag; for example i = 12 keeps the given strings and uses 300 and
            // 240 for the size.
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? Integer.valueOf(300) : num, (i & 8) != 0 ? Integer.valueOf(240) : num2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? null : str4);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IGSharePosterCache getInstance() {
            IGSharePosterCache iGSharePosterCache = IGSharePosterCache.instance;
            IGSharePosterCache iGSharePosterCache2 = iGSharePosterCache;
            // Checks once without the lock for the fast path and again under it, so two racing
            // first callers still end up with a single cache.
            if (iGSharePosterCache == null) {
                synchronized (this) {
                    IGSharePosterCache iGSharePosterCache3 = IGSharePosterCache.instance;
                    iGSharePosterCache2 = iGSharePosterCache3;
                    if (iGSharePosterCache3 == null) {
                        iGSharePosterCache2 = new IGSharePosterCache();
                        Companion companion = IGSharePosterCache.Companion;
                        IGSharePosterCache.instance = iGSharePosterCache2;
                    }
                }
            }
            return iGSharePosterCache2;
        }
    }

    public final void putPoster(String key, Bitmap bitmap, PosterInfo posterInfo) {
        int hashCode = key != null ? key.hashCode() : 0;
        // An existing bitmap is kept; a new one is stored only when the old entry is missing or
        // was evicted by the size limit.
        if (getBitmap(key) == null) {
            this.bitmapCache.put(Integer.valueOf(hashCode), bitmap);
        }
        PosterInfo posterInfo2 = getPosterInfo(key);
        String title = posterInfo2 != null ? posterInfo2.getTitle() : null;
        // Details are replaced only when none are stored or the stored title is null or empty, so
        // a titled entry is never overwritten.
        if (!(title == null || title.length() == 0)) {
            return;
        }
        this.posterInfos.put(Integer.valueOf(hashCode), posterInfo);
    }

    public final void putCaption(String key, Bitmap bitmap, String newCaption) {
        int hashCode = key != null ? key.hashCode() : 0;
        if (getBitmap(key) == null) {
            this.bitmapCache.put(Integer.valueOf(hashCode), bitmap);
        }
        String caption = getCaption(key);
        // A null newCaption is stored as an empty string, which leaves the slot open for the next
        // non-empty caption.
        if (caption == null || caption.length() == 0) {
            this.captions.put(Integer.valueOf(hashCode), newCaption == null ? "" : newCaption);
        }
    }

    public final Bitmap getBitmap(String key) {
        int hashCode = key != null ? key.hashCode() : 0;
        return this.bitmapCache.get(Integer.valueOf(hashCode));
    }

    public final PosterInfo getPosterInfo(String key) {
        return this.posterInfos.get(Integer.valueOf(key != null ? key.hashCode() : 0));
    }

    public final String getCaption(String key) {
        return this.captions.get(Integer.valueOf(key != null ? key.hashCode() : 0));
    }
}
