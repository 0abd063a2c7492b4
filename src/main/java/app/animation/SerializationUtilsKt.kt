/*
 * Groups unrelated top-level helpers that share no state: checks that throw IllegalStateException
 * for discriminator conflicts or unsupported polymorphic kinds, a polymorphic decode path that
 * reads a discriminator key from a tree to choose the concrete deserializer, a main-thread
 * assertion, a feature-gating cache factory, and reflection helpers between Kotlin and Java
 * classes and between primitive and boxed types. decodePolymorphic calls getDiscriminator before
 * it looks up the serializer.
 */
package app.animation

import app.cache2.FileCache
import app.resource.GsonHolder
import app.text.checkState
import android.os.Looper
import java.io.File
import java.lang.annotation.Annotation
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Applies only when polySerializer is a Vf.k_2; it then throws if the names that Yf.q0_2.a derives
 * from the actual serializer's a() include the discriminator string.
 */
fun validateDiscriminatorConflict(polySerializer: Vf.o_2<*>, actualSerializer: Vf.o_2<*>, classDiscriminator: String) {
    if (polySerializer is Vf.k_2<*>) {
        val jsonFieldNames = Yf.q0_2.a(actualSerializer.a())
        if (classDiscriminator in jsonFieldNames) {
            val base = polySerializer.a().a()
            val actual = actualSerializer.a().a()
            throw IllegalStateException("Sealed class '$actual' cannot be serialized as base class '$base' because" +
                    " it has property name that conflicts with JSON class discriminator '$classDiscriminator'. " +
                    "You can either change class discriminator in JsonConfiguration, " +
                    "rename property with @SerialName annotation or fall back to array polymorphism")
        }
    }
}

fun addSuppressed(e: Throwable, exception: Throwable) {
    // The identity check keeps a throwable from being attached to itself; only distinct throwables
    // reach re.b_2.a.a.
    if (e !== exception) {
        re.b_2.a.a(e, exception)
    }
}

fun copyHeaders(target: zd.u_2, builder: zd.t_2) {
    // Passes each key/value entry of the builder's a() map to target.c in iteration order; nothing
    // already in target is removed here.
    builder.a().forEach {
        target.c(it.key, it.value)
    }
}

fun checkPolymorphicKind(kind: Wf.o_2) {
    // Throws for the kinds matched by Wf.o_2.b_2, Wf.e_2 and Wf.d_2; any other kind returns
    // without effect.
    when (kind) {
        is Wf.o_2.b_2 -> throw IllegalStateException(
            "Enums cannot be serialized polymorphically with 'type' parameter. " +
                    "You can use 'JsonBuilder.useArrayPolymorphism' instead"
        )
        is Wf.e_2 -> throw IllegalStateException(
            "Primitives cannot be serialized polymorphically with 'type' parameter. " +
                    "You can use 'JsonBuilder.useArrayPolymorphism' instead"
        )
        is Wf.d_2 -> throw IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself")
    }
}

fun assertMainThread() {
    // isMainThread is re-evaluated on every call, so the check reflects the calling thread.
    checkState("Not in application's main thread", isMainThread)
}

/**
 * Ignores the property argument and returns holder.o().
 */
fun getValue(holder: Bf.j_2, p: KProperty<*>): Any? {
    return holder.o()
}

/**
 * True only when the caller's thread is the thread that owns the main Looper.
 */
val isMainThread: Boolean get() = Looper.getMainLooper().thread == Thread.currentThread()

fun getDiscriminator(descriptor: Wf.f_2, json: Zf.a_2): String {
    val annotations = descriptor.annotations
    // The first Zf.e_2 annotation on the descriptor overrides the configured discriminator;
    // without one, json.f().c() is used.
    for (i in annotations.indices) {
        val annotation = annotations[i]
        if (annotation is Zf.e_2) return annotation.discriminator
    }

    return json.f().c()
}

