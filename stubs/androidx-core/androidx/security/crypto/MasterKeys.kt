// Stand-in for AndroidX Security (MasterKeys): names the master key; no keystore key is made (see EncryptedSharedPreferences).
package androidx.security.crypto

object MasterKeys {
    const val AES256_GCM_SPEC = "_androidx_security_master_key_"

    @JvmStatic
    fun getOrCreate(keyAlias: String): String = keyAlias
}
