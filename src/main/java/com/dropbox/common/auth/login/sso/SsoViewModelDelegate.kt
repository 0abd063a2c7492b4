package com.dropbox.common.auth.login.sso

import Cf.m_2
import D2.y
import androidx.camera.core.j_2
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import sso2.SsoViewModel
import sso2.SsoViewState

/*
  Provides the lazily created SsoViewModel of the fragment it is delegated from.
*/
class SsoViewModelDelegate(
    private val clazz: KClass<SsoViewModel>,
    private val factory: (y) -> SsoViewModel,
    private val keyClass: KClass<SsoViewModel>,
) : m_2() {
    /**
     * Runs once per delegated property, when the fragment is constructed. The returned Lazy defers
     * creating the view model.
     */
    operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>,
    ): Lazy<SsoViewModel> {
        // Throws ClassCastException if the property belongs to anything other than a Fragment.
        val fragment = thisRef as Fragment
        return j_2.a("thisRef", fragment, "property", property)
            .a(
                fragment,
                property,
                clazz,
                SsoClassNameProvider(keyClass),
                SsoViewState::class,
                factory,
            )
    }
}
