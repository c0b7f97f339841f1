package unnamed;

/** Exception representing a native exception read from a minidump file. */
public class NativeMinidumpException extends RuntimeException {

  public NativeMinidumpException() {
    // Fixed message, so no cause or details are carried.
    super("Native exception read from a minidump file");
  }
}
