// Stand-in for the maker's core SDK's default requestor (the app names its package api.http): one
// OkHttpClient shared by every client setting that names no requestor of its own.
package api.http

import okhttp3.OkHttpClient

object Requestors {
    @JvmField
    val DEFAULT: Requestor = OkHttp3Requestor(OkHttpClient())
}
