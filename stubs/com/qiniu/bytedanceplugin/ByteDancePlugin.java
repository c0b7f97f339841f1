package com.qiniu.bytedanceplugin;

import android.content.Context;

import com.qiniu.bytedanceplugin.model.ComposerModel;
import com.qiniu.bytedanceplugin.model.ComposerType;
import com.qiniu.bytedanceplugin.model.FilterModel;
import com.qiniu.bytedanceplugin.model.ProcessType;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Qiniu ByteDance effect plugin (not served): the members the app calls. It has
 * no effect engine, so it lists no effects and hands frames back unchanged.
 */
public class ByteDancePlugin {

    public enum PluginType {
        record
    }

    public ByteDancePlugin(Context context, PluginType type) {
    }

    public static List<ComposerModel> getComposerList(ComposerType type) {
        return Collections.emptyList();
    }

    public static List<FilterModel> getFilterList() {
        return Collections.emptyList();
    }

    /**
     * Always false, as if the effect resources failed to load.
     */
    public boolean init(String resourcePath) {
        return false;
    }

    public void setEffectOn(boolean on) {
    }

    public void recoverEffects() {
    }

    public void destroy() {
    }

    public int drawFrame(int textureId, int width, int height, long timestampNanos, List<ProcessType> processTypes, boolean mirror) {
        return textureId;
    }

    public void setComposerNodes(String[] nodes) {
    }

    public void setFilter(String filterPath) {
    }

    public void updateFilterIntensity(float intensity) {
    }

    public void updateComposerNode(String path, String key, float intensity) {
    }
}
