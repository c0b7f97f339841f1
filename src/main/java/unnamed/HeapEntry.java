/*
 * Immutable records for heap objects, in four final kinds: class, instance, primitive and array.
 * Each kind exposes an id and a second id whose meaning depends on the kind. For a class the
 * second id is the instance size, for an instance or an array it is the class id, and for a
 * primitive it is a separately stored value. Instances and arrays also carry a serial.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HeapEntry {
    public HeapEntry() {
    }

    /**
     * This is the Kotlin synthetic constructor form. The marker is unused, and every subclass here
     * calls it with null.
     */
    public HeapEntry(DefaultConstructorMarker marker) {
        this();
    }

    public abstract long getId();

    public abstract long getSecondId();

    public static final class ClassEntry extends HeapEntry {
        public final long id;
        public final long instanceSize;
        public final long superClassId;

        /**
         * Argument order is id, super class id, then instance size; getSecondId returns the
         * instance size.
         */
        public ClassEntry(long j, long j2, long j3) {
            super(null);
            this.id = j;
            this.superClassId = j2;
            this.instanceSize = j3;
        }

        @Override
        public long getId() {
            return this.id;
        }

        public final long getSuperClassId() {
            return this.superClassId;
        }

        @Override
        public long getSecondId() {
            return this.instanceSize;
        }
    }

    public static final class Instance extends HeapEntry {
        public final long classId;
        public final int fieldsSize;
        public final long id;
        public final long serial;
        public final int typeIndex;

        /**
         * Argument order is id, serial, type index, class id, then fields size.
         */
        public Instance(long j, long j2, int i, long j3, int i2) {
            super(null);
            this.id = j;
            this.serial = j2;
            this.typeIndex = i;
            this.classId = j3;
            this.fieldsSize = i2;
        }

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public long getSecondId() {
            return this.classId;
        }

        public final int getFieldsSize() {
            return this.fieldsSize;
        }

        public final int getTypeIndex() {
            return this.typeIndex;
        }

        public final long getSerial() {
            return this.serial;
        }
    }

    public static final class Primitive extends HeapEntry {
        public final long id;
        public final long secondId;
        public final byte typeOrdinal;

        public Primitive(long j, kshark.OooOOO type, long j2) {
            super(null);
            this.id = j;
            this.secondId = j2;
            // The type is kept as a byte ordinal; getType rebuilds it by indexing values(), which
            // works only while the ordinal fits in a byte.
            this.typeOrdinal = (byte) type.ordinal();
        }

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public long getSecondId() {
            return this.secondId;
        }

        public final kshark.OooOOO getType() {
            return kshark.OooOOO.values()[this.typeOrdinal];
        }
    }

    public static final class Array2 extends HeapEntry {
        public final long arrayClassId;
        public final long id;
        public final long serial;

        /**
         * Argument order is id, serial, then array class id; getSecondId returns the array class
         * id.
         */
        public Array2(long j, long j2, long j3) {
            super(null);
            this.id = j;
            this.serial = j2;
            this.arrayClassId = j3;
        }

        @Override
        public long getId() {
            return this.id;
        }

        @Override
        public long getSecondId() {
            return this.arrayClassId;
        }

        public final long getSerial() {
            return this.serial;
        }
    }
}
