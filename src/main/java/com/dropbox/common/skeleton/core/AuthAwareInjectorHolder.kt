package com.dropbox.common.skeleton.core

import androidx.fragment.app.Fragment

import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorHolder
import com.dropbox.kaiken.scoping.AuthAwareFragment

/**
 * Base fragment with injector holder for fragments with auth-aware injectors.
 */
abstract class AuthAwareInjectorHolder<T : Injector> : Fragment(), AuthAwareFragment,
    InjectorHolder<T>
