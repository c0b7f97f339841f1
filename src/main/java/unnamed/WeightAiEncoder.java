/*
 * Splits an int at 10000. Values below it get the prefix (3202) and stay unchanged, while other
 * values get (3203) and lose 10000, so 12345 becomes (3203) and 2345.
 */
package unnamed;

public final class WeightAiEncoder extends AiDecoder {
    public WeightAiEncoder(TraceNode traceNode) {
        super(traceNode);
    }

    @Override
    public void appendAiPrefix(StringBuilder sb, int i) {
        sb.append(i < 10000 ? "(3202)" : "(3203)");
    }

    @Override
    public int getValueWithoutPrefix(int i) {
        return i < 10000 ? i : i - 10000;
    }
}
