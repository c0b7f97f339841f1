package unnamed;

/**
 * 用于定义异步操作结果的API。
 *
 * @param <TResult> 由该异步操作返回的结果类型。
 */
public abstract class DeferredResult<TResult> {

  /**
  * 添加成功时的监听器。
  *
  * @param listener 接收该任务结果的监听器。
  * @return 这个任务。
  */

  public abstract DeferredResult<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);


  /**
  * 添加失败时的监听器。
  *
  * @param listener 失败时调用的监听器。
  * @return 这个任务。
  */

  public abstract DeferredResult<TResult> addOnFailureListener(ErrorCallback2 listener);


  /**
  * 添加取消时的监听器。
  *
  * @param listener 取消时调用的监听器。
  * @return 这个任务。
  */

  public abstract DeferredResult<TResult> addOnCanceledListener(OnSuccessListener<TResult> listener);

  /**
  * 返回此任务的异常。
  *
  * @return 任务失败时的异常。
  */

  public abstract Exception getException();


  /**
  * 返回此任务是否被取消。
  *
  * @return 任务被取消时为 true，否则为 false。
  */

  public abstract boolean isCanceled();

  /**
  * 返回此任务的结果。
  *
  * @return 成功完成时的结果。
  */

  public abstract TResult getResult();

  /**
  * 返回此任务的完成状态，不管成功还是失败。
  *
  * @return 标志表示是否完成此任务。
  */

  public abstract boolean isComplete();

  /**
  * 返回此任务的成功状态。
  *
  * @return 一个标志表明这个任务是否成功完成。
  */

  public abstract boolean isSuccessful();

}
