/*
 * A message string tied to a code handed to IndexedItem, plus an optional extra int. The
 * two-argument constructor sets hasExtra false and extra 0; the three-argument one sets hasExtra
 * true.
 */
package unnamed;

public final class CodedMessage extends IndexedItem {
    public final int extra;
    public final boolean hasExtra;
    public final String message;

    public CodedMessage(int i, String str) {
        super(i);
        this.message = str;
        this.hasExtra = false;
        this.extra = 0;
    }

    public String getMessage() {
        return this.message;
    }

    public int getExtra() {
        return this.extra;
    }

    public boolean hasExtra() {
        return this.hasExtra;
    }

    public CodedMessage(int code, String str, int extra) {
        super(code);
        this.hasExtra = true;
        this.extra = extra;
        this.message = str;
    }
}
