// Stand-in for the maker's core SDK's OkHttp requestor (the app names its package api.http): sends each
// request through an OkHttpClient; subclasses add headers before and look at the response after.
package api.http

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class OkHttp3Requestor(private val client: OkHttpClient) : Requestor() {

    protected open fun configureRequest(builder: Request.Builder) {}

    protected open fun interceptResponse(response: Response): Response = response

    override fun execute(request: Request): Response {
        val builder = request.newBuilder()
        configureRequest(builder)
        return interceptResponse(client.newCall(builder.build()).execute())
    }
}
