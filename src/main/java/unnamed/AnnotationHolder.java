/*
 * Exposes the list of annotations attached to an implementing object.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotationHolder {

    List<Annotation> getAnnotations();
    
}
