package unnamed;

/**
 * Valid indexes run from 0 to size() - 1.
 */
public interface ByteSequence {
    int size();

    /**
     * @param index The index of the byte to return.
     * @return The byte at the given index.
     */
    byte byteAt(int index);
}
