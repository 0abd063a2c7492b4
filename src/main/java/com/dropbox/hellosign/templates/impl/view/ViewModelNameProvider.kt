/*
 * Supplies the given view model class's fully qualified Java name as a lookup key.
 */
package com.dropbox.hellosign.templates.impl.view

import kotlin.reflect.KClass

class ViewModelNameProvider(private val viewModelClass: KClass<*>) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
