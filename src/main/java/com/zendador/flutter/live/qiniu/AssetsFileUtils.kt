/*
 * Copies asset trees to storage. copyAssets recurses through a folder and copies an entry that
 * lists no children as a file. clearDir removes an earlier copy. For example, path "a/b" with
 * toDir "/x" ends up under "/x/b".
 */
package com.zendador.flutter.live.qiniu

import android.content.res.AssetManager
import java.io.File

/**
 * Copies the beauty effect resources out of the APK's assets and clears old copies.
 */
object AssetsFileUtils {

    /** Deletes dir and everything in it; a missing dir is fine. */
    fun clearDir(dir: File) {
        dir.deleteRecursively()
    }

    /** Copies the asset folder path (recursively) into toDir, keeping its own name. */
    fun copyAssets(assets: AssetManager, path: String, toDir: String) {
        val children = assets.list(path).orEmpty()
        val target = File(toDir, path.substringAfterLast('/'))
        if (children.isEmpty()) {
            target.parentFile?.mkdirs()
            assets.open(path).use { input -> target.outputStream().use { input.copyTo(it) } }
            return
        }
        target.mkdirs()
        for (child in children) {
            // Each child's copy goes into target, so nesting is kept.
            copyAssets(assets, "$path/$child", target.absolutePath)
        }
    }
}
