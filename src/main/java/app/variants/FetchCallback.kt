/*
 * Adapts an OkHttp callback: transport failures and IOExceptions thrown while parsing the response
 * both go to the result callback's onError, otherwise parsed experiments go to onSuccess.
 */
package app.variants

import app.util.FetchLog
import app.util.ResultCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class FetchCallback(
    private val loader: FetchCore,
    private val callback: ResultCallback<Map<String, Experiment?>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.onError(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            FetchLog.logger.debug("Received fetch response: $response")
            // Only IOException is routed to onFailure; other exceptions propagate.
            val params = FetchCore.parseResponse(loader, response)
            callback.onSuccess(params)
        } catch (e: IOException) {
            onFailure(call, e)
        }
    }
}
