/*
 * Models heap-dump records as a tree of nested abstract classes. Object records split into
 * primitive arrays of each Java primitive type, class dumps with their field descriptors, and raw
 * long and byte arrays. Each array and class-dump record's constructor accepts header values such
 * as id and stack trace serial number, but keeps only the payload arrays or field lists and drops
 * the rest. Each abstract level chains upward by passing null to its parent's marker constructor,
 * which just calls the no-argument one. The two field descriptor classes have value equality so
 * they can be compared and hashed.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the record hierarchy; it holds no state.
 */
public abstract class HeapRecord {
    public HeapRecord() {
    }

    // Overload taking the synthetic constructor marker; subclasses chain through it.
    public HeapRecord(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Intermediate level for records that describe heap objects; the null argument selects
     * HeapRecord's marker constructor.
     */
    public abstract static class HeapObjectRecord extends HeapRecord {
        public HeapObjectRecord() {
            super(null);
        }

        public HeapObjectRecord(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds no state; the nested subclasses cover arrays and class dumps.
         */
        public abstract static class ObjectRecord extends HeapObjectRecord {
            public ObjectRecord() {
                super(null);
            }

            public ObjectRecord(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Common parent of the eight primitive array records, one per Java primitive type;
             * each stores its array and exposes it through getValues.
             */
            public abstract static class PrimitiveArrayRecord extends ObjectRecord {
                public PrimitiveArrayRecord() {
                    super(null);
                }

                public PrimitiveArrayRecord(DefaultConstructorMarker marker) {
                    this();
                }

                public static final class BooleanArrayRecord extends PrimitiveArrayRecord {
                    public final boolean[] values;

                    /**
                     * Only values is kept; id and stackTraceSerialNumber are accepted and dropped.
                     * The array is stored by reference, so later writes by the caller show through
                     * getValues. The other primitive array records follow the same pattern.
                     */
                    public BooleanArrayRecord(long id, int stackTraceSerialNumber, boolean[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final boolean[] getValues() {
                        return this.values;
                    }
                }

                public static final class CharArrayRecord extends PrimitiveArrayRecord {
                    public final char[] values;

                    public CharArrayRecord(long id, int stackTraceSerialNumber, char[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final char[] getValues() {
                        return this.values;
                    }
                }

                public static final class FloatArrayRecord extends PrimitiveArrayRecord {
                    public final float[] values;

                    public FloatArrayRecord(long id, int stackTraceSerialNumber, float[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final float[] getValues() {
                        return this.values;
                    }
                }

                public static final class DoubleArrayRecord extends PrimitiveArrayRecord {
                    public final double[] values;

                    public DoubleArrayRecord(long id, int stackTraceSerialNumber, double[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final double[] getValues() {
                        return this.values;
                    }
                }

                public static final class ByteArrayRecord extends PrimitiveArrayRecord {
                    public final byte[] values;

                    public ByteArrayRecord(long id, int stackTraceSerialNumber, byte[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final byte[] getValues() {
                        return this.values;
                    }
                }

                public static final class ShortArrayRecord extends PrimitiveArrayRecord {
                    public final short[] values;

                    public ShortArrayRecord(long id, int stackTraceSerialNumber, short[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final short[] getValues() {
                        return this.values;
                    }
                }

                public static final class IntArrayRecord extends PrimitiveArrayRecord {
                    public final int[] values;

                    public IntArrayRecord(long id, int stackTraceSerialNumber, int[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final int[] getValues() {
                        return this.values;
                    }
                }

                public static final class LongArrayRecord extends PrimitiveArrayRecord {
                    public final long[] values;

                    public LongArrayRecord(long id, int stackTraceSerialNumber, long[] values) {
                        super(null);
                        this.values = values;
                    }

                    public final long[] getValues() {
                        return this.values;
                    }
                }
            }

            /**
             * Holds the static and instance field descriptors of a class dump; the class-level
             * identifiers passed to the constructor are not stored.
             */
            public static final class ClassDumpRecord extends ObjectRecord {
                public final List<StaticFieldRecord> staticFields;
                public final List<FieldRecord> instanceFields;

                /**
                 * superclassId, classLoaderId, signersId, protectionDomainId and instanceSize are
                 * accepted but not stored. The two lists are kept by reference, without copying.
                 */
                public ClassDumpRecord(long id, int stackTraceSerialNumber, long superclassId, long classLoaderId,
                        long signersId, long protectionDomainId, int instanceSize,
                        List<StaticFieldRecord> staticFields, List<FieldRecord> instanceFields) {
                    super(null);
                    this.staticFields = staticFields;
                    this.instanceFields = instanceFields;
                }

                /**
                 * Describes one instance field by the id of its name string and an int type code,
                 * with value equality over both.
                 */
                public static final class FieldRecord {
                    public final long nameStringId;
                    public final int type;

                    public FieldRecord(long nameStringId, int type) {
                        this.nameStringId = nameStringId;
                        this.type = type;
                    }

                    public final long getNameStringId() {
                        return this.nameStringId;
                    }

                    public final int getType() {
                        return this.type;
                    }

                    /**
                     * Identity gives true at once; otherwise both nameStringId and type must
                     * match, and null or any other class gives false.
                     */
                    public boolean equals(Object other) {
                        if (this != other) {
                            if (other instanceof FieldRecord) {
                                FieldRecord record = (FieldRecord) other;
                                if (this.nameStringId == record.nameStringId && this.type == record.type) {
                                    return true;
                                }
                            }

                            return false;
                        } else {
                            return true;
                        }
                    }

                    public int hashCode() {
                        long id = this.nameStringId;
                        // Folds the 64-bit id into 32 bits by XOR of its two halves, then mixes in
                        // type. For nameStringId 5 and type 2: 5 ^ 0 = 5, 5 * 31 = 155, 155 + 2 =
                        // 157. Records that are equal therefore hash equally.
                        return (int) (id ^ id >>> 32) * 31 + this.type;
                    }

                    public String toString() {
                        return "FieldRecord(nameStringId=" + this.nameStringId + ", type=" + this.type + ")";
                    }
                }

                /**
                 * Describes one static field by name string id, type code and its HeapValue, with
                 * value equality over all three.
                 */
                public static final class StaticFieldRecord {
                    public final long nameStringId;
                    public final int type;
                    public final HeapValue value;

                    public StaticFieldRecord(long nameStringId, int type, HeapValue value) {
                        this.nameStringId = nameStringId;
                        this.type = type;
                        this.value = value;
                    }

                    public final long getNameStringId() {
                        return this.nameStringId;
                    }

                    public final HeapValue getValue() {
                        return this.value;
                    }

                    public boolean equals(Object other) {
                        if (this != other) {
                            if (other instanceof StaticFieldRecord) {
                                StaticFieldRecord record = (StaticFieldRecord) other;
                                // Intrinsics.areEqual compares the values null-safely, so two
                                // records with null values are equal when id and type match.
                                if (this.nameStringId == record.nameStringId && this.type == record.type && Intrinsics.areEqual(this.value, record.value)) {
                                    return true;
                                }
                            }

                            return false;
                        } else {
                            return true;
                        }
                    }

                    public int hashCode() {
                        long id = this.nameStringId;
                        // Uses the same scheme as FieldRecord, with one more multiply by 31 before
                        // adding the value's hash; a null value adds 0. For id 5, type 2 and a
                        // null value: 157 * 31 = 4867.
                        int result = (((int) (id ^ id >>> 32) * 31 + this.type) * 31);
                        HeapValue heapValue = this.value;
                        return result + (heapValue != null ? heapValue.hashCode() : 0);
                    }

                    public String toString() {
                        return "StaticFieldRecord(nameStringId=" + this.nameStringId + ", type=" + this.type + ", value=" + this.value + ")";
                    }
                }
            }

            /**
             * Keeps only the long values of the record; id, stack trace serial number and
             * arrayClassId are dropped.
             */
            public static final class RawLongArrayRecord extends ObjectRecord {
                public final long[] values;

                public final long[] getValues() {
                    return this.values;
                }

                public RawLongArrayRecord(long id, int stackTraceSerialNumber, long arrayClassId, long[] values) {
                    super(null);
                    this.values = values;
                }
            }

            /**
             * Same shape as RawLongArrayRecord, but keeps the payload as raw bytes, exposed
             * through getBytes.
             */
            public static final class RawByteArrayRecord extends ObjectRecord {
                public final byte[] bytes;

                public final byte[] getBytes() {
                    return this.bytes;
                }

                public RawByteArrayRecord(long id, int stackTraceSerialNumber, long arrayClassId, byte[] bytes) {
                    super(null);
                    this.bytes = bytes;
                }
            }
        }
    }
}
