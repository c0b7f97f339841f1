package com.youzan.mobile.soloader

import android.os.Build
import java.io.File
import java.io.IOException

/**
 * Adds a directory to the native library path of the app's class loader, so System.loadLibrary
 * also finds the so files downloaded into it.
 */
internal object LocalLoadLibrary {

    fun installNativeLibraryPath(classLoader: ClassLoader, dir: File): Boolean {
        return try {
            val pathList = findField(classLoader, "pathList").get(classLoader)
            val dirsField = findField(pathList, "nativeLibraryDirectories")
            @Suppress("UNCHECKED_CAST")
            val dirs = (dirsField.get(pathList) as? MutableList<File>) ?: return false
            if (!dirs.contains(dir)) {
                dirs.add(0, dir)
            }
            // From Android 6 the lookup reads nativeLibraryPathElements, made from these directories
            // and the system ones, so those elements are made again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @Suppress("UNCHECKED_CAST")
                val allDirs = dirs + (findField(pathList, "systemNativeLibraryDirectories").get(pathList) as List<File>)
                val elements = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    pathList.javaClass.getDeclaredMethod("makePathElements", List::class.java)
                        .apply { isAccessible = true }.invoke(pathList, allDirs)
                } else {
                    pathList.javaClass.getDeclaredMethod("makePathElements", List::class.java, File::class.java, List::class.java)
                        .apply { isAccessible = true }.invoke(pathList, allDirs, null, ArrayList<IOException>())
                }
                findField(pathList, "nativeLibraryPathElements").set(pathList, elements)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun findField(instance: Any, name: String): java.lang.reflect.Field {
        var clazz: Class<*>? = instance.javaClass
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
