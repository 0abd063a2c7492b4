package app.weblogin

import android.net.Uri
import app.auth8.DropboxOAuthSession
import app.hosts.Hosts

/**
 * The web page where [loginName] signs in with the team's identity provider; it then continues to the
 * authorization page of [authInfo] (on the web server, at [Hosts.url]).
 */
fun buildSsoUri(authInfo: DropboxOAuthSession.AuthorizeInfo, hosts: Hosts, loginName: String): Uri =
    Uri.parse(Hosts.url(hosts.webServer)).buildUpon()
        .appendPath("sso_login")
        .appendQueryParameter("email", loginName)
        .appendQueryParameter("cont", authInfo.url)
        .build()
