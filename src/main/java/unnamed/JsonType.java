/*
 * Runtime-retained type annotation carrying JSON serialization settings, which can be read through
 * reflection. Every member has a default, so a bare @JsonType is valid and uses CamelCase naming.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonType {
    String[] ignores() default {};

    String typeName() default "";

    String typeKey() default "";

    NamingStrategy naming() default NamingStrategy.CamelCase;

    Class<?>[] seeAlso() default {};

    Class<?> mappingTo() default Void.class;

    String[] orders() default {};

    SerializeFeature[] serialzeFeatures() default {};

    ParseFeature[] parseFeatures() default {};


}
