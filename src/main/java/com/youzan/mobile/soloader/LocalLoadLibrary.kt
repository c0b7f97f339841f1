/*
 * Uses reflection on the loader's pathList object and its nativeLibraryDirectories list and
 * inserts the directory at the front. It returns true when the directory is present afterwards,
 * and false when a field is missing, inaccessible or not a list.
 */
package com.youzan.mobile.soloader

import java.io.File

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
                // Index 0 puts the directory ahead of the app's own library directories, so a
                // same-named so file here is found first; the contains check keeps repeated calls
                // from adding it twice.
                dirs.add(0, dir)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun findField(instance: Any, name: String): java.lang.reflect.Field {
        var clazz: Class<*>? = instance.javaClass
        // Walks up the superclasses, since the field may be declared on a parent of the runtime
        // class; running out throws NoSuchFieldException, which is caught above.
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
