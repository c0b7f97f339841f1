/*
 * Abstract queue type that only passes its int argument up to AbstractConsumerQueue.
 */
package unnamed;

public abstract class BoundedBuffer2<E> extends AbstractConsumerQueue<E> {
    public BoundedBuffer2(int i) {
        super(i);
    }
}
