/*
 * Immutable span of offset, stop, length and padding, with the padded length computed once.
 */
package unnamed;

public final class PaddedSpan {
	public final int offset;
	public final int stop;
	public final int length;
	public final int padding;
	public final int paddedLength;
	
	/**
	 * Arguments run offset, length, padding, stop; for example, length 10 and padding 6 give
	 * paddedLength 16.
	 */
	public PaddedSpan(int offset, int length, int padding, int stop) {
		this.offset = offset;
		this.stop = stop;
		this.length = length;
		this.padding = padding;
		this.paddedLength = length + padding;
	}

	public int getOffset() {
		return offset;
	}
	
	public int getStop() {
		return stop;
	}

	public int getPaddedLength() {
		return paddedLength;
	}
	
	public int getPadding() {
		return padding;
	}
	
	public int getLength() {
		return length;
	}

	
}
