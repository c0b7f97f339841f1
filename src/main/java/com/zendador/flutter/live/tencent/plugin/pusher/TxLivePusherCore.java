/*
 * Bridges Flutter method-channel calls to a LiteAV V2TXLivePusher and its device manager, and
 * sends the pusher's callbacks back over the same channel. Most handlers read named arguments from
 * the MethodCall, turn integer codes into SDK enums through EnumUtils, call the pusher, and reply
 * with the SDK's return code. The constructor turns on custom texture preprocessing, so captured
 * frames pass through onProcessVideoFrame into the QiniuBeauty renderer. That renderer is set up
 * and torn down by the GL context callbacks, which also set the isPluginInited flag that gates the
 * beauty handlers. Subclasses supply setRenderView, which decides where the local preview is
 * drawn.
 */
package com.zendador.flutter.live.tencent.plugin.pusher;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendador.flutter.live.qiniu.QiniuBeauty;
import com.zendador.flutter.live.tencent.TXLivePusherObserverType;
import com.zendador.flutter.live.tencent.utils.AndroidUtils;
import com.zendador.flutter.live.tencent.utils.EnumUtils;
import com.zendador.flutter.live.tencent.utils.MethodUtils;
import com.zendador.log.Luke;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLiveDef.V2TXLiveAudioQuality;
import com.tencent.live2.V2TXLiveDef.V2TXLiveBufferType;
import com.tencent.live2.V2TXLiveDef.V2TXLiveMirrorType;
import com.tencent.live2.V2TXLiveDef.V2TXLiveMode;
import com.tencent.live2.V2TXLiveDef.V2TXLivePixelFormat;
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus;
import com.tencent.live2.V2TXLiveDef.V2TXLivePusherStatistics;
import com.tencent.live2.V2TXLiveDef.V2TXLiveRotation;
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame;
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolution;
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolutionMode;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
abstract public class TxLivePusherCore {

    /**
     * Used to build the pusher and the beauty renderer, and for the runtime permission checks in
     * startCamera and startMicrophone.
     */
    private Context context;
    private final MethodChannel channel;
    /**
     * Created in the constructor and replaceable through setPusher. Every handler uses whatever
     * value is current when it runs.
     */
    private V2TXLivePusher pusher;
    private final QiniuBeauty beauty;
    /**
     * True from onGLContextCreated until onGLContextDestroyed. Until then, beautyApply and
     * beautyReset skip the renderer but still reply 0.
     */
    private boolean isPluginInited;

    private final Gson gson;
    /**
     * Sent as the "framework" value by setFramework, with TC_COMPONENT_PUSHER as the "component"
     * value.
     */
    private static final int TC_FRAMEWORK_LIVE = 23;
    private static final int TC_COMPONENT_PUSHER = 1;
    /**
     * Fetched once in the constructor from the pusher built there. The camera handlers (torch,
     * focus, zoom, switch) go through it rather than through the pusher.
     */
    private final TXDeviceManager deviceManager;

    public TxLivePusherCore(Context context, MethodChannel channel, int mode) {
        this.context = context;
        this.channel = channel;

        // Only mode 1 selects RTC. Any other value, for example 0 or 2, falls back to RTMP.
        pusher = mode == 1 ?
                new V2TXLivePusherImpl(this.context, V2TXLiveMode.TXLiveMode_RTC) :
                new V2TXLivePusherImpl(this.context, V2TXLiveMode.TXLiveMode_RTMP);

        // Only constructed here. Its init call waits for the pusher's onGLContextCreated callback.
        beauty = new QiniuBeauty(context);
        gson = new GsonBuilder().create();
        /// 开启自定义预处理
        pusher.enableCustomVideoProcess(true, V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
                V2TXLiveBufferType.V2TXLiveBufferTypeTexture);

        // The observer is attached in the constructor, so callbacks can reach the channel as soon
        // as capture or push starts.
        pusher.setObserver(new V2TXLivePusherObserverImpl());
        deviceManager = pusher.getDeviceManager();
    }

