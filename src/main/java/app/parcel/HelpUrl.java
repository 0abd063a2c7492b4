/*
 * Maps each named link to a fixed URL template and turns it into a usable address on request. Each
 * constant stores its template once, at enum initialisation. Callers either pass a Context, whose
 * application object must be a LocalizationProvider, or pass a UrlLocalizationUtils directly. Both
 * paths end in the same formatUrl call on the stored template. A template may contain a %s
 * placeholder as the value of the cl query parameter, or no placeholder at all, and both kinds go
 * through that same call.
 */
package app.parcel;

import android.content.Context;

import app.factory.LocalizationProvider;
import app.factory.UrlLocalizationUtils;

/**
 * Constants differ only in their template string and carry no other state, so adding a link means
 * adding one constant with its template.
 */
public enum HelpUrl {
    /**
     * Templates with no %s, like this one, still go through formatUrl in localizedUrl, so whatever
     * that method does applies to them too.
     */
    COMMENT_TIMESTAMP("https://www.filehub.example/help/files-folders/comment-timestamp"),
    /**
     * Every template that takes a value has exactly one %s, and it is always the value of cl, so
     * formatUrl is given a single template string to fill.
     */
    HELP_HOME("https://www.filehub.example/help?cl=%s"),
    /**
     * Both the host and the parameter order are written into the string, so the placeholder here
     * comes before the fixed device parameter.
     */
    HELP_TWO_FACTOR("https://help.filehub.example/accounts-billing/security/issues-two-step-verification?cl=%s&device=android"),
    TOS("https://www.filehub.example/terms?cl=%s&mobile=1"),
    PRIVACY("https://www.filehub.example/privacy?cl=%s&mobile=1"),
    OPEN_SOURCE("https://www.filehub.example/android_opensource?cl=%s&mobile=1"),
    SIGN_OUT_ALL_APPS_LEARN_MORE("https://www.filehub.example/help/mobile/sign-out-ios?cl=%s&device=android"),
    CONNECT("https://www.filehub.example/team/join?cl=%s&mobile=1"),
    /**
     * There is no %s here, only a fixed _tk parameter, so nothing in this template marks where a
     * value would go.
     */
    PLANS_COMPARISON("https://www.filehub.example/individual/plans-comparison?_tk=sia_nomatch_plan_android"),
    SIA_HELP("https://help.filehub.example/accounts-billing/settings-sign-in/sign-in-with-apple?_tk=sia_nomatch_help_android"),
    HELP_CAMERA_UPLOAD("https://www.filehub.example/help/photos-videos/camera-uploads-overview?cl=%s&device=android"),
    /**
     * The placeholder comes before the #corrupt fragment, so any value placed in cl ends up in the
     * query string rather than in the fragment.
     */
    HELP_CAMERA_UPLOAD_SCAN_FAILED("https://www.filehub.example/help/photos-videos/camera-uploads-fix?cl=%s&device=android#corrupt"),
    /**
     * This template has a fragment but no query string and no placeholder.
     */
    HELP_CAMERA_UPLOAD_REQUIREMENTS("https://www.filehub.example/help/photos-videos/camera-uploads-overview#requirements"),
    HELP_BETA_PROGRAM("https://www.filehub.example/help/android-beta-program?cl=%s"),
    HELP_MSL("https://www.filehub.example/help/business/space-limit-full?cl=%s"),
    HELP_SHARING_TOO_MANY_FILES("https://www.filehub.example/help/files-folders/share-with-others#foldersize"),
    HELP_UNSHARING_TOO_MANY_FILES("https://www.filehub.example/help/files-folders/unshare-folder#foldersize"),
    TEAM_DECIDE("https://www.filehub.example/team/decide?cl=%s&android_app=1"),
    HELP_COMMENTING("https://www.filehub.example/help/desktop-web/commenting"),
    HELP_OFFLINE_FOLDERS("https://www.filehub.example/help/mobile/offline-folders?cl=%s"),
    HELP_DESKTOP_LINK("https://help.filehub.example/installs-integrations/desktop/download-filehub"),
    HELP_CENTER_VIEW_TRUSTED_CONTACT("https://help.filehub.example/files-folders/sort-preview/vault-add-trusted-contact"),
    BACKUPS("https://www.filehub.example/backup/all"),
    REPORT_ABUSE("https://www.filehub.example/report_abuse"),
    SUPPORT("https://www.filehub.example/support#contact_us"),
    /**
     * This template points at a forum host rather than the main site, and its path segments are
     * used exactly as written.
     */
    SUPPORT_SHARE_IDEA(
            "https://www.filehubforum.example/t5/Filehub-ideas/idb-p/101002013/label-name/mobile"),

