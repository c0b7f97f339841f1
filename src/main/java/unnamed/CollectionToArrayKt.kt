/*
 * Copies a collection's elements into an array: either a fresh Object array, or a typed array
 * supplied by the caller. Both methods take a starting length from collection.size but trust only
 * the iterator. They grow the array by about half when more elements arrive, and trim or
 * null-terminate it when fewer arrive, so the result holds exactly the elements iterated.
 */
package unnamed

import java.util.Arrays

object CollectionToArrayKt {
    /**
     * A shared zero-length array is returned for every empty result, so empty input allocates
     * nothing.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    fun toArray(collection: Collection<*>): Array<Any?> {
        var currentRetainedSize = collection.size
        if (currentRetainedSize == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        // The size was nonzero but the iterator yields nothing, so the collection changed between
        // the two calls.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var resultArray = arrayOfNulls<Any>(currentRetainedSize)
        var i = 0
        while (true) {
            resultArray[i] = iterator.next()
            if (++i >= resultArray.size) {
                // Array is full; grow it only if the iterator still has elements
                if (!iterator.hasNext()) return resultArray
                // Grows by roughly 1.5x: for i = 4, 13 ushr 1 gives 6, and for i = 10, 31 ushr 1
                // gives 15.
                var newSize = (i * 3 + 1).ushr(1)
                // When i * 3 + 1 overflows, the result can be no larger than i. The size is then
                // capped at Int.MAX_VALUE - 2, or OutOfMemoryError is thrown once i is already
                // there.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                resultArray = resultArray.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended early, so copyOf(i) trims the array to the elements actually
                // read.
                return resultArray.copyOf(i)
            }
        }
    }

    fun <T> toTypedArray(collection: Collection<T>, array: Array<T?>): Array<T?> {
        val size = collection.size
        if (size == 0) {// 当输入的collection集合为空时，那么，就将传入的数组的第一个元素置为null
            if (array.size > 0) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        } else {
            // Reuses the caller's array when it fits. Otherwise reflection creates an array of the
            // same component type, sized to the collection.
            var currentResultArray = if (size <= array.size)
                array
            else // 否则，数组的长度赋值为集合的长度
                (java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<T?>)
            var i = 0
            // 这里的while循环是填充数组的元素和扩容，当达到目标需要的大小时，则返回
            while (true) {// 通过一个循环判断它的是否有下一个，如果有，则将元素添加到数组中(因为集合不定数量)
                currentResultArray[i] = iterator.next()
                // 迭代器的next方法是返回一个元素，当写完这个元素是在判断这个迭代器是否还有下一个元素，如果没有，则当写完当前写的这一个元素后，这个数组就被填满了，就会被返回
                // 如果数组传进来的长度不够时，则会进入下面的if
                if (++i >= currentResultArray.size) {
                    // 如果这个迭代器还有下一个元素，那么则会重新申请一个新的数组，下面对数组进行扩容
                    // 严格判断这个迭代器中是否还有下一个元素
                    if (!iterator.hasNext()) {
                        return currentResultArray
                    }
                    var newSize = (i * 3 + 1).ushr(1)
                    // 当扩容的大小小于等于原数组的长
                    if (newSize <= i) {
                        // 判断原数组的长度
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2 // 直接定义为最大值
                    }
                    currentResultArray = currentResultArray.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // 返回数组
                    return if (currentResultArray === array) {
                        // Spare room in the caller's array gets a null after the last element; for
                        // example, 3 elements in a length-5 array set index 3. An exactly filled
                        // array gets none.
                        array[i] = null
                        array
                    } else {
                        currentResultArray.copyOf(i)
                    }
                }
            }
        }
    }
}
