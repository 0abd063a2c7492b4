package app.config

import app.build.BuildConfig
import esign.SigningEnvironment as ServerEnvironment
import app.firebase.WebUrls
import app.firebase.FirebaseEnvironment

public object EnvironmentConfig: WebUrls {
    internal val webUrl: String = BuildConfig.WebBaseUrl
    public val firebaseEnvironment: FirebaseEnvironment = FirebaseEnvironment(BuildConfig.GoogleServicesFileId)
    private val baseUrlString: String = BuildConfig.BaseUrl

    /** The app's key at the Dropbox API, sent with the PKCE request. */
    public val appKey: String = BuildConfig.AppKey

    /** The app's client id at the e-signature API, sent with the embedded requests it creates. */
    public val clientId: String = BuildConfig.ClientId

    /**
     * Always PRODUCTION, whatever BuildConfig.BaseUrl holds; that string (or the setting
     * "hellosign.api.baseUrl") is exposed separately as baseUrl2.
     */
    override val baseUrl: ServerEnvironment = ServerEnvironment.PRODUCTION

    public val baseUrl2: String
        get() = System.getProperty("hellosign.api.baseUrl")?.trimEnd('/') ?: baseUrlString

    /** The secret the embedded editor's address is signed with: the setting "hellosign.embed.secret". */
    public val hmacSecret: String
        get() = System.getProperty("hellosign.embed.secret", "")
}
