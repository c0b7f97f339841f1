package unnamed;

/**
 * Abstract queue implementation that employs a finite (fixed) size when holding elements.
 *
 * @param <E> element type
 */
public abstract class BoundedList<E> extends LookaheadArrayQueue<E> {

  /**
   * maxSize is passed unchanged to the LookaheadArrayQueue constructor.
   */
  public BoundedList(int maxSize) {
    super(maxSize);
  }
}
