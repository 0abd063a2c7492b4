/*
 * Supplies a fixed tag, the simple class name of SelfSignSuccessViewModel.
 */
package signature.viewmodel

object TagHolder {
    private val TAG = SelfSignSuccessViewModel::class.java.simpleName
    fun getTag(): String {
        return TAG
    }
}
