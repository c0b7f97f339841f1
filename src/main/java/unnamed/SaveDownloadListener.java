/*
 * Reports saving a picture to the gallery through a LoadingHost. It shows a loading indicator with
 * the saving text on start, then hides it with a failure or saved-to-gallery toast; progress is
 * ignored.
 */
package unnamed;

import com.zendador.mobile.download.DownloadListener;

public final class SaveDownloadListener implements DownloadListener {
      public final LoadingHost loadingHost;

      public SaveDownloadListener(LoadingHost loadingHost) {
         this.loadingHost = loadingHost;
      }

      /**
       * Hides the indicator first so a failed save does not leave it on screen.
       */
      @Override
      public void onError(String message, Throwable th) {
         this.loadingHost.hideLoading();
         ToastUtils.show(MessageIds.max_download_pic_failed);
      }

      @Override
      public void onProgress(long total, long downloadedLength) {
      }

      @Override
      public void onStart() {
         this.loadingHost.showLoading(ResUtils.getString(MessageIds.max_saving_pic));
      }

      @Override
      public void onSuccess() {
         this.loadingHost.hideLoading();
         ToastUtils.show(MessageIds.max_download_pic_save_gallery);
      }
   }
