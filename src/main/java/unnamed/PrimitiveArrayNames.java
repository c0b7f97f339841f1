/*
 * Builds the Java names of the eight primitive array types once, when the class loads, and checks
 * class names against them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrimitiveArrayNames {
    public static final List<String> PRIMITIVE_ARRAY_NAMES;

    static {
        // The order of this list does not matter, since isPrimitiveArray only tests membership.
        Iterable iterable = ListFactory.listOf(new ClassRef[]{
                ClassRefs.of(boolean.class),
                ClassRefs.of(char.class),
                ClassRefs.of(float.class),
                ClassRefs.of(double.class),
                ClassRefs.of(byte.class),
                ClassRefs.of(short.class),
                ClassRefs.of(int.class),
                ClassRefs.of(long.class)});
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // builds names such as "int[]"
            list.add(JavaClassMapper.toJavaClass((ClassRef) iterator.next()).getName() + "[]");
        }
        PRIMITIVE_ARRAY_NAMES = list;
    }

    public static final boolean isPrimitiveArray(TypeModel.ClassType type) {
        // Only an exact string match counts, so names such as "int[][]" or "java.lang.Integer[]"
        // give false.
        return PrimitiveArrayNames.PRIMITIVE_ARRAY_NAMES.contains(type.getClassName());
    }

}
