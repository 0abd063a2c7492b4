/*
 * Exception with a message that only code in this module can construct.
 */
package com.dropbox.kaiken.runtime

public class InjectorNotFoundException internal constructor(message: String) : Exception(message)