    /**
     * Every UPGRADE_* template from here through UPGRADE_FILE_TRANSFER, along with
     * OFFLINE_FOLDER_UPSELL, shares the prefix upgrade?cl=%s&android_app=1&oqa=. They differ only
     * in the oqa value at the end, so a new entry point needs only a new oqa value.
     */
    UPGRADE_SETTINGS_UPGRADE_BUTTON(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upsub"),
    UPGRADE_SETTINGS_SPACE_BUTTON(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upssb"),
    UPGRADE_CONTEXT_MENU(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upcm"),
    UPGRADE_OVER_QUOTA_CAMERA_UPLOAD(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upcuoq"),
    UPGRADE_OVER_QUOTA_EXTERNAL_APP(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upeaoq"),
    UPGRADE_OVER_QUOTA_MANUAL_UPLOAD(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upmuoq"),
    UPGRADE_OVER_QUOTA_MOVE_FILE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upmfioq"),
    UPGRADE_OVER_QUOTA_MOVE_FILES(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upmfsoq"),
    UPGRADE_OVER_QUOTA_MOVE_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upmfooq"),
    UPGRADE_OVER_QUOTA_FULL_PAGE_1(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=oqFullPage1"),
    UPGRADE_OVER_QUOTA_COPY_FILE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uprfioq"),
    UPGRADE_OVER_QUOTA_COPY_FILES(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uprfiqq"),
    UPGRADE_OVER_QUOTA_COPY_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uprfooq"),
    UPGRADE_OVER_QUOTA_RENAME_FILE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uprfioq"),
    UPGRADE_OVER_QUOTA_RENAME_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uprfooq"),
    UPGRADE_OVER_QUOTA_NEW_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upnfoq"),
    UPGRADE_OVER_QUOTA_SHARED_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upsfoq"),
    UPGRADE_OVER_QUOTA_SHARED_CONTENT_FOLDER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upsclfooq"),
    UPGRADE_NOTIFICATION_UPGRADE_BUTTON(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upnotb"),
    UPGRADE_DEAL_EXPIRATION_NOTIFICATION_UPGRADE_BUTTON(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=updenotb"),
    UPGRADE_NOTIFICATION_BACKGROUND(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upnot"),
    UPGRADE_NOTIFICATION_BLUENOTE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upnotbl"),
    UPGRADE_CAMERA_UPLOADS_GATED(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upcug"),
    UPGRADE_PROMPT_CAMPAIGN(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uppmpt"),
    UPGRADE_DRAWER_ITEM(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=updri"),
    UPGRADE_SIDE_MENU_UPGRADE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upside"),
    UPGRADE_DRAWER_SPACE_BAR(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=updrs"),
    UPGRADE_SETTINGS_SPACE_BUTTON_2(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upssb2"),
    UPGRADE_NEW_SIGN_UP(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upnsu"),
    UPGRADE_EXISTING_USER_SIGN_IN(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upeusi"),
    UPGRADE_APP_LINK(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upal"),
    UPGRADE_SETTINGS_USER_UPSELL_V1(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uosuuv1"),
    UPGRADE_SETTINGS_USER_UPSELL_V2(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uosuuv2"),
    UPGRADE_SETTINGS_USER_UPSELL_V2_COLLAPSED(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uosuuv2c"),
    UPGRADE_PAYWALL(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=updvlmt"),
    UPGRADE_MANAGE_DEVICES(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upmngdv"),
    OFFLINE_FOLDER_UPSELL(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=ofud"),

    UPGRADE_PASSWORDS(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uppw"),
    UPGRADE_VAULT(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upvlt"),
    UPGRADE_PASSWORDS_SETTINGS(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=uppws"),
    UPGRADE_VAULT_SETTINGS(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upvlts"),
    UPGRADE_CMW_RESUBSCRIBE(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upcmwresub"),
    UPGRADE_FILE_TRANSFER(
            "https://www.filehub.example/upgrade?cl=%s&android_app=1&oqa=upft"),

    // notes and paper specific
    NOTES_301("https://notes.filehub.example/doc/301"),
    NOTES_401("https://notes.filehub.example/doc/401"),
    NOTES_455("https://notes.filehub.example/doc/455"),
    /**
     * PAPER_* entries repeat the NOTES_* paths exactly and differ only by host.
     */
    PAPER_301("https://paper.filehub.example/doc/301"),
    PAPER_401("https://paper.filehub.example/doc/401"),
    PAPER_455("https://paper.filehub.example/doc/455"),

    // secure vault/passwords
    PASSWORDS_DOWNLOAD("https://www.filehub.example/filehub-passwords-beta"),
    VAULT_RESET_PIN("https://filehub.example/vault/password-recovery"),

    // third-party
    RECAPTCHA_HELP("https://support.google.com/recaptcha/"),
    /**
     * Links to outside sites carry no placeholder, yet they are still passed through formatUrl
     * like every other constant.
     */
    FUNCAPTCHA_HELP("https://www.arkoselabs.com/technology-solutions/#arkose_enforce"),
    PRINT_DIALOG_URL("https://www.google.com/cloudprint/dialog.html"),
    SUBSCRIPTION_MANAGEMENT("https://support.google.com/googleplay/answer/7018481"),
    /**
     * The semicolon after the last constant ends the constant list, so a new constant has to go
     * before it.
     */
    ZXING_URL("http://zxing.appspot.com");

    /**
     * Assigned only in the constructor and read only by localizedUrl(UrlLocalizationUtils).
     */
    private String mUrlTemplate;

    /**
     * Enum constructors are implicitly private, and this one runs once per constant when the class
     * initialises.
     */
    private HelpUrl(String urlTemplate) {
        mUrlTemplate = urlTemplate;
    }

    /**
     * This overload is for callers that only hold a Context; it looks up the localization helper
     * and delegates to the other overload.
     */
    public String localizedUrl(Context context) {
        // If the application object doesn't implement LocalizationProvider, the cast throws
        // ClassCastException before any URL is built.
        return localizedUrl(((LocalizationProvider) context.getApplicationContext()).getLocalizationComponent().getUrlLocalizationUtils());
    }

    /**
     * This overload takes the helper directly, for callers that already have one, and returns
     * whatever formatUrl gives back for this constant's template.
     */
    public String localizedUrl(UrlLocalizationUtils urlLocalizationUtils) {
        return urlLocalizationUtils.formatUrl(mUrlTemplate);
    }
}
