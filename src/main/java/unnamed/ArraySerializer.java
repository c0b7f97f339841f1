/*
 * Writes a Java array of any kind as JSON output through the JsonWriter2's JsonOutput. A null
 * array becomes an empty list or null, depending on a feature bit. Primitive arrays are written by
 * hand, one branch per element type. Object arrays are written element by element: an element
 * whose class is exactly componentType goes to elementWriter, and any other class gets a writer
 * looked up from writer.config. While it writes, it makes itself the writer's current context and
 * restores the parent afterwards.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ArraySerializer implements ObjectSerializer {
    /**
     * Element class that elementWriter handles; it is compared with ==, so a subclass of it does
     * not match.
     */
    public final Class<?> componentType;
    /**
     * Writer used for object-array elements whose runtime class equals componentType.
     */
    public final ObjectSerializer elementWriter;

    public ArraySerializer(Class<?> type, ObjectSerializer writer) {
        this.componentType = type;
        this.elementWriter = writer;
    }

    @Override
    public final void write(JsonWriter2 writer, Object object, Object fieldName, Type fieldType) throws IOException {
        JsonOutput out = writer.out;
        // A null array writes "[]" only when the WriteNullListAsEmpty bit is set in out.features;
        // otherwise it writes a JSON null.
        if (object == null) {
            if ((out.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                out.write("[]");
            } else {
                out.writeNull();
            }
            return;
        }

        int start, end;
        Object element;

        if (object instanceof boolean[]) {
            boolean[] array = (boolean[]) object;
            out.write(91);
            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    out.write(44);
                }
                out.writeBoolean(array[i]);
            }
            out.write(93);
        } else if (object instanceof byte[]) {
            byte[] array = (byte[]) object;
            // byte arrays are not written element by element; their format is left to
            // writeByteArray.
            out.writeByteArray(array);
        } else if (object instanceof char[]) {
            char[] array = (char[]) object;
            // char arrays become one JSON string, not a list: {'h','i'} is written as "hi".
            out.writeString(new String(array));
        } else if (object instanceof double[]) {
            double[] array = (double[]) object;
            // end2 is the last index, so -1 means an empty array, which is written as "[]" with an
            // early return.
            int end2 = array.length - 1;
            if (end2 == -1) {
                out.append("[]");
                return;
            }

            out.write('[');
            // Every element except the last is followed by a comma, and the last is written after
            // the loop. For length 3, indices 0 and 1 get commas, then index 2 closes the list.
            for (int i = 0; i < end2; ++i) {
                double d = array[i];
                // NaN has no JSON form, so it is written as null.
                if (Double.isNaN(d)) {
                    out.writeNull();
                } else {
                    out.append(Double.toString(d));
                }
                out.write(',');
            }
            double d = array[end2];
            if (Double.isNaN(d)) {
                out.writeNull();
            } else {
                out.append(Double.toString(d));
            }
            out.write(']');
            return;
        } else if (object instanceof float[]) {
            float[] array = (float[]) object;
            // Same layout as the double branch: an empty array returns early, NaN becomes null,
            // and no comma follows the last value.
            end = array.length - 1;
            if (end == -1) {
                out.append("[]");
                return;
            }

            out.write('[');
            for (start = 0; start < end; ++start) {
                float f = array[start];
                if (Float.isNaN(f)) {
                    out.writeNull();
                } else {
                    out.append(Float.toString(f));
                }
                out.write(',');
            }
            float f = array[end];
            if (Float.isNaN(f)) {
                out.writeNull();
            } else {
                out.append(Float.toString(f));
            }
            out.write(']');
            return;
        } else if (object instanceof int[]) {
            int[] array = (int[]) object;
            out.write(91);
            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    out.write(44);
                }
                out.writeInt(array[i]);
            }
            out.write(93);
        } else if (object instanceof long[]) {
            long[] array = (long[]) object;
            out.write(91);
            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    out.write(44);
                }
                out.writeLong(array[i]);
            }
            out.write(93);
        } else if (object instanceof short[]) {
            short[] array = (short[]) object;
            out.write(91);
            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    out.write(44);
                }
                // short values widen to int and share the int writer.
                out.writeInt(array[i]);
            }
            out.write(93);
        } else {
            Object[] array = (Object[]) object;
            end = array.length;
            PathNode parentContext = writer.context;
            // Makes this array the current context, so writers of nested elements see it as their
            // parent. The finally block puts the parent back even if an element writer throws.
            writer.setContext(parentContext, object, fieldName, 0);

            try {
                out.write('[');
                for (start = 0; start < end; ++start) {
                    if (start != 0) {
                        out.write(',');
                    }
                    element = array[start];
                    if (element == null) {
                        // A null slot is written as "" only in a String[] with
                        // WriteNullStringAsEmpty on; every other null slot is written as the null
                        // literal.
                        if (out.isEnabled(SerializerFeature.WriteNullStringAsEmpty) && object instanceof String[]) {
                            out.writeString("");
                        } else {
                            out.append("null");
                        }
                    } else {
                        Class<?> clazz = element.getClass();
                        if (clazz == componentType) {
                            // The element index is passed as the fieldName for each element, in
                            // place of a property name.
                            elementWriter.write(writer, element, start, null);
                        } else {
                            // Classes other than componentType, including its subclasses, get
                            // their writer looked up for each element.
                            writer.config.getObjectWriter(clazz).write(writer, element, start, null);
                        }
                    }
                }
                out.write(93);
            } finally {
                writer.context = parentContext;
            }
        }
    }
}
