/*
 * Records suppressed throwables per target in a separate tracker rather than on the target itself,
 * and rejects a throwable that would suppress itself.
 */
package unnamed;

public final class DefaultSuppressStrategy extends SuppressionStrategy {

	public final ThrowableTracker suppressed = new ThrowableTracker();

	@Override
	public final void addSuppressed(
			Throwable target,
			Throwable e) {

		if (e == target) {
			throw new IllegalArgumentException("Self suppression is not allowed.", e);
		}
		suppressed.getThrowables(target, true).add(e);
	}
}
