/*
 * Contract for building a class's members in steps: first report the function or property names,
 * then append the members for one name into the caller's list. Supertypes are appended the same
 * way.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberScopeProvider {

    fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Any>
    fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>)

    fun getPropertyNames(thisDescriptor: ClassDescriptor): ArrayList<Any>
    fun addProperties(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>)

    fun addSupertypes(thisDescriptor: ClassDescriptor, list: ArrayList<Any>)

    companion object {
        // One shared composite instance, created once with the companion.
        val default: CompositeMemberScopeProvider = CompositeMemberScopeProvider()
    }
}
