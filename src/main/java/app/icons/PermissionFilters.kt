/*
 * Lists the permissions the context lacks, keeping their input order.
 */
package app.icons

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The permissions of [permissions] that are not granted to [context].
 */
fun filterDeniedPermissions(context: Context, permissions: List<String>): List<String> {
	return permissions.filterNot {
		try {
			ContextCompat.checkSelfPermission(
				context, it
			) == PackageManager.PERMISSION_GRANTED;
		} catch (e: RuntimeException) {
			// Such a failure counts as not granted, keeping the permission in the result; any
			// other is rethrown.
			if (e.message?.contains("Unknown exception code:") == true) false else throw e
		}
	}
}
