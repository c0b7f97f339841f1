package unnamed;

/**
 * A runnable that does nothing.
 */
public final class RunnableHolder implements Runnable
{

	/**
	 * A single shared no-op instance is enough because the class holds no state.
	 */
	public static final Runnable EMPTY = new RunnableHolder();

	@Override
	public final void run()
	{
	}
}
