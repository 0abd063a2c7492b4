/*
 * Holds the arguments for starting an authentication session, with a JSON codec that writes and
 * reads them as an object of snake_case fields. Three booleans are required. userId, the access
 * token, operation, profile and redirectUrl may be null; when null they are left out of the JSON
 * and read back as null. equals compares the exact runtime class and every field, and toString
 * prints the JSON. The nested Serializer's collapse flag lets the fields be written or read
 * without their own enclosing braces.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;
import java.util.Arrays;

public class AuthSessionArg {
	protected final Long userId;
	protected final String oauth2AccessToken;
	protected final AuthMode operation;
	protected final AccountInfo profile;
	protected final boolean rememberMe;
	protected final boolean pairUser;
	protected final boolean isFedrampUser;
	protected final String redirectUrl;

	public String getOauth2AccessToken() {
		return oauth2AccessToken;
	}

	public Long getUserId() {
		return userId;
	}

	public AuthSessionArg(final boolean rememberMe,
	                                    final boolean pairUser,
	                                    final boolean isFedrampUser,
	                                    final Long userId,
	                                    final String oauth2AccessToken,
	                                    final AuthMode operation,
	                                    final AccountInfo profile,
	                                    final String redirectUrl) {
		this.userId = userId;
		this.oauth2AccessToken = oauth2AccessToken;
		this.operation = operation;
		this.profile = profile;
		this.rememberMe = rememberMe;
		this.pairUser = pairUser;
		this.isFedrampUser = isFedrampUser;
		this.redirectUrl = redirectUrl;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (obj.getClass().equals(getClass())) {
			// Reached only when the runtime classes are exactly equal, so an instance of a
			// subclass never equals a plain AuthSessionArg, even with identical fields.
			AuthSessionArg other = (AuthSessionArg) obj;
			// Each nullable field matches when both sides are the same reference, which covers
			// both being null, or when this side's equals accepts the other.
			return (this.rememberMe == other.rememberMe) &&
					(this.pairUser == other.pairUser) && (this.isFedrampUser == other.isFedrampUser) && ((this.userId == other.userId) || ((this.userId != null) && this.userId.equals(other.userId))) && ((this.oauth2AccessToken == other.oauth2AccessToken) || ((this.oauth2AccessToken != null) && this.oauth2AccessToken.equals(other.oauth2AccessToken))) && ((this.operation == other.operation) || ((this.operation != null) && this.operation.equals(other.operation))) && ((this.profile == other.profile) || ((this.profile != null) && this.profile.equals(other.profile))) && ((this.redirectUrl == other.redirectUrl) || ((this.redirectUrl != null) && this.redirectUrl.equals(other.redirectUrl)));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// The booleans are boxed into the array, so they count in the hash just as they do in
		// equals.
		return Arrays.hashCode(new Object[]{this.userId, this.oauth2AccessToken, this.operation, this.profile, this.rememberMe, this.pairUser, this.isFedrampUser, this.redirectUrl});
	}

	@Override
	public String toString() {
		return AuthSessionArg.Serializer.INSTANCE.toJson(this, false);
	}

	static final class Serializer extends TypedJsonCodec<AuthSessionArg> {
		public static final AuthSessionArg.Serializer INSTANCE = new AuthSessionArg.Serializer();

		@Override
		public final void serializeValue(final Object value, final com.fasterxml.jackson.core.JsonGenerator jg) throws java.io.IOException {
			Serializer.serialize((AuthSessionArg) value, jg, false);
		}

		/**
		 * When collapse is true the start and end braces are skipped, so the fields can be written
		 * into an object the caller has already opened.
		 */
		public static void serialize(final AuthSessionArg value, final com.fasterxml.jackson.core.JsonGenerator jg, final boolean collapse) throws java.io.IOException {
			if (!collapse) {
				jg.writeStartObject();
			}

			// The three required booleans are written first through chained writer calls, and each
			// call is given the name of the next field.
			jg.writeFieldName("remember_me");
			JsonFieldWriter<Boolean> booleanWriter = Serializers.booleans();
			JsonFieldWriter pairUserWriter = FieldWriters.writeField(value.rememberMe, booleanWriter, jg, "pair_user");
			FieldWriters.writeField(value.pairUser, pairUserWriter, jg, "is_fedramp_user").write(value.isFedrampUser, jg);
			// Null optional fields are left out entirely rather than written as JSON null.
			if (value.userId != null) {
				jg.writeFieldName("user_id");
				Serializers.nullable(Serializers.longs()).write(value.userId, jg);
			}

			if (value.oauth2AccessToken != null) {
				StringFieldWriter.writeStringField(jg, "oauth2_access_token", value.oauth2AccessToken, jg);
			}

			if (value.operation != null) {
				jg.writeFieldName("operation");
				Serializers.nullable(AuthMode.AuthModeSerializer.INSTANCE).write(value.operation, jg);
			}

			if (value.profile != null) {
				jg.writeFieldName("profile");
				Serializers.nullableStruct(AccountInfo.AccountInfoSerializer.INSTANCE).write(value.profile, jg);
			}

			if (value.redirectUrl != null) {
				StringFieldWriter.writeStringField(jg, "redirect_url", value.redirectUrl, jg);
			}

			if (!collapse) {
				jg.writeEndObject();
			}

		}

		@Override
		public final Object deserializeValue(final com.fasterxml.jackson.core.JsonParser par) throws java.io.IOException {
			return Serializer.deserialize(par, false);
		}

		/**
		 * collapsed mirrors serialize's collapse flag: when true, no opening brace or ".tag" is
		 * read and no closing brace is checked.
		 */
		public static AuthSessionArg deserialize(final com.fasterxml.jackson.core.JsonParser par, final boolean collapsed) throws java.io.IOException {
			try {
				String tag = null;
				if (!collapsed) {
					JsonFieldWriter.expectStartObject(par);
					tag = TaggedUnionDeserializer.readTag(par);
				}

				// Any ".tag" at all is rejected, because this type has no subtypes to select.
				if (tag != null) {
					throw new com.fasterxml.jackson.core.JsonParseException(par, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
				} else {
					Long userId = null;
					String oauth2AccessToken = null;
					AuthMode operation = null;
					AccountInfo profile = null;
					String redirectUrl = null;
					Boolean rememberMe = null;
					Boolean pairUser = null;
					Boolean isFedrampUser = null;

					// Consumes fields until the current token is no longer a field name. Unknown
					// fields are skipped, and a repeated field overwrites the earlier value, so
					// {"pair_user": true, "pair_user": false} yields false.
					while (par.currentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
						String field = par.currentName();
						par.nextToken();
						if ("user_id".equals(field)) {
							Long value = Serializers.nullable(Serializers.longs()).read(par);
							userId = value;
						} else if ("oauth2_access_token".equals(field)) {
							String value = (String) Values.read(par);
							oauth2AccessToken = value;
						} else if ("operation".equals(field)) {
							AuthMode value = (AuthMode) Serializers.nullable(AuthMode.AuthModeSerializer.INSTANCE).read(par);
							operation = value;
						} else if ("profile".equals(field)) {
							AccountInfo value = Serializers.nullableStruct(AccountInfo.AccountInfoSerializer.INSTANCE).read(par);
							profile = value;
						} else if ("redirect_url".equals(field)) {
							String value = (String) Values.read(par);
							redirectUrl = value;
						} else if ("remember_me".equals(field)) {
							Boolean value = Serializers.booleans().read(par);
							rememberMe = value;
						} else if ("pair_user".equals(field)) {
							Boolean value = Serializers.booleans().read(par);
							pairUser = value;
						} else if ("is_fedramp_user".equals(field)) {
							Boolean value = Serializers.booleans().read(par);
							isFedrampUser = value;
						} else {
							JsonFieldWriter.skipValue(par);
						}
					}

					// The boxed Booleans start as null so that a missing required field can be
					// told apart from false. Only the first missing one, in the order remember_me,
					// pair_user, is_fedramp_user, is reported.
					if (rememberMe == null) {
						throw new com.fasterxml.jackson.core.JsonParseException(par, "Required field \"remember_me\" missing.");
					} else if (pairUser == null) {
						throw new com.fasterxml.jackson.core.JsonParseException(par, "Required field \"pair_user\" missing.");
					} else if (isFedrampUser == null) {
						throw new com.fasterxml.jackson.core.JsonParseException(par, "Required field \"is_fedramp_user\" missing.");
					} else {
						AuthSessionArg value = new AuthSessionArg(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl);
						if (!collapsed) {
							JsonFieldWriter.expectEndObject(par);
						}

						// Listeners receive the collapsed JSON of the finished value together with
						// the value itself, and only after the closing brace has been checked.
						ClassListeners.notifyListeners(Serializer.INSTANCE.toJson(value, true), value);
						return value;
					}
				}
			} catch (Throwable thrown) {
				// Any exception from parsing, including the missing-field errors, is rethrown as
				// is.
				throw rethrow(thrown);
			}
		}

		// Rethrows a checked exception without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
