/*
 * Lists token error codes and maps each one to and from a snake_case JSON string. The nested
 * serializer reads either a bare string or an object whose ".tag" names the code, ignoring any
 * other fields in that object. It writes every code back as a bare string.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum TokenErrorCode {
	INVALID_TOKEN,
	MISSING_EMAIL,
	UNSUPPORTED_PLATFORM,
	UNVERIFIED_EMAIL,
	SERVER_ERROR,
	DISABLED_USER,
	USER_ALREADY_INVITED_TO_TEAM,
	EMM_VALIDATION_ERROR,
	OTHER;

	static final class TokenErrorCodeSerializer extends TaggedUnionVariant {
		public static final TokenErrorCodeSerializer INSTANCE = new TokenErrorCodeSerializer();

		@Override
		public final Object read (com.fasterxml.jackson.core.JsonParser par) throws java.io.IOException {
			try {
				String tag;
				boolean collapsed;
				// A bare string such as "server_error" is the collapsed form. The object form,
				// e.g. {".tag": "server_error", "x": 1}, has its extra fields skipped at the end.
				if (par.currentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_STRING) {
					tag = JsonFieldWriter.getStringValue(par);
					par.nextToken();
					collapsed = true;
				} else {
					JsonFieldWriter.expectStartObject(par);
					tag = TaggedUnionDeserializer.readTag(par);
					collapsed = false;
				}

				// Only a missing tag is an error here; an unrecognized tag is not.
				if (tag == null) {
					throw new com.fasterxml.jackson.core.JsonParseException(par, "Required field missing: .tag");
				} else {
					TokenErrorCode value;
					if ("invalid_token".equals(tag)) {
						value = TokenErrorCode.INVALID_TOKEN;
					} else if ("missing_email".equals(tag)) {
						value = TokenErrorCode.MISSING_EMAIL;
					} else if ("unsupported_platform".equals(tag)) {
						value = TokenErrorCode.UNSUPPORTED_PLATFORM;
					} else if ("unverified_email".equals(tag)) {
						value = TokenErrorCode.UNVERIFIED_EMAIL;
					} else if ("server_error".equals(tag)) {
						value = TokenErrorCode.SERVER_ERROR;
					} else if ("disabled_user".equals(tag)) {
						value = TokenErrorCode.DISABLED_USER;
					} else if ("user_already_invited_to_team".equals(tag)) {
						value = TokenErrorCode.USER_ALREADY_INVITED_TO_TEAM;
					} else if ("emm_validation_error".equals(tag)) {
						value = TokenErrorCode.EMM_VALIDATION_ERROR;
					} else {
						// Unrecognized tags fall back to OTHER.
						value = TokenErrorCode.OTHER;
					}

					if (!collapsed) {
						JsonFieldWriter.skipFields(par);
						JsonFieldWriter.expectEndObject(par);
					}
					return value;
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@Override
		public final void write (Object value, com.fasterxml.jackson.core.JsonGenerator jg) throws java.io.IOException {
			// Codes are always written as bare strings, never in the object form that read also
			// accepts. Because unrecognized tags read as OTHER, a tag such as "new_code" is
			// written back as "other", so the original tag does not survive a round trip.
			switch ((TokenErrorCode) value) {
				case INVALID_TOKEN:
					jg.writeString("invalid_token");
					break;
				case MISSING_EMAIL:
					jg.writeString("missing_email");
					break;
				case UNSUPPORTED_PLATFORM:
					jg.writeString("unsupported_platform");
					break;
				case UNVERIFIED_EMAIL:
					jg.writeString("unverified_email");
					break;
				case SERVER_ERROR:
					jg.writeString("server_error");
					break;
				case DISABLED_USER:
					jg.writeString("disabled_user");
					break;
				case USER_ALREADY_INVITED_TO_TEAM:
					jg.writeString("user_already_invited_to_team");
					break;
				case EMM_VALIDATION_ERROR:
					jg.writeString("emm_validation_error");
					break;
				default:
					jg.writeString("other");
			}
		}

		// Rethrows a checked exception without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
