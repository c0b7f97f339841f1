/*
 * Reads one field's JSON value through a cached JsonConverter and stores it on the target object,
 * or in the given map under the field name when the target is null. When the enclosing type is
 * parameterized, the field type is first resolved against it, and the cached converter is replaced
 * by one for the resolved type. A converter can defer the read through the reader's pendingState
 * flag.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class ReflectiveField extends FieldBinding {
    /**
     * The cached converter stays null until it is first needed by getValueReader or readInto.
     */
    public JsonConverter valueReader;

    public ReflectiveField(final ValueReaderFactory valueReaderFactory, final Class<?> cls, final FieldTypeInfo fieldTypeInfo) {
        super(cls, fieldTypeInfo, 2);
    }

    /**
     * Creates the converter lazily in the same way readInto does, but through the given factory
     * instead of the reader's.
     */
    public JsonConverter getValueReader(final ValueReaderFactory valueReaderFactory) {
        if (this.valueReader == null) {
            final FieldTypeInfo fieldTypeInfo = this.fieldTypeInfo;
            this.valueReader = valueReaderFactory.createValueReader(fieldTypeInfo.rawClass, fieldTypeInfo.genericType);
        }
        return this.valueReader;
    }

    @Override
    public void readInto(final DefaultJsonReader defaultJsonReader, final Object o, Type genericType, final Map<String, Object> map) {
        final FieldTypeInfo fieldTypeInfo = this.fieldTypeInfo;
        if (this.valueReader == null) {
            this.valueReader = defaultJsonReader.readerFactory.createValueReader(fieldTypeInfo.rawClass, fieldTypeInfo.genericType);
        }
        Type type = fieldTypeInfo.genericType;
        final boolean differentGenerics = genericType instanceof ParameterizedType;
        if (differentGenerics) {
            final JsonPath path = defaultJsonReader.path;
            type = FieldTypeInfo.resolveType(this.clazz, genericType, type);
            this.valueReader = defaultJsonReader.readerFactory.getValueReader(type);
        }
        if (type instanceof ParameterizedType && differentGenerics) {
            final ParameterizedType parameterizedType = (ParameterizedType)type;
            final ParameterizedType parameterizedType2 = (ParameterizedType)genericType;
            final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            final Type rawType = parameterizedType2.getRawType();
            // If the resolved arguments match the enclosing type's parameters, a
            // ResolvedParameterizedType is rebuilt from them with the resolved owner and raw type;
            // otherwise the resolved type is passed on as is.
            if (rawType instanceof Class && TypeUtils.typeArgumentsMatch(actualTypeArguments, ((Class)rawType).getTypeParameters(), parameterizedType2.getActualTypeArguments())) {
                genericType = new ResolvedParameterizedType(actualTypeArguments, (Type)parameterizedType.getOwnerType(), (Type)parameterizedType.getRawType());
            }
            else {
                genericType = type;
            }
        }
        else {
            genericType = type;
        }
        final String annotatedName = fieldTypeInfo.serializedName;
        Object value;
        // A converter that implements ContextualValueReader also receives the serialized name when
        // the field has one; in every other case the read uses only the field name.
        if (annotatedName != null) {
            final JsonConverter valueReader = this.valueReader;
            if (valueReader instanceof ContextualValueReader) {
                value = ((ContextualValueReader)valueReader).readWithContext(defaultJsonReader, genericType, fieldTypeInfo.fieldName, annotatedName);
            }
            else {
                value = valueReader.fromJson(defaultJsonReader, genericType, fieldTypeInfo.fieldName);
            }
        }
        else {
            value = this.valueReader.fromJson(defaultJsonReader, genericType, fieldTypeInfo.fieldName);
        }
        // pendingState 1 means the converter deferred the value: the read is queued with this
        // binding and the current path, the flag is reset, and the returned value is discarded.
        if (defaultJsonReader.pendingState == 1) {
            final DefaultJsonReader.PendingFieldRead addPendingFieldRead = defaultJsonReader.addPendingFieldRead();
            addPendingFieldRead.fieldBinding = this;
            addPendingFieldRead.path = defaultJsonReader.path;
            defaultJsonReader.pendingState = 0;
        }
        else if (o == null) {
            map.put(fieldTypeInfo.fieldName, value);
        }
        else {
            if (value == null) {
                final Class<?> rawClass = fieldTypeInfo.rawClass;
                // A null value for a byte, short, float or double field leaves the field
                // untouched; other types, including int, still reach setValue with null.
                if (rawClass == Byte.TYPE || rawClass == Short.TYPE || rawClass == Float.TYPE || rawClass == Double.TYPE) {
                    return;
                }
            }
            this.setValue(o, value);
        }
    }
}
