/*
 * A property reference with no bound receiver whose get() reads the value through its reflected
 * getter; a host that is not class-based makes the constructor's cast throw.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class PropertyAccessor(host: KDeclarationContainer, name: String, signature: String) :
    PropertyReference0(
        CallableReference.NO_RECEIVER,
        (host as ClassBasedDeclarationContainer).jClass,
        name,
        signature,
        if (host is KClass<*>) 0 else 1
    ) {
    override fun get(): Any? = getter.call()
}
