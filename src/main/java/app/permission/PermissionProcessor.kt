/*
 * Receives permission results; PermissionManagerImpl drops any processor returning true.
 */
package app.permission

interface PermissionProcessor {
  fun onRequestPermissionsResult(
    requestCode: Int,
    permissionNames: Array<out String>,
    grantResults: IntArray,
  ): Boolean
}
