/*
 * Mirrors two array resource ids from R under their R names; the values are ids, not contents.
 */
package unnamed;

/**
 * Resource ids (array), taken from the generated R.
 */
public final class ArrayRes {
    public static final int haitao_protocol_content_1 = R.array.haitao_protocol_content_1;
    public static final int haitao_protocol_content_2 = R.array.haitao_protocol_content_2;
}
