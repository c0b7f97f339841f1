package unnamed;

public final class DefaultSuppressStrategy extends SuppressStrategy {

	public final SuppressedList suppressed = new SuppressedList();

	@Override
	public final void addSuppressed(
			Throwable target,
			Throwable e) {

		// Throwable.addSuppressed also rejects an exception suppressing itself.
		if (e == target) {
			throw new IllegalArgumentException("Self suppression is not allowed.", e);
		}
		suppressed.getOrCreate(target, true).add(e);
	}
}
