/*
 * Binds a CameraPreview and a finder overlay to a ScanViewModel. Each preview frame is packed with
 * preview size, orientation, finder rectangle, view size and display rotation, then handed to the
 * model for decoding. Decoded text comes back through LiveData, plays feedback and goes to the
 * DecodeListener, while raw DecodeResults go to the ScanResultListener. A start requested before
 * the view exists is held in pendingStart and replayed in onViewCreated. The finder is shown only
 * while the preview reports its camera open.
 */
package com.youzan.scan;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.CameraConfigFinder;
import unnamed.DecodeListener;
import unnamed.DecodeResult;
import unnamed.PreviewFrame;
import unnamed.ScanFeedback;
import unnamed.ScanIds;
import unnamed.ScanLayouts;
import unnamed.ScanResultListener;

public class CaptureFragment extends Fragment {
    public boolean pendingStart;
    public AbsFinderView finderView;
    public CameraPreview cameraPreview;
    public DecodeListener decodeListener;
    public ScanViewModel viewModel;
    public ScanResultListener resultListener;
    public ScanFeedback feedback;
    public boolean pendingWithCallback;
    public boolean previewStopped = false;
    public boolean resultsSuspended = false;
    public final Camera.PreviewCallback previewFrameCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] bArr, Camera camera) {
            PreviewFrame frame = null;
            try {
                // Runs on each preview frame. Any failure while reading parameters or building the
                // frame drops that frame instead of decoding it.
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                frame = PreviewFrame.builder().data(bArr).previewSize(new Point(previewSize.width, previewSize.height))
                        .cameraOrientation(CaptureFragment.this.cameraPreview.getCameraOrientation())
                        .previewRect(CaptureFragment.this.getFinderView().getPreviewRect())
                        .viewSize(new Point(CaptureFragment.this.getFinderView().getWidth(),
                                CaptureFragment.this.getFinderView().getHeight()))
                        .displayRotation(CameraConfigFinder.getDisplayRotation(CaptureFragment.this.getFinderView().getContext()))
                        .build();
            } catch (Exception unused) {
            }
            if (frame != null) {
                CaptureFragment.this.viewModel.decode(frame);
            }
        }
    };

    public final void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(ScanViewModel.class);
        this.viewModel.getResultTextLiveData().observe(this, new Observer<String>() {
            public void onChanged(@Nullable String text) {
                // Empty text and a detached fragment are ignored. Delivery is skipped only when
                // results are suspended and the preview is stopped at the same time.
                if (CaptureFragment.this.getActivity() != null && !TextUtils.isEmpty(text)) {
                    if (!CaptureFragment.this.resultsSuspended || !CaptureFragment.this.previewStopped) {
                        // When continuous scanning is off, the camera is stopped before the
                        // listener hears the result, so one scan yields one result.
                        if (!CaptureFragment.this.viewModel.isScanEnabled()) {
                            CaptureFragment.this.stopScanning();
                        }
                        if (CaptureFragment.this.decodeListener != null) {
                            // Feedback plays only when a DecodeListener is set.
                            CaptureFragment.this.feedback.play();
                            CaptureFragment.this.decodeListener.onDecoded(text);
                        }
                    }
                }
            }
        });
        this.viewModel.getScanResults().observe(this, new Observer<DecodeResult>() {
            public void onChanged(@Nullable DecodeResult result) {
                if (CaptureFragment.this.resultListener != null) {
                    // Forwards every result, null included, whenever a listener is set.
                    CaptureFragment.this.resultListener.onScanResult(result);
                }
            }
        });
    }

    public AbsFinderView getFinderView() {
        return this.finderView;
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Must run after initViewModel, because both setters do nothing while viewModel is
            // null. The defaults are single-shot scanning and a 2000 ms delay.
            setContinuousScan(arguments.getBoolean("continuousScan", false));
            setContinuousScanDuration(arguments.getLong("continuousScanDuration", 2000));
        }
    }

    public void setContinuousScan(boolean enabled) {
        ScanViewModel scanViewModel = this.viewModel;
        if (scanViewModel != null) {
            scanViewModel.setScanEnabled(enabled);
        }
    }

    public boolean isCameraOpen() {
        // Before the view exists there is no CameraPreview, so the camera counts as closed.
        if (getView() == null) {
            return false;
        }
        return this.cameraPreview.isCameraOpen();
    }

    public void setContinuousScanDuration(long duration) {
        ScanViewModel scanViewModel = this.viewModel;
        if (scanViewModel != null) {
            scanViewModel.setScanDelay(duration);
        }
    }

    /**
     * withCallback decides whether preview frames are sent for decoding.
     */
    public void startScanning(boolean withCallback) {
        // Without a view yet, the request is replayed in onViewCreated.
        if (getView() == null) {
            // withCallback is saved as well, so the replay keeps the same choice.
            this.pendingStart = true;
            this.pendingWithCallback = withCallback;
            return;
        }
        if (this.cameraPreview.isCameraOpen()) {
            // An open camera is released first, because CameraPreview.startPreview does nothing
            // while a camera is open.
            stopScanning();
        }
        if (withCallback) {
            // stopPreview clears the callback, so it has to be set again after the stop above.
            this.cameraPreview.setPreviewCallback(this.previewFrameCallback);
        }
        this.previewStopped = false;
        this.cameraPreview.startPreview();
    }

    public void setDecodeListener(DecodeListener listener) {
        this.decodeListener = listener;
    }

    public void stopScanning() {
        this.previewStopped = true;
        if (getView() == null) {
            // Without a view, stopping only cancels a start that is waiting for onViewCreated.
            this.pendingStart = false;
            return;
        }
        this.cameraPreview.stopPreview();
    }

    public final void setFinderVisible(boolean visible) {
        if (visible) {
            getFinderView().setVisibility(View.VISIBLE);
        } else {
            getFinderView().setVisibility(View.GONE);
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initViewModel();
        readArguments();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ScanLayouts.fragment_capture, viewGroup, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The feedback is closed with the view, and onViewCreated creates a new one.
        this.feedback.close();
    }

    @AutoTrackInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        AutoTrackHelper.onFragmentViewCreated(this, view, bundle);
        super.onViewCreated(view, bundle);
        this.finderView = (AbsFinderView) view.findViewById(ScanIds.finder_view);
        this.cameraPreview = (CameraPreview) view.findViewById(ScanIds.camera_preview);
        // The finder overlay follows the camera: visible when it opens, gone when it closes.
        this.cameraPreview.setPreviewStateListener(new CameraPreview.PreviewStateListener() {
            public void onStateChanged(boolean open) {
                CaptureFragment.this.setFinderVisible(open);
            }
        });
        this.feedback = new ScanFeedback(getActivity());
        // Replayed only after feedback exists, since a decoded result plays it.
        if (this.pendingStart) {
            startScanning(this.pendingWithCallback);
            this.pendingStart = false;
        }
    }
}
