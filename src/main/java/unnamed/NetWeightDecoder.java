/*
 * Decoder variant that appends the fixed text "(3103)" in appendNetWeight and returns the weight
 * unchanged from encodeNetWeight.
 */
package unnamed;

public final class NetWeightDecoder extends AiDecoder {

  public NetWeightDecoder(BitArray information) {
    super(information);
  }

  @Override
  public void appendNetWeight(StringBuilder buf, int weight) {
    buf.append("(3103)");
  }

  @Override
  public int encodeNetWeight(int weight) {
    return weight;
  }
}
