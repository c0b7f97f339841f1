/*
 * Static helpers for a picture preview screen. Download and save hand a non-empty URL to
 * PictureDownloader with a listener that drives the given LoadingHost. getPreviewEntry and
 * setPreviewEntry pass an entry through a fragment's arguments under the keys url and
 * SHOW_DOWNLOAD, and showSavePopup opens GuangPicSavePop with a callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.widget.GuangPicSavePop;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MediaPreviewHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final void downloadPicture(String url, LoadingHost loadingHost) {
            // A null or empty URL returns without starting a download, so no indicator or toast
            // appears.
            if (!(url == null || url.length() == 0)) {
                PictureDownloader.INSTANCE.download(url, new LoadingDownloadListener(loadingHost), true, null);
            }
        }

        /**
         * Returns null when the fragment has no arguments. Otherwise it rebuilds a picture entry
         * from only the stored URL and the show-download flag (default true), so no other field of
         * the saved entry comes back.
         */
        public final GuangPreviewEntry getPreviewEntry(Fragment fragment) {
            GuangPreviewEntry guangPreviewEntry;
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                String string = arguments.getString("url");
                boolean showDownload = arguments.getBoolean("SHOW_DOWNLOAD", true);
                String url = string;
                guangPreviewEntry = new GuangPreviewEntry(url, GuangPreviewEntry.ITEM_PIC, null, null, false, null, showDownload);
            } else {
                guangPreviewEntry = null;
            }
            return guangPreviewEntry;
        }

        public final void saveImage(String url, LoadingHost loadingHost) {
            if (!(url == null || url.length() == 0)) {
                PictureDownloader.INSTANCE.saveToGallery(AppContextHolder.getApplication(), url, new SaveDownloadListener(loadingHost), true);
            }
        }

        /**
         * Replaces the whole argument bundle. A null entry stores a null URL and a true flag,
         * which getPreviewEntry reads back as an entry with a null URL.
         */
        public final void setPreviewEntry(Fragment fragment, GuangPreviewEntry guangPreviewEntry) {
            Bundle bundle = new Bundle();
            bundle.putString("url", guangPreviewEntry != null ? guangPreviewEntry.getUrl() : null);
            bundle.putBoolean("SHOW_DOWNLOAD", guangPreviewEntry != null ? guangPreviewEntry.getShowDownloadIcon() : true);
            fragment.setArguments(bundle);
        }

        public final void showSavePopup(Fragment fragment, String url, Function1<? super String, Unit> function1) {
            GuangPicSavePop.launcher.show(fragment, url, function1);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
