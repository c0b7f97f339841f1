/*
 * Describes a field of a lite message: its number, whether it is repeated or packed, its types,
 * and how builder and message values merge; descriptors compare with their own type.
 */
package unnamed;

public interface ProtoFieldDescriptor<T extends ProtoFieldDescriptor<T>> extends Comparable<T> {
    boolean isRepeated();
    boolean isPacked();
    com.google.android.gms.internal.clearcut.zzfq getLiteJavaType();
    int getNumber();
    com.google.android.gms.internal.clearcut.zzdp mergeFromBuilder(com.google.android.gms.internal.clearcut.zzdp builder, com.google.android.gms.internal.clearcut.zzdo reader);
    Copyable mergeMessage(Copyable messageLiteOrBuilder, Copyable messageLite);
    com.google.android.gms.internal.clearcut.zzfl getLiteType();
}
