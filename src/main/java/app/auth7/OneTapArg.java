/*
 * Carries the arguments of a one-tap sign-in. An ID token, a selection method and a client
 * platform are required; optional URLs, an EMM token, device info and four flags may accompany
 * them. The constructor rejects null for the three required values, and equals, hashCode and
 * toString cover every field, toString through the JSON serializer. Serializer writes the fields
 * in a fixed order and reads them back, filling in defaults for absent flags and rejecting input
 * that lacks a required field. Builder fixes selectBy to "user_1tap" alongside the required values
 * it is given.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;
import java.util.Arrays;

final class OneTapArg {
	protected final String idToken;
	protected final String selectBy;
	protected final boolean tosSigned;
	protected final ClientType oneTapPlatform;
	protected final String sourceUrl;
	protected final boolean rememberMe;
	protected final boolean pairUser;
	protected final String contUrl;
	protected final boolean marketingOptIn;
	protected final String teamEmmToken;
	protected final DeviceInfo deviceInfo;

	public OneTapArg (final String idToken,
	                  final String selectBy,
	                  final ClientType oneTapPlatform,
	                  final boolean tosSigned,
	                  final String sourceUrl,
	                  final boolean rememberMe,
	                  final boolean pairUser,
	                  final String contUrl,
	                  final boolean marketingOptIn,
	                  final String teamEmmToken,
	                  final DeviceInfo deviceInfo) {
		if (idToken == null) {
			throw new IllegalArgumentException("Required value for \'idToken\' is null");
		}

		this.idToken = idToken;
		if (selectBy == null) {
			throw new IllegalArgumentException("Required value for \'selectBy\' is null");
		}

		this.selectBy = selectBy;
		this.tosSigned = tosSigned;
		if (oneTapPlatform == null) {
			throw new IllegalArgumentException("Required value for \'oneTapPlatform\' is null");
		}

		this.oneTapPlatform = oneTapPlatform;
		this.sourceUrl = sourceUrl;
		this.rememberMe = rememberMe;
		this.pairUser = pairUser;
		this.contUrl = contUrl;
		this.marketingOptIn = marketingOptIn;
		this.teamEmmToken = teamEmmToken;
		this.deviceInfo = deviceInfo;
	}

	@Override
	public final boolean equals (Object obj) {
		if (obj == this) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (obj.getClass().equals(OneTapArg.class)) {
			// The class is final, so requiring exactly OneTapArg.class here works the same as an
			// instanceof check.
			OneTapArg other = (OneTapArg) obj;
			// idToken, selectBy and oneTapPlatform can never be null after the constructor's
			// checks, so they are compared without a null guard; the optional fields still need
			// one.
			return (this.idToken == other.idToken || this.idToken.equals(other.idToken)) &&
					(this.selectBy == other.selectBy || this.selectBy.equals(other.selectBy)) &&
					((this.oneTapPlatform == other.oneTapPlatform) || this.oneTapPlatform.equals(other.oneTapPlatform)) &&
					(this.tosSigned == other.tosSigned) && ((this.sourceUrl == other.sourceUrl) || (this.sourceUrl != null && this.sourceUrl.equals(other.sourceUrl))) &&
					(this.rememberMe == other.rememberMe) && (this.pairUser == other.pairUser) && ((this.contUrl == other.contUrl) || (this.contUrl != null && this.contUrl.equals(other.contUrl))) && (this.marketingOptIn == other.marketingOptIn) && ((this.teamEmmToken == other.teamEmmToken) || (this.teamEmmToken != null && this.teamEmmToken.equals(other.teamEmmToken))) && ((this.deviceInfo == other.deviceInfo) || (this.deviceInfo != null && this.deviceInfo.equals(other.deviceInfo)));
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{this.idToken, this.selectBy, this.tosSigned, this.oneTapPlatform, this.sourceUrl, this.rememberMe, this.pairUser, this.contUrl, this.marketingOptIn, this.teamEmmToken, this.deviceInfo});
	}

	@Override
	public final String toString() {
		return OneTapArg.Serializer.INSTANCE.toJson(this, false);
	}


	/**
	 * selectBy is final and fixed at "user_1tap", tosSigned starts false and deviceInfo starts
	 * null; only the ID token and platform come from the caller.
	 */
	public static final class Builder {
		protected final String idToken;
		protected final String selectBy;
		protected final ClientType oneTapPlatform;
		protected boolean tosSigned;
		protected DeviceInfo deviceInfo;

		protected Builder(final String idToken, final ClientType oneTapPlatform) {
			// The null checks run in field order, so a call with both arguments null reports
			// idToken.
			if (idToken == null) {
				throw new IllegalArgumentException("Required value for \'idToken\' is null");
			} else {
				this.idToken = idToken;
				this.selectBy = "user_1tap";
				if (oneTapPlatform == null) {
					throw new IllegalArgumentException("Required value for \'oneTapPlatform\' is null");
				} else {
					this.oneTapPlatform = oneTapPlatform;
					this.tosSigned = false;
					this.deviceInfo = null;
				}
			}
		}
	}

	static final class Serializer extends TypedJsonCodec<OneTapArg> {
		public static final Serializer INSTANCE = new Serializer();

		@Override
		public final void serializeValue(final Object value, final com.fasterxml.jackson.core.JsonGenerator jsonGenerator2) throws java.io.IOException {
			final OneTapArg valueOneTapArg = (OneTapArg) value;

			// The fields are written in a fixed order: id_token and select_by through the chained
			// writer calls, then one_tap_platform and tos_signed, which are always present.
			FieldWriters.writeField(ObjectFieldWriter.startField(jsonGenerator2, "id_token"),
					valueOneTapArg.idToken, jsonGenerator2, "select_by")
					.write(valueOneTapArg.selectBy, jsonGenerator2);
			jsonGenerator2.writeFieldName("one_tap_platform");

			ClientType.ClientTypeSerializer.INSTANCE.write(valueOneTapArg.oneTapPlatform, jsonGenerator2);
			jsonGenerator2.writeFieldName("tos_signed");
			Serializers.booleans().write(valueOneTapArg.tosSigned, jsonGenerator2);
			// Optional strings and deviceInfo are left out when null, while the four booleans are
			// always written, so output from this method never relies on the reader's defaults.
			if (valueOneTapArg.sourceUrl != null) {
				StringFieldWriter.writeStringField(jsonGenerator2, "source_url", valueOneTapArg.sourceUrl, jsonGenerator2);
			}

			jsonGenerator2.writeFieldName("remember_me");
			JsonFieldWriter<Boolean> booleanWriter = Serializers.booleans();
			FieldWriters.writeField(valueOneTapArg.rememberMe, booleanWriter, jsonGenerator2, "pair_user")
					.write(valueOneTapArg.pairUser, jsonGenerator2);
			if (valueOneTapArg.contUrl != null) {
				StringFieldWriter.writeStringField(jsonGenerator2, "cont_url", valueOneTapArg.contUrl, jsonGenerator2);
			}

			jsonGenerator2.writeFieldName("marketing_opt_in");
			Serializers.booleans().write(valueOneTapArg.marketingOptIn, jsonGenerator2);
			if (valueOneTapArg.teamEmmToken != null) {
				StringFieldWriter.writeStringField(jsonGenerator2, "team_emm_token", valueOneTapArg.teamEmmToken, jsonGenerator2);
			}

			if (valueOneTapArg.deviceInfo != null) {
				jsonGenerator2.writeFieldName("device_info");
				Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).write(valueOneTapArg.deviceInfo, jsonGenerator2);
			}

			jsonGenerator2.writeEndObject();
		}

		@Override
		public final Object deserializeValue(final com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
			try {
				// A top-level object is required, and any ".tag" is rejected because OneTapArg has
				// no subtypes.
				JsonFieldWriter.expectStartObject(jsonParser);
				final String tag = TaggedUnionDeserializer.readTag(jsonParser);
				if (tag != null) {
					throw new com.fasterxml.jackson.core.JsonParseException(jsonParser, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
				} else {
					String idToken = null;
					String selectBy = null;
					ClientType oneTapPlatform = null;

					String sourceUrl = null;
					String contUrl = null;
					String teamEmmToken = null;
					DeviceInfo deviceInfo = null;

					// Defaults for absent flags: tos_signed, remember_me and pair_user become
					// false, but marketing_opt_in becomes true. An object holding only id_token,
					// select_by and one_tap_platform therefore reads with marketingOptIn true.
					Boolean tosSigned = false;
					Boolean rememberMe = false;
					Boolean pairUser = false;
					Boolean marketingOptIn = true;

					// The loop handles one field per pass and ends only by returning or throwing.
					// It returns at the first token that is not a field name, normally the closing
					// brace.
					do {
						if (jsonParser.currentToken() != com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
							// Required fields are checked in the order id_token, select_by,
							// one_tap_platform, so only the first missing one is reported.
							if (idToken == null) {
								throw new com.fasterxml.jackson.core.JsonParseException(jsonParser, "Required field \"id_token\" missing.");
							}
							if (selectBy == null) {
								throw new com.fasterxml.jackson.core.JsonParseException(jsonParser, "Required field \"select_by\" missing.");
							}
							if (oneTapPlatform == null) {
								throw new com.fasterxml.jackson.core.JsonParseException(jsonParser, "Required field \"one_tap_platform\" missing.");
							}

							final OneTapArg value = new OneTapArg(idToken, selectBy, oneTapPlatform, tosSigned, sourceUrl, rememberMe,
									pairUser, contUrl, marketingOptIn, teamEmmToken, deviceInfo);

							// The closing brace is checked after the value is built, and listeners
							// get the collapsed JSON plus the value only once the whole object has
							// been read.
							JsonFieldWriter.expectEndObject(jsonParser);
							ClassListeners.notifyListeners(Serializer.INSTANCE.toJson(value, true), value);
							return value;
						}

						final String field = jsonParser.currentName();
						jsonParser.nextToken();
						if ("id_token".equals(field)) {
							final String idToken2 = Serializers.strings().read(jsonParser);
							idToken = idToken2;
						} else if ("select_by".equals(field)) {
							final String selectBy2 = Serializers.strings().read(jsonParser);
							selectBy = selectBy2;
						} else if ("one_tap_platform".equals(field)) {
							final ClientType deserialize = ClientType.ClientTypeSerializer.INSTANCE.read(jsonParser);
							oneTapPlatform = deserialize;
						} else if ("tos_signed".equals(field)) {
							final Boolean tosSigned2 = Serializers.booleans().read(jsonParser);
							tosSigned = tosSigned2;
						} else if ("source_url".equals(field)) {
							// Optional strings are read with Values.read and cast, while the
							// required id_token and select_by go through the strings serializer.
							sourceUrl = (String) Values.read(jsonParser);
						} else if ("remember_me".equals(field)) {
							final Boolean rememberMe2 = Serializers.booleans().read(jsonParser);
							rememberMe = rememberMe2;
						} else if ("pair_user".equals(field)) {
							final Boolean pairUser2 = Serializers.booleans().read(jsonParser);
							pairUser = pairUser2;
						} else if ("cont_url".equals(field)) {
							contUrl = (String) Values.read(jsonParser);
						} else if ("marketing_opt_in".equals(field)) {
							final Boolean marketingOptIn2 = Serializers.booleans().read(jsonParser);
							marketingOptIn = marketingOptIn2;
						} else if ("team_emm_token".equals(field)) {
							teamEmmToken = (String) Values.read(jsonParser);
						} else if ("device_info".equals(field)) {
							final DeviceInfo deviceInfo2 = Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).read(jsonParser);
							deviceInfo = deviceInfo2;
						} else {
							// Unknown fields are skipped, and a repeated known field replaces the
							// earlier value.
							JsonFieldWriter.skipValue(jsonParser);
						}
					} while (true);
				}
			} catch (Throwable thrown) {
				// Parse errors, including the missing-field errors, propagate unchanged.
				throw rethrow(thrown);
			}
		}

		// Rethrows a checked exception without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
