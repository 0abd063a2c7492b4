/*
 * Models an authentication failure as a tagged value: a tag from AuthErrorTag plus an EmmError
 * payload, which only the EMM_VALIDATION_ERROR tag carries. Tags without a payload are shared
 * static instances built once in the static block, while ofEmmValidationError makes a fresh
 * instance for each payload. AuthErrorSerializer converts to and from JSON: payload-free tags
 * travel as a bare string, the EMM case as an object with a ".tag" field and a nested payload
 * field. toString reuses the same serializer.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import java.util.Arrays;

/**
 * Tagged union of authentication errors; only the EMM validation error carries details.
 */
public final class AuthError {
	private AuthErrorTag tag;
	/**
	 * Set only by ofEmmValidationError and left null for every other tag, so hashCode mixes in
	 * null for those tags.
	 */
	private EmmError emmValidationDetails;
	public static final AuthError unauthorized;

	public static final AuthError accessDenied;

	public static final AuthError clientAccountSuspended;

	public static final AuthError clientAccountDeleted;

	public static final AuthError userDeviceLimitExceeded;

	public static final AuthError other;

	public static final AuthError noEmailInResponse;

	static {
		// Each shared instance is made once here, and read returns these same objects, so two
		// deserialized errors with the same payload-free tag are the same reference.
		unauthorized = new AuthError().ofTag(AuthErrorTag.UNAUTHORIZED);
		accessDenied = new AuthError().ofTag(AuthErrorTag.ACCESS_DENIED);
		clientAccountSuspended = new AuthError().ofTag(AuthErrorTag.CLIENT_ACCOUNT_SUSPENDED);
		clientAccountDeleted = new AuthError().ofTag(AuthErrorTag.CLIENT_ACCOUNT_DELETED);
		userDeviceLimitExceeded = new AuthError().ofTag(AuthErrorTag.USER_DEVICE_LIMIT_EXCEEDED);
		other = new AuthError().ofTag(AuthErrorTag.OTHER);
		noEmailInResponse = new AuthError().ofTag(AuthErrorTag.NO_EMAIL_IN_RESPONSE);
	}

	private AuthError () {}

	/**
	 * Rejecting null means an EMM_VALIDATION_ERROR instance always holds a payload, which equals
	 * relies on when it calls equals on the details without a null check.
	 */
	public static AuthError ofEmmValidationError(EmmError emmError) {
		if (emmError == null) {
			throw new IllegalArgumentException("Value is null");
		} else {
			final AuthError value = new AuthError().ofTag(AuthErrorTag.EMM_VALIDATION_ERROR);
			value.emmValidationDetails = emmError;
			return value;
		}
	}

	public final AuthErrorTag getTag() {
		return this.tag;
	}

	private AuthError ofTag (AuthErrorTag t) {
		final AuthError v = new AuthError();
		v.tag = t;
		return v;
	}

