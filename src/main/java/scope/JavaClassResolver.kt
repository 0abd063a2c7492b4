package scope

import Ye.f_2
import We.i_2
import Ze.m_2
import cf.B_2
import cf.g_2
import le.v_2

class JavaClassResolver(
    val packageProvider: f_2
) {
    private val reporter: i_2 = i_2.a

    fun resolveClass(javaClass: g_2): Ne.e_2? {
        val classId = javaClass.d()
        if (classId != null) {
            javaClass.M()
            if (B_2.SOURCE == null) {
                return null
            }
        }
        // A superclass takes precedence: the class is looked up by name in the resolved
        // superclass's static scope.
        val superClass = javaClass.u()
        if (superClass != null) {
            // Recurses up the superclass chain; null at any step gives a null result.
            val resolvedSuper = resolveClass(superClass)
            val staticScope = resolvedSuper?.G0()
            val contributed = staticScope?.g(
                javaClass.getName(), 
                Ue.d_2.FROM_JAVA_LOADER
            )
            return contributed as? Ne.e_2
        }
        // With no superclass, a class without an id cannot be resolved.
        if (classId == null) {
            return null
        }
        val packageFqName = classId.e()
        val providerClasses = packageProvider.c(packageFqName)
        val classDescriptor = v_2.y(providerClasses) as m_2?
        return classDescriptor?.S0(javaClass)
    }
}
