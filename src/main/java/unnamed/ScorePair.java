/*
 * An IndexedItem holding two scores, each checked on construction to lie from 0 to 10 inclusive.
 * isLeftMax and isRightMax report a score of exactly 10.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class ScorePair extends IndexedItem {

    public final int left;
    public final int right;

    public ScorePair(int questionId, int left, int right) throws FormatException {
        super(questionId);
        // Either value outside 0..10, such as 11 or -1, throws zxing's FormatException and no
        // object is made.
        if (left < 0 || left > 10 || right < 0 || right > 10) {
            throw FormatException.getFormatInstance();
        }
        this.left = left;
        this.right = right;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public boolean isLeftMax() {
        return (left == 10);
    }

    public boolean isRightMax() {
        return (right == 10);
    }
}
