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

    /**
     * Always PRODUCTION, whatever BuildConfig.BaseUrl holds; that string is exposed separately as
     * baseUrl2.
     */
    override val baseUrl: ServerEnvironment = ServerEnvironment.PRODUCTION

    public val baseUrl2: String
        get() = baseUrlString
}
