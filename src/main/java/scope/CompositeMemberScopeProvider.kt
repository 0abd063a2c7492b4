/*
 * Combines member scope providers by forwarding each call to every provider in list order. The
 * name getters concatenate each provider's results into a new list, so a name reported by two
 * providers appears twice. The add methods pass the caller's list to each provider in turn, so
 * each one appends to the same list.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeMemberScopeProvider : MemberScopeProvider {
    private val providers: List<MemberScopeProvider> = emptyList()

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Any> {
        val names = ArrayList<Any>()
        providers.forEach { names.addAll(it.getFunctionNames(thisDescriptor)) }
        return names
    }

    override fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>) {
        providers.forEach { it.addFunctions(thisDescriptor, name, list) }
    }

    override fun getPropertyNames(thisDescriptor: ClassDescriptor): ArrayList<Any> {
        val names = ArrayList<Any>()
        providers.forEach { names.addAll(it.getPropertyNames(thisDescriptor)) }
        return names
    }

    override fun addProperties(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>) {
        providers.forEach { it.addProperties(thisDescriptor, name, list) }
    }

    override fun addSupertypes(thisDescriptor: ClassDescriptor, list: ArrayList<Any>) {
        providers.forEach { it.addSupertypes(thisDescriptor, list) }
    }
}
