package com.dropbox.common.auth.login.trouble

import Cf.m_2
import D2.y
import androidx.camera.core.j_2
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.signin.troubleshooting.TroubleSigningInViewModel

/**
 * Provides the lazily created TroubleSigningInViewModel of the dialog it is delegated from.
 */
class TroubleViewModelDelegate(
    private val kClass: KClass<TroubleSigningInViewModel>,
    private val factory: (y) -> TroubleSigningInViewModel,
    private val keyClass: KClass<TroubleSigningInViewModel>,
) : m_2() {
    /**
     * Called once when the dialog instance is constructed. The view model itself is created only
     * when the returned Lazy is first read.
     */
    operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>,
    ): Lazy<TroubleSigningInViewModel> {
        // Throws ClassCastException unless the delegate is used from a Fragment.
        val fragment = thisRef as Fragment
        return j_2.a("thisRef", fragment, "property", property)
            .a(
                fragment,
                property,
                kClass,
                TroubleClassNameProvider(keyClass),
                TroubleSigningInViewModel.State::class,
                factory,
            )
    }
}