    /**
     * Builds the JSON {"framework":23,"component":1} and hands it to the pusher as the
     * "setFramework" property. If a JSONException occurs, only the stack trace is printed, and
     * startPush goes on to push.
     */
    private void setFramework() {
        try {
            JSONObject params = new JSONObject();
            params.put("framework", TC_FRAMEWORK_LIVE);
            params.put("component", TC_COMPONENT_PUSHER);
            pusher.setProperty("setFramework", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public final void enableCameraAutoFocus(MethodCall call, MethodChannel.Result result) {
        // The argument is unboxed from Boolean, so a missing or non-boolean "enable" fails here
        // before the device manager is called.
        boolean enable = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "enable");
        result.success(deviceManager.enableCameraAutoFocus(enable));
    }

    public final void enableCameraTorch(MethodCall call, MethodChannel.Result result) {
        boolean enable = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "enable");
        result.success(deviceManager.enableCameraTorch(enable));
    }

    public final V2TXLivePusher getPusher() {
        return pusher;
    }

    public final void getCameraZoomMaxRatio(MethodCall call, MethodChannel.Result result) {
        result.success(deviceManager.getCameraZoomMaxRatio());
    }

    /**
     * Replies 0 without touching the device manager. The Dart side gets no handle from this call.
     */
    public final void getDeviceManager(MethodCall call, MethodChannel.Result result) {
        result.success(0);
    }

    public final void isAutoFocusEnabled(MethodCall call, MethodChannel.Result result) {
        result.success(deviceManager.isAutoFocusEnabled());
    }

    public final void isFrontCamera(MethodCall call, MethodChannel.Result result) {
        result.success(deviceManager.isFrontCamera());
    }

    public final void isPushing(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.isPushing());
    }

