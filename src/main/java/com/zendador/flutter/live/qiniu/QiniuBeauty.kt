/*
 * Wraps the Qiniu ByteDance beauty plugin: it copies effect assets to app storage, lists the
 * beauty and filter effects, and drives one plugin instance that renders them onto textures.
 * copyBeautyEffects needs to have run on a worker thread before init, because init loads the
 * plugin from the folder that the copy fills. After init, drawFrame, reset, selectFilter and the
 * intensity updates act on that instance; before init or after destroy they do nothing. On init,
 * the cached makeUp nodes are re-applied, or the plugin defaults are used when the cache is empty
 * or unreadable.
 */
package com.zendador.flutter.live.qiniu

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.qiniu.bytedanceplugin.ByteDancePlugin
import com.qiniu.bytedanceplugin.model.ComposerModel
import com.qiniu.bytedanceplugin.model.ComposerType
import com.qiniu.bytedanceplugin.model.FilterModel
import com.qiniu.bytedanceplugin.model.ProcessType
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.CacheManager
import unnamed.KeyValueStore2

/**
 * 七牛 美颜工具类
 */
class QiniuBeauty(private val context: Context) {

    companion object {

        private const val KEY_COPY_RES = "guang_live_effect_res_copy"

        private const val KEY_MAKEUP = "guang_flutter_live.makeUpCachedKey"
        private const val KEY_FILTER = "guang_flutter_live.filterCachedKey"

        private val gson: Gson = GsonBuilder().create()

        /**
         * 拷贝 美颜/滤镜 到应用私有目录
         */
        @Synchronized
        fun copyBeautyEffects(app: Context) {
            // Throws IllegalStateException on the main thread.
            check(Looper.myLooper() != Looper.getMainLooper())
            val n = CacheManager.instance.cache
            // The flag is set only after a complete copy, so a failed copy, or one skipped for
            // lack of external storage, is retried on the next call.
            if (n.getBoolean(KEY_COPY_RES, false)) {
                return
            }

            val copyTo = app.getExternalFilesDir("assets") ?: return
            val effectDir = File(copyTo,"resource")
            // This is the same folder as resourcePath; it is wiped first so a retry starts from an
            // empty directory.
            AssetsFileUtils.clearDir(effectDir)
            // Any exception is swallowed, which leaves the flag unset.
            try {
                AssetsFileUtils.copyAssets(app.assets, "resource", copyTo.absolutePath)
                n.putBoolean(KEY_COPY_RES, true)
            }catch (e: Exception) {}
        }

        /**
         * iconName is the icon path after its first separator, with every "webp" turned into
         * "png": "beauty/whiten.webp" becomes "whiten.png", while "/x.webp" (separator at index 0)
         * becomes "/x.png". Both path and absoulutePath get the model's file path.
         */
        private fun fromComposerModel(model: ComposerModel): BeautyNode = BeautyNode().also {
            val iconPath = model.iconPath.orEmpty()
            it.iconName = iconPath
            val index = iconPath.indexOf(File.separator)
            if (index > 0) {
                it.iconName = iconPath.substring(index + 1)
            }
            it.iconName = it.iconName.orEmpty().replace("webp", "png")
            it.path = model.filePath
            it.absoulutePath = model.filePath
            it.displayName = model.displayName
            it.internalKey = model.key
            it.intensity = model.defaultIntensity.toFloat()
        }

        /**
         * Same mapping as fromComposerModel, except that filters carry no internalKey.
         */
        private fun fromFilterModel(model: FilterModel): BeautyNode = BeautyNode().also {
            val iconPath = model.iconPath.orEmpty()
            it.iconName = iconPath
            val index = iconPath.indexOf(File.separator)
            if (index > 0) {
                it.iconName = iconPath.substring(index + 1)
            }
            it.iconName = it.iconName.orEmpty().replace("webp", "png")
            it.path = model.filePath
            it.absoulutePath = model.filePath
            it.displayName = model.displayName
            it.intensity = model.defaultIntensity.toFloat()
        }

        /**
         * 获取 美颜/滤镜 效果列表
         */
        fun getBeautyConfig(): Map<String, List<BeautyNode>> {
            //美妆
            val makeUpList: MutableList<BeautyNode?> = ArrayList()
            //滤镜
            val composerList: MutableList<BeautyNode?> = ArrayList()

            // 基础
            kotlin.runCatching {
                // Each category is read in its own runCatching, so a plugin error drops only that
                // category. BEAUTY, RESHAPE and BODY all go into the makeUp list, while the outer
                // composerList gathers the filters.
                val composerList = ByteDancePlugin.getComposerList(ComposerType.BEAUTY)
                makeUpList.addAll(composerList.map{fromComposerModel(it)}.toMutableList())
            }

            // 美形
            kotlin.runCatching {
                val composerList = ByteDancePlugin.getComposerList(ComposerType.RESHAPE)
                makeUpList.addAll(composerList.map{fromComposerModel(it)}.toMutableList())
            }

            // 美体
            kotlin.runCatching {
                val composerList = ByteDancePlugin.getComposerList(ComposerType.BODY)
                makeUpList.addAll(composerList.map{fromComposerModel(it)}.toMutableList())
            }

            // 滤镜
            kotlin.runCatching {
                val filterList = ByteDancePlugin.getFilterList()
                composerList.addAll(filterList.map {fromFilterModel(it)}.toMutableList())
            }

            // Both the "makeUp" and "filter" keys are always present, and either list may be
            // empty.
            return HashMap<String, List<BeautyNode>>().apply {
                put("makeUp", makeUpList as MutableList<BeautyNode>)
                put("filter", composerList as MutableList<BeautyNode>)
            }
        }

        /**
         * Serialises that map to a JSON object with the same two keys.
         */
        fun getBeautyConfigAsString(): String {
            val cfg = getBeautyConfig()
            return gson.toJson(cfg)
        }

    }

