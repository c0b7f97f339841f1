/*
 * Keeps a first-in, first-out queue in a circular array. The array size stays a power of two, so
 * head and tail wrap with a bit mask instead of a modulo.
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head) {
            grow()
        }
    }

    /**
     * Double array size, guaranteed to be called when array is full
     */
    private fun grow() {
        val currentSize = elements.size
        val newElements = arrayOfNulls<Any>(currentSize shl 1)
        // The array is full because tail has caught up with head. With 16 slots and head at 5,
        // this copies slots 5–15 to slots 0–10, then copies slots 0–4 to slots 11–15, which leaves
        // head 0 and tail 16.
        elements.copyInto(newElements, startIndex = head)
        elements.copyInto(newElements, destinationOffset = elements.size - head, endIndex = head)

        elements = newElements
        head = 0
        tail = currentSize
    }

    val isEmpty: Boolean
        get() = head == tail

    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }
}
