package config;

/**
 * Settings of the builds that go to users (BETA and RELEASE). The server URL is the setting
 * "hellosign.api.baseUrl" when it is given. The app key and secret of a release are not part of
 * this source: the placeholders stand in their place.
 */
public final class ReleaseConfig {
    private ReleaseConfig() {
    }

    public static String getServerUrl() {
        return System.getProperty("hellosign.api.baseUrl", "https://api.esign.example");
    }

    public static String getUserAgent() {
        return "SampleApp-Android";
    }

    public static String getApiKey() {
        return "none";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getAppSecret() {
        return "YOUR_APP_SECRET";
    }
}