    /**
     * Matches the folder that copyBeautyEffects fills.
     */
    private var resourcePath: String = context.getExternalFilesDir("assets").toString() + File.separator + "resource"

    /**
     * Passed to the plugin on every drawFrame call; a copy-on-write list can be iterated during
     * rendering while another thread changes it.
     */
    private val processTypes = CopyOnWriteArrayList<ProcessType>()

    private var byteDancePlugin: ByteDancePlugin? = null

    private val beautyNodeToken: Type = BeautyNodeToken().type

    private val cache: KeyValueStore2 = CacheManager.instance.cache

    /**
     * Collects the distinct non-empty absolute paths: nodes without a path add nothing, and two
     * nodes with the path "a" yield one entry.
     */
    private fun generateComposerNodes(list: List<BeautyNode>): Array<String> {
        val set: MutableSet<String> = HashSet()
        for (node in list) {
            if (!node.absoulutePath.isNullOrEmpty()) {
                set.add(node.absoulutePath!!)
            }
        }
        return set.toTypedArray()
    }

    fun destroy() {
        byteDancePlugin?.destroy()
        byteDancePlugin = null
    }

    //绘制到纹理
    fun drawFrame(textureId: Int, width: Int, height: Int): Int {
        // With no plugin, the input texture id is returned, so frames pass through unchanged.
        return byteDancePlugin?.drawFrame(textureId, width, height, System.nanoTime(), processTypes, false) ?: textureId
    }

    /**
     * The plugin is created, loaded from resourcePath, enabled and restored before the cached
     * makeUp nodes are applied.
     */
    fun init() {
        byteDancePlugin = ByteDancePlugin(context, ByteDancePlugin.PluginType.record)
        byteDancePlugin!!.init(resourcePath)
        byteDancePlugin?.setEffectOn(true)
        byteDancePlugin?.recoverEffects()

        applyLastEffects()
    }

    /**
     * 重置 美妆
     */
    fun reset() {
        // Rebuilds the default makeUp nodes from the plugin, applies them with their default
        // intensities, then clears the filter by passing null.
        val b = getBeautyConfig()
        val list = b["makeUp"] ?: emptyList()
        byteDancePlugin?.setComposerNodes(generateComposerNodes(list))
        for (node in list) {
            updateComposeNodeIntensity(node.absoulutePath, node.internalKey, node.intensity)
        }

        // 重置滤镜
        byteDancePlugin?.setFilter(null)
    }

    /**
     * Sets the filter before sending its intensity; both calls are skipped before init.
     */
    fun selectFilter(filter: String?, intensity: Float) {
        // 选择滤镜
        byteDancePlugin?.setFilter(filter)
        // 设置滤镜强度
        byteDancePlugin?.updateFilterIntensity(intensity)
    }

    fun updateComposeNodeIntensity(absolutePath: String?, internalKey: String?, intensity: Float) {
        byteDancePlugin?.updateComposerNode(absolutePath, internalKey, intensity)
    }

    /// 应用上一次用过的效果
    private fun applyLastEffects() {
        // The cached JSON is used only if it parses to a non-empty list; a missing, empty or
        // malformed value falls back to the defaults below.
        val c = cache.getString(KEY_MAKEUP)
        val nodes = ArrayList<BeautyNode>()

        if (!c.isNullOrEmpty()) {
            kotlin.runCatching { gson.fromJson<List<BeautyNode>?>(c, beautyNodeToken) }.also {
                if (!it.isSuccess) return@also
                val v = it.getOrNull();
                if (v != null && v.isNotEmpty()) {
                    nodes.addAll(v)
                }
            }
        }
        if (nodes.isEmpty()) {
            // 没有本地数据，使用默认的
            nodes.apply {
                getBeautyConfig()["makeUp"].also {
                    if (it != null) addAll(it)
                }
            }
        }
        // 应用 美妆
        byteDancePlugin?.setComposerNodes(generateComposerNodes(nodes))
        // Each node's intensity is pushed after the node set is applied, in the same way reset
        // does it.
        for (node in nodes) {
            updateComposeNodeIntensity(node.absoulutePath, node.internalKey, node.intensity)
        }
    }

}
