package scope

import lf.f_2

/**
 * Name getters return lists; add methods append results into the list the caller passes.
 */
interface MemberScopeProvider {

    fun getFunctionNames(thisDescriptor: Ze.e_2): ArrayList<Any>
    fun addFunctions(thisDescriptor: Ne.e_2, name: f_2, list: ArrayList<Any>)

    fun getPropertyNames(thisDescriptor: Ne.e_2): ArrayList<Any>
    fun addProperties(thisDescriptor: Ze.e_2, name: f_2, list: ArrayList<Any>)

    fun addSupertypes(thisDescriptor: Ne.e_2, list: ArrayList<Any>)

    companion object {
        // One shared instance, created when the companion is first loaded.
        val default: CompositeMemberScopeProvider = CompositeMemberScopeProvider()
    }
}
