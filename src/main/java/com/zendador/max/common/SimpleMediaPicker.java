/*
 * Bottom popup that lets the user start a camera capture or an album pick, configured by a
 * Request. Companion.show wraps a new instance in an XPopup builder. getPopupHeight and initData
 * read request.source to size the sheet and to decide which buttons and which divider are visible.
 * A click starts the matching AlbumLauncher or ImageLoaderFactory flow and dismisses the popup
 * right away. The static handlers later turn the returned files into a Uri list for onResult, or
 * call onCancel.
 */
package com.zendador.max.common;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.databinding.BaseMediaPickerBinding;
import com.zendador.max.common.ui.GuangBaseBottomPopView;
import com.yanzhenjie.album.AlbumCameraFile;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.CropConfig;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumLauncher;
import unnamed.ImageLoaderFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.collections.CollectionsKt;
import unnamed.MediaPickerIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import unnamed.ResultProducer;
import kotlin.Unit;

/**
 * 选择相册或者照相
 */
@SuppressLint("ViewConstructor")
public final class SimpleMediaPicker extends GuangBaseBottomPopView<BaseMediaPickerBinding> implements View.OnClickListener {
    /**
     * Shared instance through which callers reach show and showWithDefaults.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * This is read at click time, so changes made to the same Request object after show are seen
     * by later clicks.
     */
    public final Request request;
    public final Function1<ArrayList<Uri>, Unit> onResult;
    public final ResultProducer<Unit> onCancel;

    @Keep
    public static final class Request {
        /**
         * In onClick, 2 routes to image() capture or to the file loader, and 1 routes to video()
         * capture or to the preview loader. With any other value, a camera or album click starts
         * nothing but still dismisses the popup.
         */
        private int mediaType;

        /**
         * initData checks this list only for the values 1 and 2. getPopupHeight uses only its
         * size, so [2, 2] gives the tall sheet with a single button.
         */
        private List<Integer> source;

        /**
         * A value of 1 selects the single-choice builders. Any other value selects the
         * multi-choice builders and is passed to them as the limit.
         */
        private int maxSize;

        private int columeCount;

        private boolean needFinishAcitivy;

        private CropConfig cropConfig;

        private boolean needCrop;

        private boolean needCreateThumbnail;

        private boolean hasCamera;

        /**
         * Defaults: media type 2, both sources, one item, four columns and needFinishAcitivy true.
         * The crop, thumbnail and camera flags stay false, and cropConfig stays null.
         */
        public Request() {
            this.mediaType = 2;
            this.source = CollectionsKt.listOf(new Integer[]{1, 2});
            this.maxSize = 1;
            this.columeCount = 4;
            this.needFinishAcitivy = true;
        }

        public final int getColumeCount() {
            return this.columeCount;
        }

        public final CropConfig getCropConfig() {
            return this.cropConfig;
        }

        public final boolean getHasCamera() {
            return this.hasCamera;
        }

        public final int getMaxSize() {
            return this.maxSize;
        }

        public final int getMediaType() {
            return this.mediaType;
        }

        public final boolean getNeedCreateThumbnail() {
            return this.needCreateThumbnail;
        }

        public final boolean getNeedCrop() {
            return this.needCrop;
        }

        public final boolean getNeedFinishAcitivy() {
            return this.needFinishAcitivy;
        }

        public final List<Integer> getSource() {
            return this.source;
        }

        public final void setColumeCount(int columns) {
            this.columeCount = columns;
        }

        public final void setCropConfig(CropConfig cropConfig) {
            this.cropConfig = cropConfig;
        }

        public final void setHasCamera(boolean hasCamera) {
            this.hasCamera = hasCamera;
        }

        public final void setMaxSize(int maxSize) {
            this.maxSize = maxSize;
        }

        public final void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public final void setNeedCreateThumbnail(boolean needCreateThumbnail) {
            this.needCreateThumbnail = needCreateThumbnail;
        }

        public final void setNeedCrop(boolean needCrop) {
            this.needCrop = needCrop;
        }

        public final void setNeedFinishAcitivy(boolean needFinishAcitivy) {
            this.needFinishAcitivy = needFinishAcitivy;
        }

        public final void setSource(List<Integer> list) {
            this.source = list;
        }
    }

    @SuppressWarnings("unchecked")
    public SimpleMediaPicker(FragmentActivity act, final Request request, final Function1<? super ArrayList<Uri>, Unit> onResult, final ResultProducer<Unit> onCancel) {
        super(act);
        this.request = request;
        // The cast only narrows the wildcard type argument so the field can be invoked with an
        // ArrayList<Uri>. It adds no runtime check.
        this.onResult = (Function1<ArrayList<Uri>, Unit>) (Function1) onResult;
        this.onCancel = onCancel;
    }

    // Result and cancel handlers used by the picker callbacks below.

