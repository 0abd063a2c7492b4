package com.dropbox.hellosign.templates.impl.view

/**
 * The edit callback of a read-only merge-field list: value changes are ignored.
 */
internal object NoOpCallback : (Int, String) -> Unit {
    override fun invoke(position: Int, value: String) = Unit
}
