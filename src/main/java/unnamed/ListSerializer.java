package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.List;

public final class ListSerializer implements ObjectSerializer {
    @Override
    public final void write(JsonWriter2 serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        Type elementType;
        List<?> list = (List<?>) object;
        JsonOutput out = serializer.out;
        boolean writeClassName = (out.features & SerializerFeature.WriteClassName.mask) != 0;
        if (writeClassName) {
            elementType = TypeUtils.getCollectionItemType(fieldType);
        } else {
            elementType = null;
        }
        if (object == null) {
            if ((out.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                out.write("[]");
            } else {
                out.writeNull();
            }
        } else if (list.size() == 0) {
            out.append("[]");
        } else {
            PathNode context = serializer.context;
            if ((out.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
                serializer.context = new PathNode(context, object, fieldName, 0);
                if (serializer.references == null) {
                    serializer.references = new IdentityHashMap<>();
                }
                serializer.references.put(object, serializer.context);
            }
            try {
                if ((out.features & SerializerFeature.PrettyFormat.mask) != 0) {
                    out.write('[');
                    serializer.incrementIndent();
                    int lastIndex = list.size();
                    for (int i = 0; i < lastIndex; i++) {
                        Object item = list.get(i);
                        if (i != 0) {
                            out.write(',');
                        }
                        serializer.println();
                        if (item != null) {
                            if (serializer.references == null || !serializer.references.containsKey(item)) {
                                ObjectSerializer itemSerializer = serializer.config.getObjectWriter(item.getClass());
                                serializer.context = new PathNode(context, object, fieldName, 0);
                                itemSerializer.write(serializer, item, Integer.valueOf(i), elementType);
                            } else {
                                serializer.writeReference(item);
                            }
                        } else {
                            serializer.out.writeNull();
                        }
                    }
                    serializer.decrementIdent();
                    serializer.println();
                    out.write(']');
                } else {
                    // Brackets and commas go straight into the buffer, which is flushed or grown when full
                    int newCount = out.count + 1;
                    if (newCount > out.buf.length) {
                        if (out.writer == null) {
                            out.expandCapacity(newCount);
                        } else {
                            out.flush();
                            newCount = 1;
                        }
                    }
                    out.buf[out.count] = '[';
                    out.count = newCount;
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        Object item2 = list.get(i2);
                        if (i2 != 0) {
                            int commaCount = out.count + 1;
                            if (commaCount > out.buf.length) {
                                if (out.writer == null) {
                                    out.expandCapacity(commaCount);
                                } else {
                                    out.flush();
                                    commaCount = 1;
                                }
                            }
                            out.buf[out.count] = ',';
                            out.count = commaCount;
                        }
                        if (item2 == null) {
                            out.append("null");
                        } else {
                            Class<?> clazz = item2.getClass();
                            if (clazz == Integer.class) {
                                out.writeInt(((Integer) item2).intValue());
                            } else if (clazz == Long.class) {
                                long value = ((Long) item2).longValue();
                                if (writeClassName) {
                                    out.writeLong(value);
                                    out.write('L');
                                } else {
                                    out.writeLong(value);
                                }
                            } else if (clazz == String.class) {
                                String value2 = (String) item2;
                                if ((out.features & SerializerFeature.UseSingleQuotes.mask) != 0) {
                                    out.writeStringWithSingleQuote(value2);
                                } else {
                                    out.writeStringWithDoubleQuote(value2, '\u0000', true);
                                }
                            } else {
                                if ((out.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
                                    serializer.context = new PathNode(context, object, fieldName, 0);
                                }
                                if (serializer.references == null || !serializer.references.containsKey(item2)) {
                                    serializer.config.getObjectWriter(item2.getClass()).write(serializer, item2, Integer.valueOf(i2), elementType);
                                } else {
                                    serializer.writeReference(item2);
                                }
                            }
                        }
                    }
                    int endCount = out.count + 1;
                    if (endCount > out.buf.length) {
                        if (out.writer == null) {
                            out.expandCapacity(endCount);
                        } else {
                            out.flush();
                            endCount = 1;
                        }
                    }
                    out.buf[out.count] = ']';
                    out.count = endCount;
                }
            } finally {
                serializer.context = context;
            }
        }
    }
}
