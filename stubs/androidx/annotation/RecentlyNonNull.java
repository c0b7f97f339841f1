/*
 * Stand-in for androidx.annotation.RecentlyNonNull: the platform's metalava stub annotation (it is in
 * android.jar, API 28+, and in no Maven artifact). A marker only.
 */
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
