// Stand-in for the maker's core SDK's host set (the app names it api.client.ApiHost and, in the
// third-party sign-in, MasterAccountStore): the API, content, web and notify hosts one client talks to.
package api.client

class ApiHost(val apiHost: String, val contentHost: String, val webHost: String, val notifyHost: String) {

    override fun equals(other: Any?): Boolean =
        other is ApiHost && apiHost == other.apiHost && contentHost == other.contentHost &&
            webHost == other.webHost && notifyHost == other.notifyHost

    override fun hashCode(): Int = listOf(apiHost, contentHost, webHost, notifyHost).hashCode()

    companion object {
        @JvmField
        val DEFAULT = ApiHost("api.dropboxapi.com", "content.dropboxapi.com", "www.dropbox.com", "notify.dropboxapi.com")
    }
}

typealias MasterAccountStore = ApiHost
