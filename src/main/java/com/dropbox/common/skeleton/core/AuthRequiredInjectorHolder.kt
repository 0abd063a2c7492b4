package com.dropbox.common.skeleton.core

import androidx.fragment.app.Fragment

import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorHolder
import com.dropbox.kaiken.scoping.AuthRequiredFragment

/**
 * Base fragment with injector holder for fragments with auth-required injectors.
 */
abstract class AuthRequiredInjectorHolder<T : Injector> : Fragment(), AuthRequiredFragment,
    InjectorHolder<T>