    public static final void onCameraCaptured(SimpleMediaPicker picker, AlbumCameraFile file) {
        // The single captured file becomes a one-element list, so onResult receives an ArrayList
        // from every flow.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(file.getUri());
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onCameraCancelled(SimpleMediaPicker picker, String message) {
        // The launcher's message is dropped, because the cancel callback takes no arguments.
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onAlbumSelected(SimpleMediaPicker picker, ArrayList<AlbumFile> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AlbumFile file : files) {
            // Entries whose path is null are skipped, so the delivered list can be shorter than
            // files or even empty. An empty result still goes to onResult, not to onCancel.
            Uri uri = file.getPath() == null ? null : Uri.fromFile(new File(file.getPath()));
            if (uri != null) {
                uris.add(uri);
            }
        }
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onGalleryCancelled(SimpleMediaPicker picker, String message) {
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onCameraPhotoTaken(SimpleMediaPicker picker, AlbumCameraFile file) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(file.getUri());
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onPhotoCancelled(SimpleMediaPicker picker, String message) {
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onPickedList(SimpleMediaPicker picker, ArrayList<AlbumFile> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AlbumFile file : files) {
            // Same path-to-Uri conversion as onAlbumSelected, with the same skipping of null
            // paths.
            Uri uri = file.getPath() == null ? null : Uri.fromFile(new File(file.getPath()));
            if (uri != null) {
                uris.add(uri);
            }
        }
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onPhotosChosen(SimpleMediaPicker picker, ArrayList<AlbumFile> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AlbumFile file : files) {
            // Same conversion, used for the multi-choice file loader.
            Uri uri = file.getPath() == null ? null : Uri.fromFile(new File(file.getPath()));
            if (uri != null) {
                uris.add(uri);
            }
        }
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onPickDismissed(SimpleMediaPicker picker, String message) {
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onPickCancelled(SimpleMediaPicker picker, String message) {
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onPhotosSelected(SimpleMediaPicker picker, ArrayList<AlbumFile> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AlbumFile file : files) {
            // Same conversion, used for the single-choice preview loader.
            Uri uri = file.getPath() == null ? null : Uri.fromFile(new File(file.getPath()));
            if (uri != null) {
                uris.add(uri);
            }
        }
        Function1<ArrayList<Uri>, Unit> callback = picker.onResult;
        if (callback != null) {
            callback.invoke(uris);
        }
    }

    public static final void onAlbumCancelled(SimpleMediaPicker picker, String message) {
        ResultProducer<Unit> callback = picker.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public BaseMediaPickerBinding initViewBinding() {
        // Inflated with the host activity's inflater and no parent; the base popup view is left to
        // attach the result.
        return BaseMediaPickerBinding.inflate(getActivity().getLayoutInflater());
    }

    @Override
    public int getPopupHeight() {
        // The default source [1, 2] has size 2 and gives 178 dp. A one-entry list such as [1]
        // gives 122 dp, matching the single visible button.
        if (this.request.getSource().size() == 2) {
            return DensityUtils.dp(178);
        }
        else {
            return DensityUtils.dp(122);
        }
    }

    @Override
    public void initData() {
        boolean hasAlbum = this.request.getSource().contains(2);
        boolean hasCamera = this.request.getSource().contains(1);
        // Source value 2 controls textView and value 1 controls textView2.
        getViewBinding().textView.setVisibility(hasAlbum ? View.VISIBLE : View.GONE);
        getViewBinding().textView2.setVisibility(hasCamera ? View.VISIBLE : View.GONE);
        // The divider firstView shows only when both buttons do. For example, source [2] shows
        // textView alone and hides textView2 and firstView.
        getViewBinding().firstView.setVisibility(hasCamera && hasAlbum ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        // All three views share this listener. onClick tells them apart by view id, so these views
        // must carry the MediaPickerIds ids.
        getViewBinding().textView2.setOnClickListener(this);
        getViewBinding().textView.setOnClickListener(this);
        getViewBinding().textView3.setOnClickListener(this);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(final View view) {
        // The click is recorded for analytics before it is dispatched.
        AutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        if (id == MediaPickerIds.actionCamera) {
            if (this.request.getMediaType() == 2) {
                // Only this image capture receives the crop settings. The video branch below
                // ignores needCrop and cropConfig.
                AlbumLauncher.camera(getActivity()).image().setCrop(this.request.getNeedCrop(), this.request.getCropConfig()).onResult(file -> onCameraCaptured(SimpleMediaPicker.this, file)).onCancel(message -> onCameraCancelled(SimpleMediaPicker.this, message)).start();
            } else if (this.request.getMediaType() == 1) {
                AlbumLauncher.camera(getActivity()).video().onResult(file -> onCameraPhotoTaken(SimpleMediaPicker.this, file)).onCancel(message -> onPhotoCancelled(SimpleMediaPicker.this, message)).start();
            }
            // Dismissed right after the flow starts, without waiting for its result. The lambdas
            // hold this picker, so its callbacks still fire after dismissal.
            this.dismiss();
        } else if (id == MediaPickerIds.actionAlbum) {
            int maxSize = this.request.getMaxSize();
            if (this.request.getMediaType() == 2) {
                if (maxSize == 1) {
                    // Request fields go to the builder as they are, with the column count passed
                    // through setLevel. The result goes to onPickedList and a cancel goes to
                    // onPickDismissed.
                    ImageLoaderFactory.newFileLoader(getActivity()).getSingle().setDebug(this.request.getNeedCreateThumbnail()).setLogging(this.request.getNeedFinishAcitivy()).setCrop(this.request.getNeedCrop(), this.request.getCropConfig()).setLevel(this.request.getColumeCount()).setEnabled(this.request.getHasCamera()).setResultCallback(result -> onPickedList(SimpleMediaPicker.this, result)).setCancelCallback(message -> onPickDismissed(SimpleMediaPicker.this, message)).startAlbum();
                } else {
                    // Multi-choice uses maxSize as the limit count. For example, maxSize 9 passes
                    // 9, while maxSize 1 would have taken the single branch above.
                    ImageLoaderFactory.newFileLoader(getActivity()).getMultiple().setDebug(this.request.getNeedCreateThumbnail()).setLogging(this.request.getNeedFinishAcitivy()).setCrop(this.request.getNeedCrop(), this.request.getCropConfig()).setLimitCount(maxSize).setEnabled(this.request.getHasCamera()).setLevel(this.request.getColumeCount()).setResultCallback(result -> onPhotosChosen(SimpleMediaPicker.this, result)).setCancelCallback(message -> onPickCancelled(SimpleMediaPicker.this, message)).startAlbum();
                }
            } else if (this.request.getMediaType() == 1) {
                if (maxSize == 1) {
                    // Only the column count and camera flag are forwarded here. Crop, thumbnail
                    // and finish-activity settings are not passed to the preview loader.
                    ImageLoaderFactory.newPreviewLoader(getActivity()).singleChoice().columnCount(this.request.getColumeCount()).camera(this.request.getHasCamera()).onResult(result -> onPhotosSelected(SimpleMediaPicker.this, result)).onCancel(message -> onAlbumCancelled(SimpleMediaPicker.this, message)).start();
                } else {
                    ImageLoaderFactory.newPreviewLoader(getActivity()).multipleChoice().selectCount(maxSize).camera(this.request.getHasCamera()).columnCount(this.request.getColumeCount()).onResult(result -> onAlbumSelected(SimpleMediaPicker.this, result)).onCancel(message -> onGalleryCancelled(SimpleMediaPicker.this, message)).start();
                }
            }
            this.dismiss();
        } else if (id == MediaPickerIds.actionCancel) {
            // This button calls the same onCancel as a cancelled flow, so the caller cannot tell
            // the two apart.
            ResultProducer<Unit> cancelCallback = this.onCancel;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            this.dismiss();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Calls show, replacing the arguments flagged in the mask with their defaults.
         */
        public static void showWithDefaults(Companion companion, FragmentActivity fragmentActivity, Request request, Function1 onResult, ResultProducer onCancel, boolean visibleOutside, boolean cancelable, int mask, Object marker) {
            // Mask bit 8 replaces onCancel with null, bit 0x10 forces visibleOutside to true, and
            // bit 0x20 forces cancelable to true. For example, mask 0x38 gives null, true, true.
            // request and onResult are always passed as given, and marker is unused.
            companion.show(fragmentActivity, request, onResult, (mask & 8) != 0 ? null : onCancel, (mask & 0x10) != 0 ? true : visibleOutside, (mask & 0x20) != 0 ? true : cancelable);
        }

        public final void show(final FragmentActivity fragmentActivity, final Request request, final Function1<? super ArrayList<Uri>, Unit> onResult, final ResultProducer<Unit> onCancel, final boolean visibleOutside, final boolean cancelable) {
            // dismissOnTouchOutside is set twice, and the visibleOutside call comes last.
            // cancelable is passed to dismissOnBackPressed. The popup has no animation and no
            // shadow background.
            XPopup.Builder view = new XPopup.Builder(fragmentActivity).popupAnimation(PopupAnimation.NoAnimation).dismissOnTouchOutside(Boolean.TRUE).hasShadowBg(false).dismissOnBackPressed(cancelable).dismissOnTouchOutside(visibleOutside);
            final Companion companion = SimpleMediaPicker.Companion;
            FragmentActivity hostActivity = null;
            // The instanceof test fails only when fragmentActivity is null. checkNotNull then
            // throws before any popup is built.
            if (fragmentActivity instanceof FragmentActivity) {
                hostActivity = fragmentActivity;
            }
            Intrinsics.checkNotNull(hostActivity);
            // Each show builds a fresh picker, so no callbacks or request are shared between
            // calls.
            view.asCustom(new SimpleMediaPicker(hostActivity, request, onResult, onCancel)).show();
        }
    }
}
