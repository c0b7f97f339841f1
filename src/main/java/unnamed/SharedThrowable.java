package unnamed;

public final class SharedThrowable extends LightweightThrowable
{
  public static final SharedThrowable sharedInstance = new SharedThrowable();

  static
  {
    // An empty trace for the shared instance avoids capturing the creating thread's stack into an
    // object reused everywhere.
    sharedInstance.setStackTrace(LightweightThrowable.EMPTY_STACK);
  }

  /**
   * @return a SharedThrowable
   */
  public static SharedThrowable getSharedInstance()
  {
    // If we're recording stack traces, then we should allocate a new throwable so that the stack
    // trace isn't shared.
    if (LightweightThrowable.runningInSurefire)
    {
      // Each caller gets its own instance so recorded traces are not overwritten by others.
      return new SharedThrowable();
    }

    return sharedInstance;
  }
}
