/*
 * OutputStream that keeps none of the data written to it and only adds up how many bytes it was
 * given, read back through getCount.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
  public long byteCount = 0;

    @Override
    public final void write(int i) {
        byteCount++;
    }

    @Override
    public final void write(@NonNull byte[] bs, int off, int len) {
    // Rejects ranges outside bs; the negative-sum check catches overflow, e.g. off 10 with len
    // Integer.MAX_VALUE wraps below zero.
    if (off < 0 || off > bs.length || len < 0
            || (off + len) > bs.length || (off + len) < 0) { // off + len may overflow
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }

  @Override
  public final void write(byte[] b) {
    // Counts the whole array without a range check.
    byteCount += b.length;
  }

  /**
   * 返回已写入的字节数；不保存写入的数据。
   *
   * @return 所收集到的字节个数。
   */
  public final long getCount() {
    return byteCount;
  }
}
