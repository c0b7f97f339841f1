/*
 * One method: given a Context and a URL, it loads that page early.
 */
package unnamed;

import android.content.Context;

/** Loads a page ahead of its first visit, so it opens from the web cache (WebPagePreloader). */
public interface Preloader {
    void preload(Context context, String url);
}
