/*
 * Groups named integer constants, one per string entry, with no logic of its own.
 */
package app.ids2;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. Code that
 * reads one has the value inlined when it is compiled, and keeps the old value until it is
 * recompiled if a number here changes.
 */
public final class StringIds {

    public static final int declined_plural_label = 2131820544;

    public static final int existing_templates_description = 2131820545;

    public static final int lock_code_content_description = 2131820546;

    public static final int lock_code_error_few_tries_left_before_lock_out_v2 = 2131820547;

    public static final int lock_code_error_few_tries_left_before_unlink_v2 = 2131820548;

    public static final int lock_code_lockout_v2 = 2131820549;

    public static final int mtrl_badge_content_description = 2131820550;

    public static final int num_users_completed_signing_label = 2131820551;

    public static final int num_users_declined_to_sign_label = 2131820552;

    public static final int num_users_need_to_sign_label = 2131820553;

    public static final int out_for_signature_plural_label = 2131820554;

    public static final int pending_your_signature_plural_label = 2131820555;

    public static final int photopicker_content_description_hours_plural = 2131820556;

    public static final int photopicker_content_description_minutes_plural = 2131820557;

    public static final int photopicker_content_description_seconds_plural = 2131820558;

    public static final int requests_left_label = 2131820559;

    public static final int signed_plural_label = 2131820560;
}