    public final void pauseAudio(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.pauseAudio());
    }

    public final void pauseVideo(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.pauseVideo());
    }

    /**
     * Camera and microphone stop before the push, and the observer is dropped last because the
     * pusher is not used after it (the served LiteAV has no release). Overrides must call super.
     */
    @CallSuper
    public void destroy() {
        pusher.stopCamera();
        pusher.stopMicrophone();
        pusher.stopPush();
        pusher.setObserver(null);
    }

    public final void resumeAudio(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.resumeAudio());
    }

    public final void resumeVideo(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.resumeVideo());
    }

    public final void setAudioQuality(MethodCall call, MethodChannel.Result result) {
        // The argument is cast to Number, so a Dart int or double is accepted. intValue truncates,
        // so 2.9 becomes 2 before the enum lookup.
        int quality = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "quality")).intValue();
        V2TXLiveAudioQuality audioQuality = EnumUtils.getV2TXLiveAudioQuality(quality);
        result.success(pusher.setAudioQuality(audioQuality));
    }

    public final void setCameraZoomRatio(MethodCall call, MethodChannel.Result result) {
        // The zoom ratio arrives as a string and is parsed with Float.parseFloat, so "2.5" becomes
        // 2.5f. A non-numeric string throws NumberFormatException.
        String value = (String) MethodUtils.INSTANCE.getMethodParams(call, result, "value");
        result.success(deviceManager.setCameraZoomRatio(Float.parseFloat(value)));
    }

    public final void setEncoderMirror(MethodCall call, MethodChannel.Result result) {
        boolean mirror = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "mirror");
        result.success(pusher.setEncoderMirror(mirror));
    }

    public final void setPusher(V2TXLivePusher pusher) {
        this.pusher = pusher;
    }

    public final void setRenderMirror(MethodCall call, MethodChannel.Result result) {
        int mirrorType = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "mirrorType")).intValue();
        V2TXLiveMirrorType v2TXLiveMirrorType = EnumUtils.getV2TXLiveMirrorType(mirrorType);
        result.success(pusher.setRenderMirror(v2TXLiveMirrorType));
    }

    public final void setRenderRotation(MethodCall call, MethodChannel.Result result) {
        int rotation = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "rotation")).intValue();
        V2TXLiveRotation v2TXLiveRotation = EnumUtils.getV2TXLiveRotation(rotation);
        result.success(pusher.setRenderRotation(v2TXLiveRotation));
    }

    abstract public void setRenderView(MethodCall call, MethodChannel.Result result);

    /**
     * The encoder parameter is built from the resolution first. The bitrate, minimum bitrate, fps
     * and resolution mode fields are then overwritten with the caller's values. Each value is
     * truncated through Number.intValue.
     */
    public final void setVideoQuality(MethodCall call, MethodChannel.Result result) {
        int videoFps = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "videoFps")).intValue();
        int videoBitrate = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "videoBitrate")).intValue();
        int minVideoBitrate = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "minVideoBitrate")).intValue();
        int videoResolution = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "videoResolution")).intValue();
        int videoResolutionMode = ((Number) MethodUtils.INSTANCE.getMethodParams(call, result, "videoResolutionMode")).intValue();

        V2TXLiveVideoResolution v2TXLiveVideoResolution = EnumUtils.getV2TXLiveVideoResolution(videoResolution);
        V2TXLiveVideoResolutionMode v2TXLiveVideoResolutionMode = EnumUtils.getV2TXLiveVideoResolutionMode(videoResolutionMode);

        V2TXLiveDef.V2TXLiveVideoEncoderParam v2TXLiveVideoEncoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(v2TXLiveVideoResolution);
        v2TXLiveVideoEncoderParam.minVideoBitrate = minVideoBitrate;
        v2TXLiveVideoEncoderParam.videoBitrate = videoBitrate;
        v2TXLiveVideoEncoderParam.videoFps = videoFps;
        v2TXLiveVideoEncoderParam.videoResolutionMode = v2TXLiveVideoResolutionMode;

        result.success(pusher.setVideoQuality(v2TXLiveVideoEncoderParam));
    }

    /**
     * Replies 0 whatever the pusher does, because showDebugView's result is not forwarded.
     */
    public final void showDebugView(MethodCall call, MethodChannel.Result result) {
        boolean isShow = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "isShow");
        pusher.showDebugView(isShow);
        result.success(0);
    }

    public final void startCamera(MethodCall call, MethodChannel.Result result) {
        // On API 23 and above, camera permission is granted at runtime, so it is checked before
        // capture. If it is missing, the handler replies -1314, returns early, and never reads
        // "frontCamera". Below API 23, the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                result.success(-1314);
                return;
            }
        }

        boolean frontCamera = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "frontCamera");
        result.success(pusher.startCamera(frontCamera));
    }

    public final void startMicrophone(MethodCall call, MethodChannel.Result result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Mirrors startCamera's check for RECORD_AUDIO. If the permission is missing, the
            // handler replies -1317 and the microphone is not started.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                result.success(-1317);
                return;
            }
        }

        result.success(pusher.startMicrophone());
    }

    public final void startPush(MethodCall call, MethodChannel.Result result) {
        // The framework property is set again before every push, ahead of reading the URL.
        setFramework();
        String url = (String) MethodUtils.INSTANCE.getMethodParams(call, result, "url");
        result.success(pusher.startPush(url));
    }

    public final void startVirtualCamera(MethodCall call, MethodChannel.Result result) {
        // Dart receives notImplemented, which the Flutter plugin API surfaces as a
        // MissingPluginException.
        result.notImplemented();
    }

    /**
     * Not final, so subclasses can add their own state changes around it. The reply is always 0,
     * because the pusher's stopCamera result is not forwarded.
     */
    public void stopCamera(MethodCall call, MethodChannel.Result result) {
        pusher.stopCamera();
        result.success(0);
    }

    public final void stopMicrophone(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.stopMicrophone());
    }

    public final void stopPush(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.stopPush());
    }

    public final void stopVirtualCamera(MethodCall call, MethodChannel.Result result) {
        result.success(pusher.stopVirtualCamera());
    }

    public final void switchCamera(MethodCall call, MethodChannel.Result result) {
        boolean isFrontCamera = (Boolean) MethodUtils.INSTANCE.getMethodParams(call, result, "isFrontCamera");
        result.success(deviceManager.switchCamera(isFrontCamera));
    }

    public final void beautyApply(MethodCall call, MethodChannel.Result result) {
        // Arguments are read as typed values without casts. "type" picks the action and
        // "intensity" is optional.
        final String type = call.argument("type");
        final String path = call.argument("path");
        final Double intensity = call.argument("intensity");

        // Type "0" adjusts a compose node named by path and internalKey. Type "1" selects the
        // filter at path. Any other type, including null, changes nothing.
        if (Objects.equals("0", type)) {
            final String internalKey = call.argument("internalKey");
            if (isPluginInited) {
                // A null intensity is sent as 0, so {"type":"0","path":p,"internalKey":k} with no
                // intensity sets that node to 0.
                beauty.updateComposeNodeIntensity(path, internalKey, (intensity == null) ? 0 : intensity.floatValue());
            }
        } else if (Objects.equals("1", type)) {
            if (isPluginInited) {
                beauty.selectFilter(path, (intensity == null) ? 0 : intensity.floatValue());
            }
        }

        // Replies 0 even when the type was unknown or the renderer was not yet initialised.
        result.success(0);
    }

    public final void beautyReset(MethodCall call, MethodChannel.Result result) {
        if (isPluginInited) {
            beauty.reset();
        }
        result.success(0);
    }


    /**
     * Turns each SDK callback into a map and forwards it to Dart through invokeListener. The
     * exceptions are the GL and frame-processing callbacks, which drive the beauty renderer
     * directly. Statistics are only logged.
     */
    public final class V2TXLivePusherObserverImpl extends V2TXLivePusherObserver {

        @Override
        public void onCaptureFirstAudioFrame() {
            // An empty map is passed rather than null, so the Dart message still carries a
            // "params" key.
            invokeListener(TXLivePusherObserverType.onCaptureFirstAudioFrame, new HashMap<>());
        }

        @Override
        public void onCaptureFirstVideoFrame() {
            Luke.debug(Luke.INSTANCE, "live", "onCaptureFirstVideoFrame", null, null, 12, null);
            invokeListener(TXLivePusherObserverType.onCaptureFirstVideoFrame, new HashMap<>());
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Map<String, Object> params = new HashMap<>();
            params.put("errCode", errCode);
            params.put("errMsg", errMsg);
            // The Bundle is flattened into a map so it can cross the channel. The same params map
            // is then serialised with Gson for the log line.
            params.put("extraInfo", AndroidUtils.getMapByBundle(extraInfo));
            invokeListener(TXLivePusherObserverType.onError, params);
            Luke.error(Luke.INSTANCE, "live", "onError: " + gson.toJson(params), null, null, 12, null);
        }

        @Override
        public void onGLContextCreated() {
            // The flag makes a repeated creation callback a no-op, so init runs once per GL
            // context.
            if (!isPluginInited) {
                isPluginInited = true;
                beauty.init();
            }
        }

        @Override
        public void onGLContextDestroyed() {
            // Clearing the flag after destroy lets the next onGLContextCreated initialise the
            // renderer again. It also makes the beauty handlers skip the renderer in the meantime.
            beauty.destroy();
            isPluginInited = false;
        }

        @Override
        public void onMicrophoneVolumeUpdate(int volume) {
            Map<String, Object> params = new HashMap<>();
            params.put("volume", volume);
            invokeListener(TXLivePusherObserverType.onMicrophoneVolumeUpdate, params);
        }

        @Override
        public int onProcessVideoFrame(V2TXLiveVideoFrame srcFrame, V2TXLiveVideoFrame dstFrame) {
            final int width = srcFrame.width;
            final int height = srcFrame.height;
            dstFrame.texture.textureId = beauty.drawFrame(srcFrame.texture.textureId, width, height);
            return 0;
        }

        @Override
        public void onPushStatusUpdate(V2TXLivePushStatus status, String errorMessage, Bundle extraInfo) {
            Map<String, Object> params = new HashMap<>();
            // The status enum travels as its constant name, since the channel carries plain
            // strings rather than SDK enums.
            params.put("status", status.name());
            params.put("errMsg", errorMessage);
            params.put("extraInfo", AndroidUtils.getMapByBundle(extraInfo));
            invokeListener(TXLivePusherObserverType.onPushStatusUpdate, params);
            Luke.info(Luke.INSTANCE, "live", "onPushStatusUpdate: " + gson.toJson(params), null, null, 12, null);
        }

        @Override
        public void onSetMixTranscodingConfig(int code, String msg) {
            Map<String, Object> params = new HashMap<>();
            params.put("errCode", code);
            params.put("errMsg", msg);
            invokeListener(TXLivePusherObserverType.onSetMixTranscodingConfig, params);
        }

        @Override
        public void onSnapshotComplete(Bitmap image) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The snapshot is encoded as JPEG at quality 100, and the resulting byte array is sent
            // as "image".
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Map<String, Object> params = new HashMap<>();
            params.put("image", bytes);
            invokeListener(TXLivePusherObserverType.onSnapshotComplete, params);
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePusherStatistics statistics) {
            // These figures are only written to the debug log. No channel message is sent for
            // statistics.
            Map<String, Object> params = new HashMap<>();
            params.put("appCpu", statistics.appCpu);
            params.put("systemCpu", statistics.systemCpu);
            params.put("width", statistics.width);
            params.put("height", statistics.height);
            params.put("fps", statistics.fps);
            params.put("videoBitrate", statistics.videoBitrate);
            params.put("audioBitrate", statistics.audioBitrate);
            Luke.debug(Luke.INSTANCE, "live", "onStatisticsUpdate: " + gson.toJson(params), null, null, 12, null);
        }

        @Override
        public void onWarning(int errCode, String msg, Bundle extraInfo) {
            Map<String, Object> params = new HashMap<>();
            params.put("errCode", errCode);
            params.put("errMsg", msg);
            params.put("extraInfo", AndroidUtils.getMapByBundle(extraInfo));
            invokeListener(TXLivePusherObserverType.onWarning, params);
            Luke.warn(Luke.INSTANCE, "live", "onWarning: " + gson.toJson(params), null, null, 12, null);
        }

        /**
         * Sends {"type": type name, "params": map} as "onPusherListener" on the shared channel.
         * The "params" key is omitted only when params is null.
         */
        private void invokeListener(TXLivePusherObserverType type, Map<?, ?> params) {
            Map<String, Object> message = new HashMap<>();
            message.put("type", type.name());
            if (params != null) {
                message.put("params", params);
            }
            channel.invokeMethod("onPusherListener", message);
        }
    }
}
