/*
 * Turns the integer indexes Dart sends into LiteAV enum values by their position in values(), so
 * the Dart enum must list its cases in the same order as the Java enum. Every getter goes through
 * pick with its own fallback, so a bad index never throws.
 */
package com.zendador.flutter.live.tencent.utils;

import com.tencent.live2.V2TXLiveDef;

/**
 * The LiteAV settings the Dart side sends as the index of the value in its enum.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    public static V2TXLiveDef.V2TXLiveAudioQuality getV2TXLiveAudioQuality(int index) {
        return pick(V2TXLiveDef.V2TXLiveAudioQuality.values(), index, V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault);
    }

    public static V2TXLiveDef.V2TXLiveMirrorType getV2TXLiveMirrorType(int index) {
        return pick(V2TXLiveDef.V2TXLiveMirrorType.values(), index, V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto);
    }

    public static V2TXLiveDef.V2TXLiveRotation getV2TXLiveRotation(int index) {
        return pick(V2TXLiveDef.V2TXLiveRotation.values(), index, V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
    }

    public static V2TXLiveDef.V2TXLiveVideoResolution getV2TXLiveVideoResolution(int index) {
        return pick(V2TXLiveDef.V2TXLiveVideoResolution.values(), index, V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
    }

    public static V2TXLiveDef.V2TXLiveVideoResolutionMode getV2TXLiveVideoResolutionMode(int index) {
        return pick(V2TXLiveDef.V2TXLiveVideoResolutionMode.values(), index, V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait);
    }

    /** The value at the index; an index the enum doesn't have gives the fallback. */
    private static <T> T pick(T[] values, int index, T fallback) {
        // Both bounds are checked: for a five-value enum, index 4 gives the last value, while -1
        // or 5 give the fallback.
        return index >= 0 && index < values.length ? values[index] : fallback;
    }
}
