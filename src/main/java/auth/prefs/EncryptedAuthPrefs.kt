/*
 * Stores string key-value pairs in an encrypted SharedPreferences file for the auth code. Keys are
 * encrypted with AES256-SIV and values with AES256-GCM under a keystore master key. The file is
 * opened lazily on the first get or set.
 */
package auth.prefs

import android.content.Context
import android.content.SharedPreferences
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.scope.AppScope

@SingleIn(AppScope::class)
public class EncryptedAuthPrefs(private val context: Context) : SharedPrefs {

    init {
        // Runs in init, so a non-application context fails at construction, before any file is
        // opened.
        require(context.applicationContext == context) {
            "Must use application context when instantiating"
        }
    }

    private val prefs: SharedPreferences by lazy {
        createEncryptedPrefs()
    }

    override fun set(
        key: String,
        value: String?
    ) {
        val editor = prefs.edit()
        editor.putString(key, value)
        // apply writes asynchronously, and a null value removes the key.
        editor.apply()
    }

    override fun get(key: String): String? = prefs.getString(key, null)

    private fun createEncryptedPrefs() =
        EncryptedSharedPreferences.create(
            PREFS_FILENAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private companion object {
        private const val PREFS_FILENAME = "auth_encrypted_shared_prefs"
    }
}
