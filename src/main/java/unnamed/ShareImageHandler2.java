/*
 * Holds a poster bitmap and share settings filled in through setters, and on save first asks for
 * storage write permission. Once permission is granted, the bitmap gets a background and 12dp
 * rounded corners. It is then saved to the gallery for DOWNLOAD_FILE, shared to the WeChat session
 * scene for WECHAT, and to the timeline scene otherwise. A successful save shows a toast, calls
 * the listener with the share type and POSTER, and records a tracking event.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zendador.max.share.utils.ShareContentType;
import com.zendador.max.share.utils.SharePlatform;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShareImageHandler2 {
    public ResultListener4 listener;
    public Bitmap bitmap;
    public String title;
    public SharePlatform shareType;
    public Integer index;
    public String url;

    public final Integer getIndex() {
        return this.index;
    }

    /**
     * onDenied is empty, so a refused permission ends the flow with no callback or message.
     */
    public void requestPermission(String s, ResultProducer<Unit> resultProducer) {
        PermissionUtils2.createPermissionRequester(AppContextHolder.getContext()).addPermissions(s).setCallback(new PermissionCallback() {
            public void onGranted(java.util.List<String> permissions) { resultProducer.invoke(); }
            public void onDenied(java.util.List<String> permissions) {}
        }).request();
    }

    public void save() {
        saveBitmap();
    }

    public final void saveBitmap() {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new SaveBitmapAction());
    }

    /**
     * Zero-argument lambda that reads the outer fields only when invoked, so setters called before
     * the permission result still take effect.
     */
    private final class SaveBitmapAction extends Lambda implements ResultProducer {
        SaveBitmapAction() {
            super(0);
        }

        public Object invoke() {
            invokeInternal();
            return Unit.INSTANCE;
        }

        private void invokeInternal() {
            Bitmap result = getBitmap();
            // A null bitmap makes the whole action do nothing, with no toast or callback.
            if (result != null) {
                BitmapCropper bitmapCropper = new BitmapCropper(result);
                // 裁剪
                float radius = DensityUtils.dp(12);
                // The background colour is applied first, and then the result is passed to a
                // second cropper that rounds all four corners with the same radius.
                Bitmap crop = new BitmapCropper(bitmapCropper.withBackground(DensityUtils.getColor(ColorRes2.ICON_ID))).roundCorners(radius, radius, radius, radius);

                if (ShareImageHandler2.this.getShareType() == SharePlatform.DOWNLOAD_FILE) {
                    // Saved as PNG at quality 100; a null return counts as failure and shows the
                    // other toast.
                    if (BitmapUtils.saveToGallery(crop, Bitmap.CompressFormat.PNG, 100, false) != null) {
                        ToastUtils.show(ResourceIdsC.resId33);

                        SharePlatform shareType = ShareImageHandler2.this.getShareType();
                        // Only this download branch reports to the listener and the tracker; the
                        // WeChat branches report nothing here.
                        if (shareType != null) {
                            // 回调监听器并记录埋点
                            ResultListener4 listener = ShareImageHandler2.this.getListener();
                            if (listener != null) {
                                listener.onResult(shareType, ShareContentType.POSTER);
                            }

                            // 记录埋点
                            TrackingHelper tracker = TrackingHelper.INSTANCE;
                            String title = ShareImageHandler2.this.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            Integer index = ShareImageHandler2.this.getIndex();
                            // A missing title or url becomes "" and a missing index becomes -1,
                            // e.g. a null index gives trackPosterType(title, -1, url).
                            int indexValue = (index != null) ? index : -1;

                            String id = ShareImageHandler2.this.getUrl();
                            tracker.trackPosterType(title, indexValue, id != null ? id : "");
                        }
                    } else {
                        ToastUtils.show(ResourceIdsC.resId01);
                    }
                } else if (ShareImageHandler2.this.getShareType() == SharePlatform.WECHAT) {
                    WeChatShareHelper.INSTANCE.shareBitmap(crop, WeChatShareHelper.INSTANCE.getSessionScene());
                } else {
                    // Every other share type, including null, goes to the timeline scene.
                    WeChatShareHelper.INSTANCE.shareBitmap(crop, WeChatShareHelper.INSTANCE.getTimelineScene());
                }
            }
        }
    }


    public final String getUrl() {
        return this.url;
    }


    public final ResultListener4 getListener() {
        return this.listener;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final SharePlatform getShareType() {
        return this.shareType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setListener(ResultListener4 listener) {
        this.listener = listener;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setShareType(SharePlatform shareType) {
        this.shareType = shareType;
    }

    public final void setIndex(Integer index) {
        this.index = index;
    }
}
