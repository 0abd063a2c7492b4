/*
 * Carries the same eight login values as the plain login request and additionally exposes the
 * account profile through its own getter. Its nested codec reads a JSON object field by field into
 * locals, insists on the remember_me, pair_user and is_fedramp_user flags, builds the instance and
 * reports it with its JSON rendering to the class listeners. Writing mirrors reading: the flags
 * always appear and the optional values only when set. equals compares every field, while hashCode
 * depends only on the class, so all instances share one bucket in hash-based collections.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import java.io.IOException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Adds no fields; every value is inherited, and the differences from the plain login request are
 * the class identity used by equals and the profile getter.
 */
public final class LoginWithProfileRequest extends AuthSessionArg {
  public LoginWithProfileRequest(
      boolean rememberMe,
      boolean pairUser,
      boolean isFedrampUser,
      Long userId,
      String oauth2AccessToken,
      AuthMode operation,
      AccountInfo profile,
      String redirectUrl) {
    super(
        rememberMe,
        pairUser,
        isFedrampUser,
        userId,
        oauth2AccessToken,
        operation,
        profile,
        redirectUrl);
  }

  @Override
  public final String getOauth2AccessToken() {
    return oauth2AccessToken;
  }

  @Override
  public final Long getUserId() {
    return userId;
  }

  /**
   * Returns the inherited profile, which stays null when the JSON had no profile field.
   */
  public final AccountInfo getProfile() {
    return profile;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class match, so a LoginRequest with identical values is unequal to this object even
    // though both extend AuthSessionArg.
    if (obj.getClass().equals(LoginWithProfileRequest.class)) {
      LoginWithProfileRequest other = (LoginWithProfileRequest) obj;
      // Flags compare as primitives; each reference field is equal when both references are the
      // same, both null included, or when this side is non-null and equal to the other.
      return (this.rememberMe == other.rememberMe)
          && (this.pairUser == other.pairUser)
          && (this.isFedrampUser == other.isFedrampUser)
          && ((this.userId == other.userId)
              || (this.userId != null && this.userId.equals(other.userId)))
          && ((this.oauth2AccessToken == other.oauth2AccessToken)
              || (this.oauth2AccessToken != null
                  && this.oauth2AccessToken.equals(other.oauth2AccessToken)))
          && ((this.operation == other.operation)
              || (this.operation != null && this.operation.equals(other.operation)))
          && ((this.profile == other.profile)
              || (this.profile != null && this.profile.equals(other.profile)))
          && ((this.redirectUrl == other.redirectUrl)
              || (this.redirectUrl != null && this.redirectUrl.equals(other.redirectUrl)));
    } else {
      return false;
    }
  }

  // The hash depends only on the class; equals still compares every field.
  @Override
  public final int hashCode() {
    return LoginWithProfileRequest.class.toString().hashCode();
  }

  @Override
  public final String toString() {
    // Prints through the shared codec, so the output follows the field names and null-skipping
    // rules of write.
    return LoginWithProfileSerializer.INSTANCE.toJsonString(this, false);
  }

