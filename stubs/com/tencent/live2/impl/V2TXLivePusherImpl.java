/*
 * Stand-in for the live SDK's pusher (LiteAV's V2TXLivePusherImpl, served, but it captures, encodes
 * and streams through the SDK's native engine, which can't run here): it takes the calls, keeps the
 * camera, microphone, render view and push state they set, checks the push URL, and reports the
 * push status to its observer on the main thread as the SDK does. No picture or sound is captured.
 * It comes first on the classpath and takes the served class's place.
 */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final Device device = new Device();
    private V2TXLivePusherObserver observer;
    private View renderView;
    private boolean cameraOn;
    private boolean microphoneOn;
    private boolean audioPaused;
    private boolean videoPaused;
    private String url;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    /** The view the pusher renders its preview into (null before one is set). */
    public View getRenderView() {
        return renderView;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isMicrophoneOn() {
        return microphoneOn;
    }

    /** The URL of the running push, null when not pushing. */
    public String getPushUrl() {
        return url;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderView(TextureView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderView(SurfaceView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType type) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        device.front = frontCamera;
        cameraOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        microphoneOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int stopVirtualCamera() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startScreenCapture() {
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int stopScreenCapture() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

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
        status(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected");
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        if (url != null) {
            url = null;
            status(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "stopped");
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return url != null ? 1 : 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return param == null ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return null;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return null;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return device;
    }

    @Override
    public int snapshot() {
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int setWatermark(Bitmap image, float x, float y, float width) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat format, V2TXLiveDef.V2TXLiveBufferType type) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int enableCustomVideoCapture(boolean enable) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int sendCustomVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame frame) {
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int enableCustomAudioCapture(boolean enable) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame frame) {
        return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
    }

    @Override
    public int sendSeiMessage(int payloadType, byte[] data) {
        return url != null ? V2TXLiveCode.V2TXLIVE_OK : V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
    }

    @Override
    public void showDebugView(boolean show) {
    }

    @Override
    public int setProperty(String key, Object value) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private void status(V2TXLiveDef.V2TXLivePushStatus status, String message) {
        main.post(() -> {
            V2TXLivePusherObserver o = observer;
            if (o != null) {
                o.onPushStatusUpdate(status, message, new Bundle());
            }
        });
    }

    /** The camera as the pusher drives it: which one, its zoom, focus and torch. */
    private static final class Device implements TXDeviceManager {
        boolean front = true;
        float zoom = 1f;
        boolean autoFocus = true;
        boolean torch;

        @Override
        public boolean isFrontCamera() {
            return front;
        }

        @Override
        public int switchCamera(boolean frontCamera) {
            front = frontCamera;
            return V2TXLiveCode.V2TXLIVE_OK;
        }

        @Override
        public float getCameraZoomMaxRatio() {
            return 5f;
        }

        @Override
        public int setCameraZoomRatio(float ratio) {
            if (ratio < 1f || ratio > getCameraZoomMaxRatio()) {
                return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
            }
            zoom = ratio;
            return V2TXLiveCode.V2TXLIVE_OK;
        }

        @Override
        public boolean isAutoFocusEnabled() {
            return autoFocus;
        }

        @Override
        public int enableCameraAutoFocus(boolean enable) {
            autoFocus = enable;
            return V2TXLiveCode.V2TXLIVE_OK;
        }

        @Override
        public int setCameraFocusPosition(int x, int y) {
            return autoFocus ? V2TXLiveCode.V2TXLIVE_ERROR_REFUSED : V2TXLiveCode.V2TXLIVE_OK;
        }

        @Override
        public boolean enableCameraTorch(boolean enable) {
            torch = enable && !front;
            return torch == enable;
        }

        @Override
        public int setAudioRoute(TXDeviceManager.TXAudioRoute route) {
            return V2TXLiveCode.V2TXLIVE_OK;
        }

        @Override
        public int setSystemVolumeType(TXDeviceManager.TXSystemVolumeType type) {
            return V2TXLiveCode.V2TXLIVE_OK;
        }
    }
}
