/*
 * Gathers integer resource ids for strings such as plural labels, content descriptions and
 * lock-code errors, so callers can refer to them by constant name instead of by number.
 */
package app.signing.ui;

public final class StringResIds {
	public static final int declined_plural_label = 2131820544;
	public static final int existing_templates_description = 2131820545;
	public static final int lock_code_content_description = 2131820546;
	public static final int lock_code_error_few_tries_left_before_lock_out_v2 = 2131820547;
	public static final int lock_code_error_few_tries_left_before_unlink_v2 = 2131820548;
	public static final int lock_code_lockout_v2 = 2131820549;
	public static final int mtrl_badge_content_description = 2131820550;
	public static final int out_for_signature_plural_label = 2131820554;
	public static final int pending_your_signature_plural_label = 2131820555;
	public static final int photopicker_content_description_hours_plural = 2131820556;
	public static final int photopicker_content_description_minutes_plural = 2131820557;
	public static final int photopicker_content_description_seconds_plural = 2131820558;
	/**
	 * This id is set in the static block, so it isn't a compile-time constant like the others. It
	 * is read at run time instead of being copied into callers, and it can't be used as a switch
	 * case label.
	 */
	public static final int requests_left_label;
	public static final int signed_plural_label = 2131820560;

	static {
		requests_left_label = 2131820559;
	}
}
