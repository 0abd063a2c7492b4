package config;

/**
 * Settings of the development builds (DEBUG and ALPHA). The server URL is the setting
 * "hellosign.api.baseUrl" when it is given, so a run can point the app at a server of its own.
 */
public final class DevConfig {
    private DevConfig() {
    }

    public static String getServerUrl() {
        return System.getProperty("hellosign.api.baseUrl", "https://api.dev-esign.example");
    }

    public static String getUserAgent() {
        return "SampleApp-Android-Dev";
    }

    /** The analytics key: development builds send to no project. */
    public static String getApiKey() {
        return "none";
    }
}
