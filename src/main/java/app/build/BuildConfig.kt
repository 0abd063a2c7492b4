package app.build

/**
 * The build's constants: the production server and web addresses, the Google services file
 * the Firebase set-up names, and the experiment service's key (a placeholder).
 */
object BuildConfig {
    const val BaseUrl: String = "https://esign.example"
    const val WebBaseUrl: String = "https://app.esign.example"
    const val AppKey: String = "YOUR_APP_KEY"
    const val ClientId: String = "YOUR_CLIENT_ID"
    const val GoogleServicesFileId: String = "your-google-services-file-id"
    const val AmplitudeExperimentKey: String = "YOUR_EXPERIMENT_KEY"
}
