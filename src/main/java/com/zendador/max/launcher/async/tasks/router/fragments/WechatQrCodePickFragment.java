/*
 * Lets the user pick images from the album, crops them to a square, and hands a path to a host
 * callback after the view model processes it. onCreate registers observers on the
 * PosterToolViewModel and opens the album. The album selection turns AlbumFile entries into
 * absolute paths and starts the cropper with request code 4097. onActivityResult passes the first
 * cropped path to loadContent, and the content LiveData observer forwards non-empty paths to
 * onImageSelected. Failures go through showMessage instead, and every report is dropped while
 * callback is null.
 */
package com.zendador.max.launcher.async.tasks.router.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zendador.max.goods.poster.viewmodel.PosterToolViewModel;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AlbumBuilder2;
import unnamed.AlbumHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.FileOps;
import unnamed.ImageLoaderFactory;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.StringRes;

public final class WechatQrCodePickFragment extends Fragment {

    /**
     * Set by the host; while it is null, every result and message is discarded.
     */
    public ResultCallback callback;
    /**
     * Resolved only on the first getValue, so the view model is not built until onCreate reads it.
     */
    public final Lazy viewModel$delegate;

    static {
        new Companion(null);
    }

    public WechatQrCodePickFragment() {
        WechatQrCodePickFragment$FragmentOwnerProducer ownerProducer = new WechatQrCodePickFragment$FragmentOwnerProducer(this);
        // Store and factory both come from the owner producer, which returns this fragment, so the
        // view model is scoped to this fragment.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PosterToolViewModel.class), new WechatQrCodePickFragment$ViewModelStoreProducer(ownerProducer), new WechatQrCodePickFragment$DefaultViewModelFactoryProducer(ownerProducer, this));
    }

    public final PosterToolViewModel getViewModel() {
        return (PosterToolViewModel) this.viewModel$delegate.getValue();
    }

    public final void openAlbum() {
        // When a selection is made, the loader's result callback runs onAlbumSelected with the
        // chosen files.
        ImageLoaderFactory.newFileLoader(requireContext()).getSingle().setEnabled(false).setDebug(true).setLevel(4).setLogging(true).setResultCallback(list -> onAlbumSelected(this, list)).startAlbum();
    }

    // Opens the cropper for the given image paths; the result comes back in onActivityResult.
    public final void startCrop(ArrayList<String> paths, float aspectX, float aspectY, int requestCode) {
        // The ratio 4:4 fixes a square crop area; requestCode lets onActivityResult tell this crop
        // result apart from others.
        AlbumHelper.with(this).selectFiles(paths).ratio(aspectX, aspectY).minCount(0).quality(100).gesture(3)
                .options(Controller.newBuilder().enable(false).rotation(true).rotationTitle(true).scale(true).scaleTitle(true).build())
                .requestCode(requestCode).start();
    }

    public static final void onAlbumSelected(WechatQrCodePickFragment fragment, ArrayList files) {
        ArrayList<String> paths = new ArrayList<>();
        Iterator it = files.iterator();
        while (it.hasNext()) {
            // An entry whose path FileOps cannot turn into a File is skipped, so paths may be
            // shorter than the selection.
            File file = new FileOps().toFile(((AlbumFile) it.next()).getPath());
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                paths.add(absolutePath);
            }
        }
        // 4097 must match the check in onActivityResult. If, for example, all three selected
        // entries fail conversion, the cropper is not started and the empty-path message is shown.
        if (!paths.isEmpty()) {
            fragment.startCrop(paths, 4.0f, 4.0f, 4097);
            return;
        }
        ResultCallback resultCallback = fragment.callback;
        if (resultCallback != null) {
            resultCallback.showMessage(DensityUtils.getString(StringRes.emptyPath));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The super call runs first, so other request codes still reach the base handling before
        // this method returns.
        if (requestCode != 4097) {
            return;
        }
        // A cancelled crop, a missing intent and an empty parsed path all end with the same
        // empty-path message.
        if (resultCode != Activity.RESULT_OK) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.showMessage(DensityUtils.getString(StringRes.emptyPath));
                return;
            }
            return;
        }
        if (intent == null) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.showMessage(DensityUtils.getString(StringRes.emptyPath));
                return;
            }
            return;
        }
        // Only the first cropped path is used; firstOrNull yields null for an empty result list.
        String path = CollectionsKt.firstOrNull(AlbumHelper.parseResult(intent));
        if (path == null || path.length() == 0) {
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.showMessage(DensityUtils.getString(StringRes.emptyPath));
                return;
            }
            return;
        }
        // The callback is not called here; reporting happens only in the content LiveData observer
        // registered in onCreate.
        getViewModel().loadContent(path);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both observers are bound to the fragment's lifecycle, so they receive values only while
        // it is active.
        getViewModel().getValidLiveData().observe(this, valid -> onPermissionResult(this, valid));
        getViewModel().getContentLiveData().observe(this, content -> onPathObserved(this, content));
        // Because the album opens from onCreate, each new creation of the fragment starts a new
        // pick.
        openAlbum();
    }

    /**
     * A non-empty path goes to onImageSelected, while null or "" maps to the empty-path message.
     */
    public static final void onPathObserved(WechatQrCodePickFragment fragment, String path) {
        if (!(path == null || path.length() == 0)) {
            ResultCallback resultCallback = fragment.callback;
            if (resultCallback != null) {
                resultCallback.onImageSelected(path);
                return;
            }
            return;
        }
        ResultCallback resultCallback = fragment.callback;
        if (resultCallback != null) {
            resultCallback.showMessage(DensityUtils.getString(StringRes.emptyPath));
        }
    }

    /**
     * Shows the permission-denied message on each emission of the validity LiveData, if a callback
     * is set.
     */
    public static final void onPermissionResult(WechatQrCodePickFragment fragment, Boolean valid) {
        ResultCallback resultCallback = fragment.callback;
        if (resultCallback != null) {
            resultCallback.showMessage(DensityUtils.getString(StringRes.permissionDenied));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The host implements it: onImageSelected receives the final path, and showMessage receives
     * text looked up from string resources.
     */
    public interface ResultCallback {
        void onImageSelected(String path);

        void showMessage(String message);
    }
}
