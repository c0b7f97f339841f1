package unnamed;

/** Receives a new width and height, or a single dimension value. */
public interface SizeCallback {
  void onSizeChanged(int width, int height);

  /**
   * Reports a single dimension, without a paired width or height.
   */
  void onProgress(int currentDimen);
}
