/*
 * Runs a token request on a background thread through Android's AsyncTask. The constructor stores
 * the app key, PkceManager, client config, redirect URI and host, and doInBackground passes them
 * to PkceManager.requestToken. A BaseApiException is logged and turned into a null result, so
 * callers see null rather than an exception.
 */
package app.auth2

import android.os.AsyncTask
import android.util.Log
import api.client.ApiHost
import api.client.AuthResult
import api.client.BaseApiException
import api.client.ClientConfig
import api.client.PkceManager

class TokenRequestTask(
    appKey: String?,
    pkceManager: PkceManager,
    clientConfig: ClientConfig?,
    redirectUri: String?,
    host: ApiHost?
) :
    AsyncTask<Void?, Void?, AuthResult?>() {
    private val mAppKey: String?
    private val mPkceManager: PkceManager
    private val mClientConfig: ClientConfig?
    private val mRedirectUri: String?
    private val mHost: ApiHost?

    init {
        mAppKey = appKey
        mPkceManager = pkceManager
        mClientConfig = clientConfig
        mRedirectUri = redirectUri
        mHost = host
    }

    override fun doInBackground(vararg voids: Void?): AuthResult? {
        try {
            return mPkceManager.requestToken(
                mHost, mClientConfig, mAppKey,
                mRedirectUri
            )
        } catch (e: BaseApiException) {
            Log.e("d", "Token Request Failed: " + e.message)
            return null
        }
    }
}