fun Zf.g_2.decodePolymorphic(deserializer: Vf.b_2<*>): Any? {
    // Skips the discriminator lookup and calls the deserializer's own d when it is not a Yf.b_2 or
    // when c().f().k() is true.
    if (deserializer !is Yf.b_2<*> || c().f().k()) {
        return deserializer.d(this)
    }

    val discriminator = getDiscriminator(deserializer.a(), c())
    val jsonTree = n()
    val descriptor = deserializer.a()
    // Only a Zf.y tree can be indexed by key; anything else raises F5.n_2.e with -1 as its first
    // argument.
    if (jsonTree !is Zf.y) {
        throw F5.n_2.e(
            -1,
            "Expected ${Zf.y::class} as the serialized body of ${descriptor.a()}, but had ${jsonTree::class}"
        )
    }
    // Peek `type`/`class discriminator` key to determine the type of object we're deserializing
    val element = jsonTree[discriminator]
    // Stays null when the key is absent; e.g. tree {"type":"circle"} with discriminator "type"
    // gives serializerName "circle", while a non-Zf.A_2 value throws.
    var serializerName: String? = null
    if (element != null) {
        val primitive = element as? Zf.A_2
            ?: throw IllegalArgumentException("Element ${element::class} is not a JsonPrimitive")
        serializerName = primitive.c()
    }
    // deserializer.f also receives a null name; a null result raises an error whose message tells
    // a missing discriminator apart from an unknown one and includes the tree text.
    val actualSerializer = deserializer.f(this, serializerName)
        ?: throw F5.n_2.f(
            -1,
            "Polymorphic serializer was not found for " +
                    (if (serializerName == null) "missing class discriminator ('null')" else "class discriminator '$serializerName'"),
            jsonTree.toString()
        )
    // The chosen serializer, the discriminator and the already read tree go to ag.J_2.a together
    // with c() to produce the value.
    return ag.J_2.a(c(), discriminator, jsonTree, actualSerializer)
}

fun createFeatureGatingStorage(file: File, scheduler: Jd.s_2): FileCache<Any> {
    // Stores featuregating.json inside the given directory, using ge.a_2.a(), the scheduler and
    // the shared Gson instance.
    return FileCache(
        File(file, "featuregating.json"),
        ge.a_2.a(),
        scheduler,
        GsonHolder.gson
    );
}

/**
 * The cast narrows to an annotation class, which annotationType() returns for an Annotation.
 */
@Suppress("UNCHECKED_CAST")
fun Annotation.getAnnotationClass(): KClass<out Annotation> {
    return annotationType().getKClass() as KClass<out Annotation>
}

fun Class<*>.getKClass(): KClass<out Any> {
    return this.kotlin
}

fun KClass<*>.getJavaClass(): Class<*> {
    return this.java
}

/**
 * Primitive classes come back unchanged and wrapper names map to primitives, e.g.
 * java.lang.Integer to int and java.lang.Void to Void.TYPE; any other class, such as String,
 * yields null.
 */
fun KClass<*>.getPrimitiveType(): Class<*>? {
    val clazz = java
    if (clazz.isPrimitive)  return clazz
    return  when(clazz.name) {
        "java.lang.Boolean" ->  Boolean::class.java
        "java.lang.Byte" -> Byte::class.java
        "java.lang.Character" -> Char::class.java
        "java.lang.Short" -> Short::class.java
        "java.lang.Double" -> Double::class.java
        "java.lang.Float" -> Float::class.java
        "java.lang.Integer" -> Int::class.java
        "java.lang.Long" -> Long::class.java
        "java.lang.Void" -> Void.TYPE
        else -> null
    }
}

/**
 * Non-primitive classes come back unchanged and primitive names map to their wrappers, e.g. int to
 * java.lang.Integer; an unmatched primitive name returns clazz itself.
 */
fun KClass<*>.getJavaObjectType(): Class<*> {
    val clazz = java
    if (!clazz.isPrimitive) return clazz
    return  when(clazz.name) {
        "boolean" -> java.lang.Boolean::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> Character::class.java
        "short" -> java.lang.Short::class.java
        "double" -> java.lang.Double::class.java
        "float" -> java.lang.Float::class.java
        "int" -> Integer::class.java
        "long" -> java.lang.Long::class.java
        "void" -> Void::class.java
        else -> clazz
    }
}
