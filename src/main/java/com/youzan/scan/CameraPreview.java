/*
 * Drives the back camera behind a SurfaceView. startPreview opens the first back-facing camera,
 * sets its display orientation, preview size and frame rate, binds the surface and preview
 * callback, then starts a repeating autofocus loop. A start can be requested before the surface
 * exists, so previewRequested records the request and surfaceCreated replays it.
 * PreviewStateListener hears only real open/closed changes, tracked through previewing. The view
 * also times each preview session: the decoder hub's reset callback clears the start time, and
 * detaching five seconds or more after a start with no reset reports a scan failure.
 */
package com.youzan.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.BarcodeDecoderHub;
import unnamed.CameraConfigFinder;
import unnamed.ResultProducer;
import unnamed.ScanTracker;
import kotlin.Unit;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public int cameraOrientation;
    public boolean previewRequested;
    public Camera.CameraInfo cameraInfo;
    public PreviewStateListener previewStateListener;
    public Camera.PreviewCallback previewCallback;
    public boolean surfaceReady;
    public final Handler handler = new Handler();
    public boolean previewing;
    public final AutoFocusTask autoFocusTask = new AutoFocusTask();
    public final AutoFocusHandler autoFocusHandler = new AutoFocusHandler();
    public Long previewStartTime;
    public ResultProducer<Unit> sessionResetCallback = new SessionResetCallback();

    public interface PreviewStateListener {
        void onStateChanged(boolean open);
    }

    public class SessionResetCallback implements ResultProducer<Unit> {
        public SessionResetCallback() {
        }

        public Unit invoke() {
            // Clearing the start time keeps onDetachedFromWindow from reporting this session as a
            // failed scan.
            CameraPreview.this.previewStartTime = null;
            return null;
        }
    }

    // Selects a supported preview fps range near the requested frame rate.
    public static int[] findFpsRange(Camera camera, float fps) {
        // Targets are in thousandths of a frame, as the camera's fps ranges are, so 30 fps becomes
        // 30000. A range replaces the current pick only when its maximum is at least as close to
        // the target and its minimum is no higher. With [15000,30000] listed before [30000,30000],
        // the first is kept. If nothing qualifies, null is returned and the caller leaves the fps
        // unset.
        int target = (int) (fps * 1000.0f);
        int bestDiff = Integer.MAX_VALUE;
        int bestMin = Integer.MAX_VALUE;
        int[] bestRange = null;
        for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
            int abs = Math.abs(target - range[1]);
            int min = range[0];
            if (abs <= bestDiff && min <= bestMin) {
                bestMin = min;
                bestRange = range;
                bestDiff = abs;
            }
        }
        return bestRange;
    }

    public synchronized boolean isCameraOpen() {
        return this.camera != null;
    }

    public final void autoFocus() {
        if (isCameraOpen()) {
            try {
                // Each completed focus reschedules this one second later through AutoFocusHandler,
                // so focusing repeats while the camera is open. A throwing call retries after the
                // same delay, and the loop ends once camera is null.
                this.camera.autoFocus(this.autoFocusHandler);
            } catch (Exception unused) {
                this.handler.postDelayed(this.autoFocusTask, 1000);
            }
        }
    }

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ScanTracker.clearScanStartTime();
        getHolder().addCallback(this);
    }

    public class AutoFocusTask implements Runnable {
        public AutoFocusTask() {
        }

        public void run() {
            CameraPreview.this.autoFocus();
        }
    }

    public class AutoFocusHandler implements Camera.AutoFocusCallback {
        public AutoFocusHandler() {
        }

        public void onAutoFocus(boolean success, Camera camera) {
            CameraPreview.this.handler.postDelayed(CameraPreview.this.autoFocusTask, 1000);
        }
    }

    public final void notifyPreviewState() {
        // Fires only on a change. When previewing differs from the camera state, flipping it makes
        // the two agree again and the listener gets the new open state. With no listener nothing
        // fires and previewing stays as it was.
        if (this.previewStateListener != null && this.previewing != isCameraOpen()) {
            boolean open = !this.previewing;
            this.previewing = open;
            this.previewStateListener.onStateChanged(open);
        }
    }

    public final boolean openCamera() {
        int cameraId;
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            return false;
        }
        Camera.CameraInfo backCameraInfo = null;
        int index = 0;
        while (true) {
            if (index >= numberOfCameras) {
                // Setting the id to the camera count marks that no back camera was found, which
                // the check below turns into false.
                cameraId = numberOfCameras;
                break;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            try {
                // If this lookup throws, the new CameraInfo keeps its default facing of 0, so that
                // index is treated as a back camera.
                Camera.getCameraInfo(index, info);
            } catch (Exception unused) {
            }
            // facing 0 is the back camera
            if (info.facing == 0) {
                backCameraInfo = info;
                cameraId = index;
                break;
            }
            index++;
        }
        if (cameraId >= numberOfCameras) {
            return false;
        }
        boolean opened = false;
        try {
            this.camera = Camera.open(cameraId);
            // cameraInfo is stored together with the camera because setupDisplayOrientation reads
            // its orientation.
            this.cameraInfo = backCameraInfo;
            if (this.camera != null) {
                opened = true;
            }
            return opened;
        } catch (Exception unused2) {
            return false;
        }
    }

    public final void setupDisplayOrientation() {
        if (this.camera == null) {
            return;
        }
        try {
            // Works in quarter turns. A sensor orientation of 90 with a display value of 0 gives
            // (1 + 4 - 0) % 4 = 1, so the preview turns 90 degrees; the +4 keeps the difference
            // from going negative before the modulo. A failure leaves the previous orientation in
            // place.
            int rotation = ((this.cameraInfo.orientation / 90 + 4) - CameraConfigFinder.getDisplayRotation(getContext())) % 4;
            this.cameraOrientation = rotation;
            this.camera.setDisplayOrientation(rotation * 90);
        } catch (Exception unused) {
        }
    }

    public final void setupParameters() {
        Point viewSize;
        if (this.camera == null) {
            return;
        }
        try {
            // At a quarter or three-quarter turn, the view's width and height are swapped before
            // they are matched against preview sizes. This depends on setupDisplayOrientation
            // having run first.
            if (this.cameraOrientation % 2 == 0) {
                viewSize = new Point(getWidth(), getHeight());
            } else {
                viewSize = new Point(getHeight(), getWidth());
            }
            Camera camera = this.camera;
            Camera.Parameters parameters = camera.getParameters();
            Point previewSize = CameraConfigFinder.getBestPreviewSize(parameters, viewSize);
            parameters.setPreviewSize(previewSize.x, previewSize.y);
            int[] fpsRange = findFpsRange(this.camera, 30.0f);
            if (fpsRange != null) {
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            camera.setParameters(parameters);
        } catch (Exception unused) {
        }
    }

    public void startPreview() {
        // Recorded before any check so that surfaceCreated can start the preview once the surface
        // exists.
        this.previewRequested = true;
        // Returns early, only reporting state, when the surface is not ready, a camera is already
        // open, or no back camera can be opened.
        if (!this.surfaceReady || isCameraOpen() || (this.camera == null && !openCamera())) {
            notifyPreviewState();
            return;
        }
        // Marks the start of the session that onDetachedFromWindow times.
        this.previewStartTime = Long.valueOf(System.currentTimeMillis());
        setupDisplayOrientation();
        setupParameters();
        try {
            this.camera.setPreviewDisplay(getHolder());
            this.camera.startPreview();
            // The callback is attached after startPreview, using whatever setPreviewCallback last
            // stored.
            this.camera.setPreviewCallback(this.previewCallback);
            ScanTracker.markScanStart();
        } catch (Exception unused) {
            try {
                // A camera that fails to start is released, so the next startPreview opens one
                // afresh. No state notification is sent on this path.
                this.camera.release();
                this.camera = null;
            } catch (Exception unused2) {
            }
            return;
        }
        autoFocus();
        notifyPreviewState();
    }

    public void stopPreview() {
        this.previewRequested = false;
        // Cleared so that a later start sends no frames unless setPreviewCallback is called again.
        this.previewCallback = null;
        if (this.camera == null) {
            notifyPreviewState();
            return;
        }
        try {
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        } catch (Exception unused) {
        }
        notifyPreviewState();
    }

    public int getCameraOrientation() {
        return this.cameraOrientation;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarcodeDecoderHub.getInstance().setCallback(this.sessionResetCallback);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.previewStartTime != null) {
            // A detach 6200 ms after the start reports 6200. At 3000 ms nothing is reported.
            long currentTimeMillis = System.currentTimeMillis() - this.previewStartTime.longValue();
            if (currentTimeMillis >= 5000) {
                ScanTracker.trackScanFailure(currentTimeMillis);
            }
        }
        BarcodeDecoderHub.getInstance().clearCallback();
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        // Stored so startPreview can attach it later, and applied now only if a camera is already
        // open.
        this.previewCallback = previewCallback;
        if (isCameraOpen()) {
            this.camera.setPreviewCallback(previewCallback);
        }
    }

    public void setPreviewStateListener(PreviewStateListener previewStateListener) {
        this.previewStateListener = previewStateListener;
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceReady = true;
        if (this.previewRequested) {
            startPreview();
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only marks the surface as unusable; the camera keeps running until stopPreview.
        this.surfaceReady = false;
    }
}
