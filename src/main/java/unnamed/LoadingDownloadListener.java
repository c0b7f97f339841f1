/*
 * Reports a picture download through a LoadingHost. It shows a loading indicator with the
 * downloading text on start, then hides it with a failure or success toast; progress updates are
 * ignored.
 */
package unnamed;

import com.zendador.mobile.download.DownloadListener;

public final class LoadingDownloadListener implements DownloadListener {
      public final LoadingHost loadingHost;

      public LoadingDownloadListener(LoadingHost loadingHost) {
         this.loadingHost = loadingHost;
      }

      /**
       * Hides the indicator before the toast so a failed download does not leave it showing.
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
         this.loadingHost.showLoading(ResUtils.getString(MessageIds.max_downloading_pic));
      }

      @Override
      public void onSuccess() {
         this.loadingHost.hideLoading();
         ToastUtils.show(MessageIds.max_download_pic_success);
      }
   }
