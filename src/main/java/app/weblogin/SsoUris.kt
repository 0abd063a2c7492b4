package app.weblogin

import android.net.Uri
import app.auth8.DropboxOAuthSession
import app.hosts.Hosts

/**
 * The web page where [loginName] signs in with the team's identity provider; it then continues to the
 * authorization page of [authInfo] (a web server without a scheme gets https).
 */
fun buildSsoUri(authInfo: DropboxOAuthSession.AuthorizeInfo, hosts: Hosts, loginName: String): Uri =
    Uri.parse(if ("://" in hosts.webServer) hosts.webServer else "https://" + hosts.webServer).buildUpon()
        .appendPath("sso_login")
        .appendQueryParameter("email", loginName)
        .appendQueryParameter("cont", authInfo.url)
        .build()
