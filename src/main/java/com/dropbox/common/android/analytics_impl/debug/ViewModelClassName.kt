/*
 * Supplies the view model's Java class name, used as its storage key.
 */
package com.dropbox.common.android.analytics_impl.debug

import kotlin.reflect.KClass

class ViewModelClassName(private val viewModelClass: KClass<*>) : () -> String {
	override fun invoke(): String {
			return viewModelClass.java.name
	}
}
