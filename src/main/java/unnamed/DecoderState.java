/*
 * Holds mutable integer and boolean state for one decoding pass, with a getter and a setter for
 * each field except patternStart, which has both, and with no other logic. Nothing is computed,
 * checked or derived here. Every value is stored and returned exactly as given. All fields are
 * public, so code can write them directly without going through the setters. Until something
 * assigns them, the integers start at zero and the booleans at false.
 */
package unnamed;

/**
 * The class has no synchronization and no volatile fields, so an instance shared between threads
 * needs outside locking. It has no equals or hashCode, so instances compare by identity.
 */
public final class DecoderState {
    /**
     * Every int field accepts any value, including negative numbers and zero, because nothing
     * enforces a range.
     */
    public int bottomPadding;
    public int columnCount;
    public int columnEnd;
    public int columnStart;
    public int height;
    public int leftPadding;
    public int lineHeight;
    public int moduleSize;
    public int patternStart;
    public int rightPadding;
    public int rowEnd;
    public int rowStart;
    public int threshold;
    public int topPadding;
    public int width;
    public int x;
    public int y;
    /**
     * The three boolean fields start false until a setter or a direct write changes them.
     */
    public boolean inverted;
    public int whiteCount;
    public boolean mirrored;
    public int blackCount;
    public int dx;
    public int dy;

    /**
     * Each getter only reads its field. None of them computes anything or falls back to another
     * value.
     */
    public int getRowStart() {
        return this.rowStart;
    }

    public int getRowEnd() {
        return this.rowEnd;
    }

    public int getColumnStart() {
        return this.columnStart;
    }

    public int getColumnEnd() {
        return this.columnEnd;
    }

    public boolean isInverted() {
        return this.inverted;
    }

    public int getWhiteCount() {
        return this.whiteCount;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public int getBlackCount() {
        return this.blackCount;
    }

    public int getDx() {
        return this.dx;
    }

    public int getDy() {
        return this.dy;
    }

    public int getHeight() {
        return this.height;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public int getLineHeight() {
        return this.lineHeight;
    }

    public int getWidth() {
        return this.width;
    }

    public int getLeftPadding() {
        return this.leftPadding;
    }

    public int getRightPadding() {
        return this.rightPadding;
    }

    public int getTopPadding() {
        return this.topPadding;
    }

    public int getBottomPadding() {
        return this.bottomPadding;
    }

    public int getModuleSize() {
        return this.moduleSize;
    }

    public int getPatternStart() {
        return this.patternStart;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getThreshold() {
        return this.threshold;
    }

    /**
     * The setters do no validation and trigger no side effects. A later write simply overwrites
     * the earlier value.
     */
    public void setWhiteCount(int i) {
        this.whiteCount = i;
    }

    public void setInverted(boolean z) {
        this.inverted = z;
    }

    public void setRowStart(int i) {
        this.rowStart = i;
    }

    public void setRowEnd(int i) {
        this.rowEnd = i;
    }

    public void setColumnStart(int i) {
        this.columnStart = i;
    }

    public void setColumnEnd(int i) {
        this.columnEnd = i;
    }

    public void setMirrored(boolean z) {
        this.mirrored = z;
    }

    public void setBlackCount(int i) {
        this.blackCount = i;
    }

    public void setDx(int i) {
        this.dx = i;
    }

    public void setDy(int i) {
        this.dy = i;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    public void setColumnCount(int i) {
        this.columnCount = i;
    }

    public void setLineHeight(int i) {
        this.lineHeight = i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setLeftPadding(int i) {
        this.leftPadding = i;
    }

    public void setRightPadding(int i) {
        this.rightPadding = i;
    }

    public void setTopPadding(int i) {
        this.topPadding = i;
    }

    public void setBottomPadding(int i) {
        this.bottomPadding = i;
    }

    public void setModuleSize(int i) {
        this.moduleSize = i;
    }

    public void setPatternStart(int i) {
        this.patternStart = i;
    }

    public void setX(int i) {
        this.x = i;
    }

    public void setY(int i) {
        this.y = i;
    }

    public void setThreshold(int i) {
        this.threshold = i;
    }
}
