package unnamed;

/**
 * The self-referencing bound lets compareTo take the implementing descriptor type itself.
 */
public interface ProtoFieldDescriptor<T extends ProtoFieldDescriptor<T>> extends Comparable<T> {
    boolean isRepeated();
    boolean isPacked();
    com.google.android.gms.internal.clearcut.o0000O getLiteType();
    int getNumber();
    MessageMerger mergeFromBuilder(MessageMerger builder, com.google.android.gms.internal.clearcut.o0Oo0oo reader);
    Copyable mergeMessage(Copyable messageLiteOrBuilder, Copyable messageLite);
    com.google.android.gms.internal.clearcut.o000OO getLiteJavaType();
}
