package activityresult

import android.content.Intent

/**
 * Receives the results of activities that a screen started for a result.
 */
interface ActivityResultListener {
    fun onActivityResult2(requestCode: Int, resultCode: Int, intent: Intent?)
}