  static final class LoginWithProfileSerializer
      extends TypedJsonCodec<LoginWithProfileRequest> {
    /**
     * Shared codec instance; toString and read both call through it.
     */
    public static final LoginWithProfileSerializer INSTANCE =
        new LoginWithProfileSerializer();

    @Override
    public final LoginWithProfileRequest deserializeValue(JsonParser p)
        throws IOException, JsonParseException {
      // Passing false makes read handle the braces and reject a tag itself.
      return read(p, false);
    }

    @Override
    public final void serializeValue(Object objRaw, JsonGenerator g) throws IOException {
            // The cast throws ClassCastException when given anything other than this request type.
            LoginWithProfileRequest obj = (LoginWithProfileRequest) objRaw;
      write(obj, g, false);
    }

    /**
     * When expectEndObject is true, read neither expects the opening brace nor reads a tag nor
     * checks the closing brace, so the caller must have positioned the parser at the first field
     * and must finish the object afterwards.
     */
    public static LoginWithProfileRequest read(JsonParser p, boolean expectEndObject)
        throws IOException, JsonParseException {
      // State variables for deserialized object fields.
      Boolean rememberMe = null;
      Boolean pairUser = null;
      Boolean isFedrampUser = null;
      Long userId = null;
      String oauth2AccessToken = null;
      AuthMode operation = null;
      AccountInfo profile = null;
      String redirectUrl = null;

      String tag = null;

      if (!expectEndObject) {
        JsonFieldWriter.expectStartObject(p);
        tag = TaggedUnionDeserializer.readTag(p);
      }

      // Every tag is refused because no subtype exists; with expectEndObject true the tag stays
      // null and this check never fires.
      if (tag != null) {
        throw new JsonParseException(
            p, "No subtype found that matches tag: \"" + tag + "\"");
      }

      // Iterates while the current token is a field name; each codec or the skip call must move
      // the parser past its value for the loop to advance.
      while (p.currentToken() == JsonToken.FIELD_NAME) {
        String f = p.currentName();
        p.nextToken();

        if ("remember_me".equals(f)) {
          rememberMe = Serializers.booleanCodec().deserialize(p);
        } else if ("pair_user".equals(f)) {
          pairUser = Serializers.booleanCodec().deserialize(p);
        } else if ("is_fedramp_user".equals(f)) {
          isFedrampUser = Serializers.booleanCodec().deserialize(p);
        } else if ("user_id".equals(f)) {
          // The optional values go through nullable wrappers; if their names never appear, the
          // locals keep their initial null.
          userId =
              Serializers.nullable(Serializers.longCodec()).deserialize(p);
        } else if ("oauth2_access_token".equals(f)) {
          oauth2AccessToken =
              Serializers.nullable(Serializers.stringCodec()).deserialize(p);
        } else if ("operation".equals(f)) {
          operation = (AuthMode)
              Serializers.nullable(
                      AuthMode.AuthModeSerializer.INSTANCE)
                  .deserialize(p);
        } else if ("profile".equals(f)) {
          profile =
              Serializers.nullableObject(
                      AccountInfo.AccountInfoSerializer.INSTANCE)
                  .deserialize(p);
        } else if ("redirect_url".equals(f)) {
          redirectUrl =
              Serializers.nullable(Serializers.stringCodec()).deserialize(p);
        } else {
          // Unknown field names are skipped rather than rejected.
          JsonFieldWriter.skipField(p);
        }
      }

      // Only the three flags are mandatory, and the first missing one in this order is reported.
      // The checks come before the constructor because it takes primitive booleans and would fail
      // on unboxing a null.
      if (rememberMe == null) {
        throw new JsonParseException(p, "Required field \"remember_me\" missing.");
      }
      if (pairUser == null) {
        throw new JsonParseException(p, "Required field \"pair_user\" missing.");
      }
      if (isFedrampUser == null) {
        throw new JsonParseException(p, "Required field \"is_fedramp_user\" missing.");
      }
      LoginWithProfileRequest result =
          new LoginWithProfileRequest(
              rememberMe,
              pairUser,
              isFedrampUser,
              userId,
              oauth2AccessToken,
              operation,
              profile,
              redirectUrl);

      // Checked before listener notification, so a read that fails here reports nothing.
      if (!expectEndObject) {
        JsonFieldWriter.expectEndObject(p);
      }

      // Notifies the listeners with the JSON text of the finished object and the object itself.
      ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
      return result;
    }

    /**
     * rootLevel true suppresses the braces so the caller can write them, matching read with
     * expectEndObject true.
     */
    public static void write(
        LoginWithProfileRequest value, JsonGenerator g, boolean rootLevel)
        throws IOException {
      if (!rootLevel) {
        g.writeStartObject();
      }

      // The flags are written unconditionally because read rejects input that lacks any of them.
      g.writeFieldName("remember_me");
      Serializers.booleanCodec()
          .serialize(value.rememberMe, g);

      g.writeFieldName("pair_user");
      Serializers.booleanCodec()
          .serialize(value.pairUser, g);

      g.writeFieldName("is_fedramp_user");
      Serializers.booleanCodec()
          .serialize(value.isFedrampUser, g);

      // Each optional field is written only when non-null; since read leaves absent fields null,
      // the written object reads back equal. Example: only the flags and a profile set produce
      // four fields.
      if (null != value.userId) {
        g.writeFieldName("user_id");
        Serializers.nullable(Serializers.longCodec())
            .serialize(value.userId, g);
      }

      if (null != value.oauth2AccessToken) {
        g.writeFieldName("oauth2_access_token");
        Serializers.stringCodec()
            .serialize(value.oauth2AccessToken, g);
      }

      if (null != value.operation) {
        g.writeFieldName("operation");
        Serializers.nullable(AuthMode.AuthModeSerializer.INSTANCE)
            .serialize(value.operation, g);
      }

      if (null != value.profile) {
        g.writeFieldName("profile");
        Serializers
            .nullableObject(AccountInfo.AccountInfoSerializer.INSTANCE)
            .serialize(value.profile, g);
      }

      if (null != value.redirectUrl) {
        g.writeFieldName("redirect_url");
        Serializers.stringCodec()
            .serialize(value.redirectUrl, g);
      }

      if (!rootLevel) {
        g.writeEndObject();
      }
    }
  }
}
