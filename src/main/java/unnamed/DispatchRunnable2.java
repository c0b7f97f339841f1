/*
 * Packages one dispatch call as a Runnable so it can be run later on whatever thread executes it.
 * create captures the pipeline, request, callback and options, and run forwards all four unchanged
 * to the static DispatchPipeline.dispatch.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {

  public final DispatchPipeline pipeline;
  public final DispatchRequest request;
  public final DispatchCallback callback;
  public final DispatchOptions options;

  public DispatchRunnable2(DispatchPipeline pipeline, DispatchRequest request, DispatchCallback callback, DispatchOptions options) {
    this.pipeline = pipeline;
    this.request = request;
    this.callback = callback;
    this.options = options;
  }

  /**
   * Returns the Runnable type so callers depend only on the interface, not on this class.
   */
  public static Runnable create(DispatchPipeline pipeline,
                         DispatchRequest request,
                         DispatchCallback callback,
                         DispatchOptions options) {
    return new DispatchRunnable2(pipeline, request, callback, options);
  }

  @Override
  public void run() {
      // Nothing is dispatched until run is called; each call to run dispatches again with the same
      // captured values.
      DispatchPipeline.dispatch(pipeline, request, callback, options);
  }
}
