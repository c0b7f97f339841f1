/*
 * Owns one VoidTask, exposed as a ChainableCheck; release completes that task with a null result.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResourceHolder {
  public final VoidTask helper;

  @NonNull
  public ChainableCheck getDelegate() {
      return helper;
  }

  public ResourceHolder() {
      this.helper = new VoidTask();
  }

  public void release() {
    helper.completeWithNull();
  }
}
