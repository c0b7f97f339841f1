/*
 * Property reference whose owner class comes from the given container and whose value is read by
 * invoking its getter on the passed object.
 */
package unnamed

import kotlin.jvm.internal.CallableReference

class PropertyWrapper(methodRef: DeclarationContainer, varName: String, varDesc: String) : PropertyBase(
    CallableReference.NO_RECEIVER,
    (methodRef as ClassProvider).targetClass,
    varName,
    varDesc,
    if (methodRef !is ClassDeclaration) 1 else 0
) {
    override fun get(`object`: Any?): Any? {
        return getter.call(`object`)
    }
}
