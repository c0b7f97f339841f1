/*
 * Keeps the caller's array itself, so getBytes returns all of it, while the parent gets a 25-byte
 * copy that copyOfRange pads with zeros when the input is shorter.
 */
package unnamed;

import java.util.Arrays;

/**
 * 保存完整字节的 {@link FixedLengthKey}，父类只取前 25 个字节。
 * */
public final class FixedBytesPayload extends FixedLengthKey {
  public final byte[] payload;

  public FixedBytesPayload(byte[] payload) {
    super(Arrays.copyOfRange(payload, 0, 25));
    this.payload = payload;
  }

  @Override
  public final byte[] getBytes() {
    return payload;
  }
}
