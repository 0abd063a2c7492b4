/*
 * Supplies one shared log tag, the view model class's simple name.
 */
package signature.viewmodel

internal object LogTagHolder {
    val tag = SelectSignersViewModel::class.java.simpleName
}
