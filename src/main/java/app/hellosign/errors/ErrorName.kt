/*
 * Error codes found in JSON error bodies, each constant bound by its SerialName to the exact
 * string on the wire. ErrorResponse and TokenErrorResponse decode their name fields into this
 * enum, and ApiException exposes the result.
 */
package app.hellosign.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.exception.HelloSignErrorName")
enum class ErrorName {
	/**
	 * Has no SerialName, so it is written as UNKNOWN; both error body classes use it when their
	 * name field is absent.
	 */
	UNKNOWN,

	/**
	 * Decoding matches the SerialName string, so a constant can be renamed without changing the
	 * wire format, but editing a string changes which value it matches.
	 */
	@SerialName("hs_db_down")
	SERVICES_UNAVAILABLE,

	@SerialName("bad_request")
	BAD_REQUEST,

	@SerialName("unauthorized")
	UNAUTHORIZED,

	@SerialName("payment_required")
	PAYMENT_REQUIRED,

	@SerialName("forbidden")
	FORBIDDEN,

	@SerialName("not_found")
	NOT_FOUND,

	@SerialName("conflict")
	CONFLICT,

	@SerialName("maintenance")
	MAINTENANCE,

	@SerialName("deleted")
	DELETED,

	@SerialName("method_not_supported")
	METHOD_NOT_SUPPORTED,

	@SerialName("exceeded_rate")
	EXCEEDED_RATE,

	@SerialName("team_invite_failed")
	TEAM_INVITE_FAILED,

	@SerialName("signature_request_cancel_failed")
	SIGNATURE_REQUEST_CANCEL_FAILED,

	@SerialName("signature_request_remove_failed")
	SIGNATURE_REQUEST_REMOVE_FAILED,

	@SerialName("signature_request_invalid")
	SIGNATURE_REQUEST_INVALID,

	@SerialName("template_error")
	TEMPLATE_INVALID,

	@SerialName("invalid_reminder")
	INVALID_REMINDER,

	@SerialName("invalid_file")
	INVALID_FILE,

	@SerialName("invalid_grant")
	INVALID_GRANT,

	@SerialName("dbx_api_error")
	DROPBOX_API_ERROR,

	@SerialName("dbx_acct_unverified")
	DROPBOX_ACCOUNT_UNVERIFIED,

	@SerialName("hs_user_acct_missing")
	HELLOSIGN_USER_ACCOUNT_MISSING,

	@SerialName("hs_user_acct_hipaa")
	HELLOSIGN_USER_ACCOUNT_HIPPA,

	@SerialName("hs_user_acct_unverified")
	HELLOSIGN_ACCOUNT_UNVERIFIED,

	@SerialName("hs_user_acct_incomplete")
	HELLOSIGN_ACCOUNT_INCOMPLETE,

	@SerialName("hs_app_missing")
	MOBILE_APP_MISSING,

	@SerialName("hs_app_acct_missing")
	MOBILE_APP_ACCOUNT_MISSING,
}
