/*
 * Holds extra report data as named sections of key-value maps. Adding null removes the key, adding
 * a map onto a stored map merges the two through the companion's merge, and removing a section's
 * last key drops the section.
 */
package com.zendador.mobile.bugsnag.core.meta

import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap

/**
 * 无规格附加信息主体
 */
@Keep
data class Metadata(internal val store: MutableMap<String, MutableMap<String, Any?>> = ConcurrentHashMap()) {

    private fun insertValue(map: MutableMap<String, Any?>, key: String, value: Any?) {
        // When the old and new values are both maps, they merge with new keys winning: old {a:1,
        // b:{x:1}} plus new {a:2, b:{y:2}} gives {a:2, b:{x:1, y:2}}; any other pair is simply
        // replaced.
        val toAdd = if (map[key] is Map<*, *> && value is Map<*, *>) {
            merge(listOf<Map<String, Any?>>(map[key] as Map<String, Any?>, value as Map<String, Any?>))
        } else {
            value
        }

        map[key] = toAdd
    }

    private fun toMap(): MutableMap<String, MutableMap<String, Any?>> {
        val map = ConcurrentHashMap<String, MutableMap<String, Any?>>(store)
        store.forEach {
            // Each section gets its own map, so key changes on the copy stay out of this store;
            // nested values stay shared.
            map[it.key] = ConcurrentHashMap<String, Any?>(it.value)
        }
        return map
    }

    /**
     * 添加多数组内容
     */
    fun addMetadata(section: String, value: Map<String, Any?>) {
        value.iterator().forEach {
            addMetadata(section, it.key, it.value)
        }
    }

    fun clearMetadata(section: String) {
        store.remove(section)
    }

    /**
     * 创建 Metadata 内容副本
     */
    fun copy(): Metadata {
        return Metadata(toMap())
    }

    /**
     * 获取数据数组
     */
    fun getMetadata(section: String): Map<String, Any?>? {
        return store[section]
    }

    /**
     * 清除指定属性
     */
    fun clearMetadata(section: String, key: String) {
        val sectionMap = store[section]
        sectionMap?.remove(key)

        // A missing or now-empty section is removed, so taking out its last key drops the section.
        if (sectionMap == null || sectionMap.isEmpty()) {
            store.remove(section)
        }
    }

    /**
     * 获取指定属性内容
     */
    fun getMetadata(section: String, key: String): Any? {
        return getMetadata(section)?.get(key)
    }

    /**
     * 添加指定属性
     */
    fun addMetadata(section: String, key: String, value: Any?) {
        // Null turns into removal; section maps made here are ConcurrentHashMaps, which cannot
        // hold null values.
        if (value == null) {
            clearMetadata(section, key)
        } else {
            val sectionMap = (store[section] ?: ConcurrentHashMap<String, Any?>())
            store[section] = sectionMap
            insertValue(sectionMap, key, value)
        }
    }

    internal companion object MetadataMerger {
        fun mergeEntry(map: MutableMap<String, Any?>, key: String, obj: Map<String, Any?>) {
            val the1st = map[key]
            val the2nd = obj[key]

            // Only non-null values are written, so the ConcurrentHashMap output never gets a null,
            // and a key missing from this map keeps its earlier value.
            if (the2nd != null) {
                // 两项都属于 Map, 进行递归
                if (the1st is Map<*, *> && the2nd is Map<*, *>) {
                    map[key] = merge(listOf<Map<String, Any?>>(the1st as Map<String, Any?>, the2nd as Map<String, Any?>))
                } else {
                    map[key] = the2nd
                }
            } else if (the1st != null) {
                map[key] = the1st
            }
        }

        fun merge(data: List<Map<String, Any?>>): MutableMap<String, Any?> {
            val keys = data.flatMap { it.keys }.toSet()

            val output = ConcurrentHashMap<String, Any?>()

            // Maps are applied in list order, so for a shared key the later map's value wins.
            data.forEach {
                keys.forEach { key ->
                    mergeEntry(output, key, it)
                }
            }

            return output
        }
    }
}
