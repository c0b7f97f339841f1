/*
 * One constant per pusher callback that is forwarded to Dart.
 */
package com.zendador.flutter.live.tencent;

/**
 * The pusher's events, by the names the Dart side receives them under.
 */
public enum TXLivePusherObserverType {
    onError,
    onWarning,
    onCaptureFirstAudioFrame,
    onCaptureFirstVideoFrame,
    onMicrophoneVolumeUpdate,
    onPushStatusUpdate,
    onSnapshotComplete,
    onSetMixTranscodingConfig
}
