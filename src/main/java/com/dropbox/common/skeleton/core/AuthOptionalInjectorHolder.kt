package com.dropbox.common.skeleton.core

import androidx.fragment.app.Fragment

import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorHolder
import com.dropbox.kaiken.scoping.AuthOptionalFragment

/**
 * Base fragment with injector holder for fragments with auth-optional injectors.
 */
abstract class AuthOptionalInjectorHolder<T: Injector> : Fragment(), AuthOptionalFragment,
    InjectorHolder<T>
