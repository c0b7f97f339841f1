/*
 * Bottom dialog 120dp tall with two clickable text views. textView only dismisses. textView2
 * dismisses and passes the "url" argument set by Companion.newInstance to PictureDownloader, then
 * shows a success or failure toast.
 */
package com.zendador.max.common.webview.view;

import android.os.Bundle;
import android.view.View;

import com.zendador.max.common.databinding.BaseImageDownloaderBinding;
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.mobile.download.DownloadListener;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.DensityUtils;
import unnamed.MessageIds;
import unnamed.PictureDownloader;
import unnamed.ToastUtils;

public final class ImageDownloadDialog extends GuangBaseBottomDialogFragment<BaseImageDownloaderBinding> implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    @Override
    public int getHeight() {
        return DensityUtils.dp2px(120);
    }

    @Override
    public BaseImageDownloaderBinding initViewBinding() {
        return BaseImageDownloaderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getViewBinding().textView.setOnClickListener(this);
        getViewBinding().textView2.setOnClickListener(this);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Stores url under the "url" argument key that onClick reads back; a null or empty value
         * makes the download click just dismiss.
         */
        public final ImageDownloadDialog newInstance(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ImageDownloadDialog fragment = new ImageDownloadDialog();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @AutoTrackInstrumented
    public void onClick(View view) {
        // The click is reported to tracking before it is handled.
        AutoTrackHelper.trackViewOnClick(view);
        // A null view gives a null id, so neither branch matches and the click does nothing.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id.intValue() == getViewBinding().textView.getId()) {
            dismiss();
        } else if (id != null && id.intValue() == getViewBinding().textView2.getId()) {
            Bundle arguments = getArguments();
            String url = arguments != null ? arguments.getString("url") : null;
            if (url == null || url.length() == 0) {
                dismiss();
                return;
            }
            // The dialog is closed before the download starts, so the outcome is reported only
            // through toasts.
            dismiss();
            PictureDownloader.INSTANCE.download(url, new DownloadListener() {
                // Start and progress events are ignored; only the final outcome is shown.
                public void onStart() {
                }

                public void onProgress(long progress, long total) {
                }

                public void onSuccess() {
                    ToastUtils.showToast(MessageIds.DOWNLOAD_SUCCESS);
                }

                public void onError(String error, Throwable throwable) {
                    ToastUtils.showToast(MessageIds.DOWNLOAD_FAILED);
                }
            }, true, null);
        }
    }
}
