/*
 * Process-wide singletons: one Gson instance and one default-built OkHttp client.
 */
package app.resource

import com.google.gson.Gson
import okhttp3.OkHttpClient

object GsonHolder {
    val gson: Gson = Gson()

    val httpClient = OkHttpClient.Builder().build()
}
