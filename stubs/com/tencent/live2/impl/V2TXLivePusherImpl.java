/*
 * Stand-in for the live SDK's pusher (LiteAV's V2TXLivePusherImpl, served, but it captures, encodes
 * and streams through the SDK's native engine, which can't run here): the members the app calls
 * keep the camera and push state they set, check the push URL, and report the push status to the
 * observer on the main thread as the SDK does. No picture or sound is captured. The other members
 * exist only because the served abstract class declares them: nothing in the app calls them, and
 * they answer "not supported". It comes first on the classpath and takes the served class's place.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {

    private static final int OK = V2TXLiveCode.V2TXLIVE_OK;
    private static final int NOT_SUPPORTED = V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final Device device = new Device();
    private V2TXLivePusherObserver observer;
    private String url;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        // Only records the choice, and the result is always OK: no camera is opened, while the SDK
        // opens one and can fail to.
        device.front = frontCamera;
        return OK;
    }

    // Preview, camera, microphone and encoder settings: nothing is captured or rendered here.
    @Override public int setRenderView(TXCloudVideoView view) { return OK; }
    @Override public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType type) { return OK; }
    @Override public int setEncoderMirror(boolean mirror) { return OK; }
    @Override public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) { return OK; }
    @Override public int stopCamera() { return OK; }
    @Override public int startMicrophone() { return OK; }
    @Override public int stopMicrophone() { return OK; }
    @Override public int stopVirtualCamera() { return OK; }
    @Override public int pauseAudio() { return OK; }
    @Override public int resumeAudio() { return OK; }
    @Override public int pauseVideo() { return OK; }
    @Override public int resumeVideo() { return OK; }
    @Override public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) { return OK; }
    @Override public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat format, V2TXLiveDef.V2TXLiveBufferType type) { return OK; }
    @Override public void showDebugView(boolean show) { }
    @Override public int setProperty(String key, Object value) { return OK; }

    /** Pushes to an rtmp:// URL (RTMP mode) or a trtc:// URL (RTC mode); the status follows on the main thread. */
    @Override
    public int startPush(String pushUrl) {
        String scheme = mode == V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC ? "trtc://" : "rtmp://";
        if (pushUrl == null || !pushUrl.startsWith(scheme) || pushUrl.length() == scheme.length()) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        if (url != null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        url = pushUrl;
        status(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting");
        // Both states are posted at once with no network involved; the SDK reports success only
        // after the server connection is made, or reports a failure instead.
        status(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected");
        return OK;
    }

    @Override
    public int stopPush() {
        if (url != null) {
            url = null;
            status(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "stopped");
        }
        return OK;
    }

    @Override
    public int isPushing() {
        return url != null ? 1 : 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return param == null ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : OK;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return device;
    }

    private void status(V2TXLiveDef.V2TXLivePushStatus status, String message) {
        main.post(() -> {
            V2TXLivePusherObserver o = observer;
            if (o != null) {
                o.onPushStatusUpdate(status, message, new Bundle());
            }
        });
    }

    // Declared by the abstract class, called nowhere in the app.
    @Override public int setRenderView(TextureView view) { return NOT_SUPPORTED; }
    @Override public int setRenderView(SurfaceView view) { return NOT_SUPPORTED; }
    @Override public int startVirtualCamera(Bitmap image) { return NOT_SUPPORTED; }
    @Override public int startScreenCapture() { return NOT_SUPPORTED; }
    @Override public int stopScreenCapture() { return NOT_SUPPORTED; }
    @Override public TXBeautyManager getBeautyManager() { return null; }
    @Override public TXAudioEffectManager getAudioEffectManager() { return null; }
    @Override public int snapshot() { return NOT_SUPPORTED; }
    @Override public int setWatermark(Bitmap image, float x, float y, float width) { return NOT_SUPPORTED; }
    @Override public int enableVolumeEvaluation(int intervalMs) { return NOT_SUPPORTED; }
    @Override public int enableCustomVideoCapture(boolean enable) { return NOT_SUPPORTED; }
    @Override public int sendCustomVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame frame) { return NOT_SUPPORTED; }
    @Override public int enableCustomAudioCapture(boolean enable) { return NOT_SUPPORTED; }
    @Override public int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame) { return NOT_SUPPORTED; }
    @Override public int sendSeiMessage(int payloadType, byte[] data) { return NOT_SUPPORTED; }
    @Override public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) { return NOT_SUPPORTED; }

    /** The camera as the pusher drives it: which one, its zoom, focus and torch (the torch only on the back camera). */
    private static final class Device implements TXDeviceManager {
        boolean front = true;
        boolean autoFocus = true;

        @Override
        public boolean isFrontCamera() {
            return front;
        }

        @Override
        public int switchCamera(boolean frontCamera) {
            front = frontCamera;
            return OK;
        }

        @Override
        public float getCameraZoomMaxRatio() {
            // A fixed maximum here; the SDK reports the current camera's own maximum zoom.
            return 5f;
        }

        @Override
        public int setCameraZoomRatio(float ratio) {
            // The ratio is only range-checked, not kept or applied, while the SDK zooms the
            // camera.
            return ratio < 1f || ratio > getCameraZoomMaxRatio() ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : OK;
        }

        @Override
        public boolean isAutoFocusEnabled() {
            return autoFocus;
        }

        @Override
        public int enableCameraAutoFocus(boolean enable) {
            autoFocus = enable;
            return OK;
        }

        @Override
        public boolean enableCameraTorch(boolean enable) {
            // Reports success on the back camera without lighting anything; the SDK's answer
            // depends on the device having a working flash.
            return !enable || !front;
        }

        // Declared by the interface, called nowhere in the app.
        @Override public int setCameraFocusPosition(int x, int y) { return NOT_SUPPORTED; }
        @Override public int setAudioRoute(TXDeviceManager.TXAudioRoute route) { return NOT_SUPPORTED; }
        @Override public int setSystemVolumeType(TXDeviceManager.TXSystemVolumeType type) { return NOT_SUPPORTED; }
    }
}
