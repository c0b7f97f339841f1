/*
 * ZXing DataCharacter that also carries a GradientSpec and a counter, which starts at 0 and
 * changes only through increment or direct writes to the public field.
 */
package unnamed;

public final class CountedHolder extends com.google.zxing.oned.rss.DataCharacter {
    public int count;
    public final GradientSpec holder;

    public CountedHolder(int grid, int grad, GradientSpec holder) {
        super(grid, grad);
        this.holder = holder;
    }

    public int getCount() {
        return this.count;
    }

    public GradientSpec getHolder() {
        return this.holder;
    }

    public void increment() {
        this.count++;
    }
}
