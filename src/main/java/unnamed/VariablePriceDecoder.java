/*
 * Builds a text string from a bit payload. It appends fields through appendFields(buf, 8), then
 * "(392" followed by the value of decodeNumeric(48, 2) and ')', then the value of the field
 * decoded from position 50.
 */
package unnamed;

public final class VariablePriceDecoder extends GeneralDecoder {

  public VariablePriceDecoder(BitArray information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws NotFoundException, LightweightException {
    // Payloads shorter than 48 bits are rejected with NotFoundException before any text is built.
    if (getInformation().getSize() < 48) {
      throw NotFoundException.getInstance();
    }
    StringBuilder buf = new StringBuilder();
    appendFields(buf, 8);

    int price = getFieldParser().decodeNumeric(48, 2);
    // The price follows "(392" directly and is closed with ')'; for example, a price of 5 gives
    // "(3925)".
    buf.append("(392").append(price).append(')');

    DecodedInformation lastAi = getFieldParser().decodeField(50, null);
    buf.append(lastAi.getValue());

    return buf.toString();
  }
}
