/*
 * The static getHolder just reads holder, so it returns null until that field is set.
 */
package unnamed;

/**
 * Holds the receiver of a list's head item.
 */
public class ListOwner {
    public Holder holder;

    public static Holder getHolder(ListOwner owner) {
        return owner.holder;
    }

    public interface Holder {
        void setHead(String head);
    }
}
