/*
 * Extends the login request with an optional two-factor checkpoint and maps the nine values to and
 * from a JSON object. The nested codec's read gathers fields in any order into locals, skips
 * unknown names, requires the three boolean flags, builds the instance and notifies the class
 * listeners with its JSON rendering. The codec's write emits the flags always and every optional
 * value, the checkpoint included, only when non-null. equals and hashCode both take the checkpoint
 * into account alongside the inherited values.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import java.io.IOException;
import java.util.Arrays;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class TwoFactorLoginRequest extends AuthSessionArg {
  /**
   * Optional checkpoint, the only field beyond the inherited ones; null when the JSON lacked
   * requires_twofactor, and then neither written nor counted as a difference against another null.
   */
  protected final TwoFactorCheckpoint requiresTwofactor;

  public TwoFactorLoginRequest(
      boolean rememberMe,
      boolean pairUser,
      boolean isFedrampUser,
      Long userId,
      String oauth2AccessToken,
      AuthMode operation,
      AccountInfo profile,
      String redirectUrl,
      TwoFactorCheckpoint requiresTwofactor) {
    super(
        rememberMe,
        pairUser,
        isFedrampUser,
        userId,
        oauth2AccessToken,
        operation,
        profile,
        redirectUrl);
    // Set after the superclass constructor, since Java requires the super call to come first.
    this.requiresTwofactor = requiresTwofactor;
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
   * Returns the checkpoint, which may be null.
   */
  public final TwoFactorCheckpoint getRequiresTwofactor() {
    return requiresTwofactor;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact class comparison, so other AuthSessionArg subclasses with identical inherited values
    // are never equal to this one.
    if (obj.getClass().equals(TwoFactorLoginRequest.class)) {
      TwoFactorLoginRequest other = (TwoFactorLoginRequest) obj;
      // Flags compare as primitives. The seven reference fields, the checkpoint last, each match
      // when the references are the same, both null included, or when this side is non-null and
      // equal to the other.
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
              || (this.redirectUrl != null && this.redirectUrl.equals(other.redirectUrl)))
          && ((this.requiresTwofactor == other.requiresTwofactor)
              || (this.requiresTwofactor != null
                  && this.requiresTwofactor.equals(other.requiresTwofactor)));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode of a one-element array is 31 + the element's hash, or exactly 31 when the
    // checkpoint is null.
    int hashCode = Arrays.hashCode(new Object[] {requiresTwofactor});
    // Mixes the inherited hash with the checkpoint's. Example: a superclass hash of 2 and a null
    // checkpoint give 2 * 31 + 31 = 93.
    return super.hashCode() * 31 + hashCode;
  }

  @Override
  public final String toString() {
    // Prints the JSON produced by the shared codec, so it lists the same fields as write.
    return TwoFactorLoginRequestSerializer.INSTANCE.toJsonString(this, false);
  }

  static final class TwoFactorLoginRequestSerializer
      extends TypedJsonCodec<TwoFactorLoginRequest> {
    public static final TwoFactorLoginRequestSerializer INSTANCE =
        new TwoFactorLoginRequestSerializer();

    @Override
    public final TwoFactorLoginRequest deserializeValue(JsonParser p)
        throws IOException, JsonParseException {
      // Passing false makes read consume the braces and check for a tag itself.
      return read(p, false);
    }

    @Override
    public final void serializeValue(Object objRaw, JsonGenerator g) throws IOException {
            // Throws ClassCastException if handed any other type.
            TwoFactorLoginRequest obj = (TwoFactorLoginRequest) objRaw;
      write(obj, g, false);
    }

    /**
     * expectEndObject true means the caller has already consumed the opening brace and any tag and
     * will close the object; read then parses fields only.
     */
    public static TwoFactorLoginRequest read(JsonParser p, boolean expectEndObject)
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
      TwoFactorCheckpoint requiresTwofactor = null;

      String tag = null;

      if (!expectEndObject) {
        JsonFieldWriter.expectStartObject(p);
        tag = TaggedUnionDeserializer.readTag(p);
      }

      // No subtypes exist, so any tag fails the parse with the tag quoted in the message.
      if (tag != null) {
        throw new JsonParseException(
            p, "No subtype found that matches tag: \"" + tag + "\"");
      }

      // Continues while field names remain; each branch must advance the parser past its value so
      // the next iteration sees the following name or the end.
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
        } else if ("requires_twofactor".equals(f)) {
          // Optional like the other nullable fields; when the name is absent the checkpoint stays
          // null and the instance is built without one.
          requiresTwofactor =
              Serializers.nullableObject(
                      TwoFactorCheckpoint.Serializer.INSTANCE)
                  .deserialize(p);
        } else {
          // Unknown names are skipped instead of failing.
          JsonFieldWriter.skipField(p);
        }
      }

      // Only the three flags are required, reported in this order, and they must be checked before
      // the constructor unboxes them.
      if (rememberMe == null) {
        throw new JsonParseException(p, "Required field \"remember_me\" missing.");
      }
      if (pairUser == null) {
        throw new JsonParseException(p, "Required field \"pair_user\" missing.");
      }
      if (isFedrampUser == null) {
        throw new JsonParseException(p, "Required field \"is_fedramp_user\" missing.");
      }
      TwoFactorLoginRequest result =
          new TwoFactorLoginRequest(
              rememberMe,
              pairUser,
              isFedrampUser,
              userId,
              oauth2AccessToken,
              operation,
              profile,
              redirectUrl,
              requiresTwofactor);

      // The end check precedes notification, so listeners never see an object whose closing brace
      // was missing.
      if (!expectEndObject) {
        JsonFieldWriter.expectEndObject(p);
      }

      // Listeners get the JSON text of the finished object together with the object itself.
      ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
      return result;
    }

    /**
     * rootLevel true omits the braces for a caller that writes them, matching read with
     * expectEndObject true.
     */
    public static void write(
        TwoFactorLoginRequest value, JsonGenerator g, boolean rootLevel)
        throws IOException {
      if (!rootLevel) {
        g.writeStartObject();
      }

      // The flags are always written because read fails without them.
      g.writeFieldName("remember_me");
      Serializers.booleanCodec()
          .serialize(value.rememberMe, g);

      g.writeFieldName("pair_user");
      Serializers.booleanCodec()
          .serialize(value.pairUser, g);

      g.writeFieldName("is_fedramp_user");
      Serializers.booleanCodec()
          .serialize(value.isFedrampUser, g);

      // Null optional values are omitted; read leaves absent fields null, so the written object
      // reads back equal. Example: flags plus a checkpoint alone produce four fields, the last
      // being requires_twofactor.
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

      // Written last; read accepts it in any position, so this order is only a convention of the
      // output.
      if (null != value.requiresTwofactor) {
        g.writeFieldName("requires_twofactor");
        Serializers
            .nullableObject(TwoFactorCheckpoint.Serializer.INSTANCE)
            .serialize(value.requiresTwofactor, g);
      }

      if (!rootLevel) {
        g.writeEndObject();
      }
    }
  }
}
