/*
 * Abstract buffer that only passes its capacity to ProducerIndexedQueue.
 */
package unnamed;

public abstract class BoundedBuffer<E> extends ProducerIndexedQueue<E>
{
    public BoundedBuffer(int capacity) {
        super(capacity);
    }
}
