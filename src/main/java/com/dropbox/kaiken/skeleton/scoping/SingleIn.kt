package com.dropbox.kaiken.skeleton.scoping

import kotlin.reflect.KClass

/**
 * Marks a class as created once in the scope [clazz]; the app component holds that one instance.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class SingleIn(val clazz: KClass<*>)
