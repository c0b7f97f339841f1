/*
 * A shared singleton whose createDecoder returns a new Decoder on every call.
 */
package unnamed;

public class DefaultFactory4 extends ModelBase {
  public static final DefaultFactory4 INSTANCE = new DefaultFactory4();

  public static DefaultFactory4 getInstance() {
    return INSTANCE;
  }

  @Override
  public Decoder createDecoder() {
    return new Decoder();
  }

}
