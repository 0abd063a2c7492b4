package com.dropbox.kaiken.runtime

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment

/**
 * Finds the injector of type [T] for [fragment]: first an injector held by the fragment or one of
 * its parents ([InjectorHolder]), else a component of that type in the fragment, activity or
 * application scopes.
 */
fun <T> findInjector(fragment: Fragment, injectorClass: Class<T>): T {
    generateSequence(fragment) { it.parentFragment }
        .filterIsInstance<InjectorHolder<*>>()
        .forEach { holder ->
            val injector = ViewModelProvider(holder as Fragment, InjectorViewModelFactory(holder.getInjectorFactory()))
                .get(InjectorViewModel::class.java)
                .injector
            if (injectorClass.isInstance(injector)) return injectorClass.cast(injector)
        }
    return findComponentFromFragment(fragment, injectorClass, getUserIdFromFragment(fragment), false)
}

inline fun <reified T> findInjector(fragment: Fragment): T = findInjector(fragment, T::class.java)

@JvmName("findInjectorOf")
inline fun <reified T> Fragment.findInjector(): T = findInjector(this, T::class.java)