	@Override
	public final boolean equals (Object obj) {
		if (obj == this) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (obj instanceof AuthError) {
			final AuthError other = (AuthError) obj;
			if (this.tag != other.tag) {
				return false;
			} else {
				// The tags already match here, so payload-free tags compare equal by tag alone and
				// only the EMM case goes on to compare its details.
				switch (this.tag) {
					case EMM_VALIDATION_ERROR:
						final EmmError thisValue = this.emmValidationDetails;
						final EmmError otherValue = other.emmValidationDetails;
						return (thisValue == otherValue) || (thisValue.equals(otherValue));
					case NO_EMAIL_IN_RESPONSE:
					case OTHER:
					case USER_DEVICE_LIMIT_EXCEEDED:
					case CLIENT_ACCOUNT_DELETED:
					case CLIENT_ACCOUNT_SUSPENDED:
					case ACCESS_DENIED:
					case UNAUTHORIZED:
						return true;
					default:
						return false;
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the tag and the details together; for payload-free tags the details are null, so
		// equal tags give equal hashes, in step with equals.
		final int hash = Arrays.hashCode(new Object[]{this.tag, this.emmValidationDetails});
		return hash;
	}

	@Override
	public final String toString() {
		return AuthError.AuthErrorSerializer.INSTANCE.toJson(this, false);
	}

	public enum AuthErrorTag {
		EMM_VALIDATION_ERROR, // (EmmError)
		UNAUTHORIZED,
		ACCESS_DENIED,
		CLIENT_ACCOUNT_SUSPENDED,
		CLIENT_ACCOUNT_DELETED,
		USER_DEVICE_LIMIT_EXCEEDED,
		OTHER,
		NO_EMAIL_IN_RESPONSE
	}

	static final class AuthErrorSerializer extends TaggedUnionVariant {
		public static final AuthErrorSerializer INSTANCE = new AuthErrorSerializer();

		@Override
		public final Object read (com.fasterxml.jackson.core.JsonParser par) throws java.io.IOException {
			try {
				String tag;
				boolean collapsed;
				// A bare string token such as "access_denied" is the collapsed form; the parser is
				// moved past it and no closing brace is expected later.
				if (par.currentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_STRING) {
					tag = JsonFieldWriter.getStringValue(par);
					par.nextToken();
					collapsed = true;
				} else {
					JsonFieldWriter.expectStartObject(par);
					tag = TaggedUnionDeserializer.readTag(par);
					collapsed = false;
				}

				if (tag == null) {
					throw new com.fasterxml.jackson.core.JsonParseException(par, "Required field missing: .tag");
				} else {
					AuthError value;
					if ("emm_validation_error".equals(tag)) {
						// In the object form the payload sits under a field named like the tag,
						// e.g. {".tag": "emm_validation_error", "emm_validation_error": {...}}.
						JsonFieldWriter.expectField(par, "emm_validation_error");
						value = AuthError.ofEmmValidationError(
								EmmError.Serializer.INSTANCE.deserialize(par));
					} else if ("unauthorized".equals(tag)) {
						value = AuthError.unauthorized;
					} else if ("access_denied".equals(tag)) {
						value = AuthError.accessDenied;
					} else if ("client_account_suspended".equals(tag)) {
						value = AuthError.clientAccountSuspended;
					} else if ("client_account_deleted".equals(tag)) {
						value = AuthError.clientAccountDeleted;
					} else if ("user_device_limit_exceeded".equals(tag)) {
						value = AuthError.userDeviceLimitExceeded;
					} else if ("other".equals(tag)) {
						value = AuthError.other;
					} else {
						// Unlike TokenErrorCode, an unrecognized tag here is a parse error rather
						// than a fallback to the other value.
						if (!"no_email_in_response".equals(tag)) {
							throw new com.fasterxml.jackson.core.JsonParseException(par, "Unknown tag: " + tag);
						}

						value = AuthError.noEmailInResponse;
					}

					// In the object form any fields left after the tag and payload are skipped
					// before the closing brace is checked, so {".tag": "other", "x": 1} still
					// reads as other.
					if (!collapsed) {
						JsonFieldWriter.skipFields(par);
						JsonFieldWriter.expectEndObject(par);
					}
					return value;
				}
			} catch (Throwable thrown) {
				// Exceptions raised above, including the parse exceptions, leave through rethrow
				// unchanged rather than wrapped.
				throw rethrow(thrown);
			}
		}

		@Override
		public final void write (Object value, com.fasterxml.jackson.core.JsonGenerator jg) throws java.io.IOException {
			serializeError((AuthError) value, jg);
		}

		/**
		 * Writes exactly the forms read accepts: the EMM case as an object with ".tag" first and
		 * then the payload field, every other tag as a bare string, so output reads back to an
		 * equal AuthError.
		 */
		public static void serializeError (AuthError error, com.fasterxml.jackson.core.JsonGenerator jg) throws java.io.IOException {
			switch (error.getTag()) {
				case EMM_VALIDATION_ERROR:
					jg.writeStartObject();
					jg.writeStringField(".tag", "emm_validation_error");
					jg.writeFieldName("emm_validation_error");
					EmmError.Serializer.INSTANCE.serialize(error.emmValidationDetails, jg);
					jg.writeEndObject();
					break;
				case UNAUTHORIZED:
					jg.writeString("unauthorized");
					break;
				case ACCESS_DENIED:
					jg.writeString("access_denied");
					break;
				case CLIENT_ACCOUNT_SUSPENDED:
					jg.writeString("client_account_suspended");
					break;
				case CLIENT_ACCOUNT_DELETED:
					jg.writeString("client_account_deleted");
					break;
				case USER_DEVICE_LIMIT_EXCEEDED:
					jg.writeString("user_device_limit_exceeded");
					break;
				case OTHER:
					jg.writeString("other");
					break;
				case NO_EMAIL_IN_RESPONSE:
					jg.writeString("no_email_in_response");
					break;
				default:
					throw new IllegalArgumentException("Unrecognized tag: " + error.getTag());
			}
		}

		// Rethrows a checked exception without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
