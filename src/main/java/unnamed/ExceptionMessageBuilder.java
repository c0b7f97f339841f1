/*
 * Formatter over a BitArray; describe has the inherited decoder decode everything into a new
 * StringBuilder, passing 5.
 */
package unnamed;

public final class ExceptionMessageBuilder extends BaseFormatter {
    public ExceptionMessageBuilder(BitArray bitArray) {
        super(bitArray);
    }

    @Override
    public String describe() throws NotFoundException, LightweightException {
        StringBuilder sb = new StringBuilder();
        return getDecoder().decodeAll(sb, 5);
    }
}
