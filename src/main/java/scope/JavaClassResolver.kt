/*
 * Resolves a Java class model to a Kotlin ClassDescriptor. For a nested class, it resolves the
 * outer class by recursion, up to the top-level class, and then looks up the simple name in that
 * class's inner-classes scope. For a top-level class, it searches a fragment of its package.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class JavaClassResolver(
    val packageProvider: LazyJavaPackageFragmentProvider
) {
    private val reporter: JavaResolverCache = JavaResolverCache.EMPTY

    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val classId = javaClass.fqName
        if (classId != null) {
            // A named light class of source origin gives null. This also happens when it is met as
            // an outer class, so its nested classes fail too.
            if (javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
                return null
            }
        }
        val superClass = javaClass.outerClass
        // Null if the outer class did not resolve, or if the name maps to a classifier that is not
        // a class.
        if (superClass != null) {
            val resolvedSuper = resolveClass(superClass)
            val staticScope = resolvedSuper?.unsubstitutedInnerClassesScope
            val contributed = staticScope?.getContributedClassifier(
                javaClass.name, 
                NoLookupLocation.FROM_JAVA_LOADER
            )
            return contributed as? ClassDescriptor
        }
        if (classId == null) {
            return null
        }
        val packageFqName = classId.parent()
        val providerClasses = packageProvider.getPackageFragments(packageFqName)
        // Only the first fragment is searched; with no fragments the result is null.
        val classDescriptor = providerClasses.firstOrNull()
        return classDescriptor?.`findClassifierByJavaClass$org_jetbrains_kotlin_descriptors_jvm`(javaClass)
    }
}
