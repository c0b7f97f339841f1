/*
 * Abstract base over Kotlin's PropertyReference whose three constructors forward their arguments
 * unchanged to the matching superclass constructors.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class ReflectiveAccessor extends PropertyReference {

    public ReflectiveAccessor() {
        super();
    }

	public ReflectiveAccessor(Object target) {
        super(target);
    }
	
	public ReflectiveAccessor(Object target, Class tagClass, String addItemName, String assembledValue, int addStudentListener) {
        super(target, tagClass, addItemName, assembledValue, addStudentListener);
    }

}
