/*
 * FIFO queue over a circular array whose size stays a power of two: addLast writes at head,
 * removeFirst reads at tail, indices wrap by masking, and equal indices mean empty.
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        if (tail == head) return null
        val element = elements[tail]
        elements[tail] = null
        tail = (tail + 1) and (elements.size - 1)
        return element as T
    }

    fun addLast(node: T) {
        elements[head] = node
        head = (head + 1) and (elements.size - 1)
        if (head == tail) grow()
    }

    private fun grow() {
        val oldSize = elements.size
        val newSize = oldSize shl 1
        val tmp = arrayOfNulls<Any?>(newSize)
        // Unrolls the ring: with size 16 and tail 5, slots 5..15 land at 0..10 and slots 0..4 land
        // at 11..15.
        elements.copyInto(tmp, 0, tail)
        elements.copyInto(tmp, elements.size - tail, 0, tail)
        elements = tmp
        tail = 0
        head = oldSize
    }

    fun isEmpty(): Boolean = tail == head
}
