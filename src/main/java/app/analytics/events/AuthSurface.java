/*
 * Ten UI surfaces; the sign-up checkbox events store the chosen constant's name as their surface
 * value.
 */
package app.analytics.events;

public enum AuthSurface {
    SIGN_IN_PAGE,
    SIGN_IN_DBX_PAGE,
    SIGN_UP_PAGE,
    GOOGLE_SIGN_UP_PAGE,
    INTERSTITIAL_GOOGLE_ACCOUNTS_PAGE,
    SIGN_IN_APPLE_PAGE,
    SIGN_UP_APPLE_PAGE,
    LOGIN_VIA_EMAIL_PAGE,
    EXPLORE_APP_PAGE,
    FORGOT_PASSWORD_PAGE
}
