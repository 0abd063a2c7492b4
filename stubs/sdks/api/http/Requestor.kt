// Stand-in for the maker's core SDK's HTTP requestor (the app names its package api.http): the part of
// a client's settings that sends one request and gives back its response.
package api.http

import okhttp3.Request
import okhttp3.Response

abstract class Requestor {
    abstract fun execute(request: Request): Response
}
