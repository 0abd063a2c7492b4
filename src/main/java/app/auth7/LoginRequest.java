/*
 * Holds a login request's three flags, optional identity fields and redirect target, and converts
 * it to and from a JSON object with snake_case field names. The nested codec's read walks the
 * parser into local variables, checks the required flags, builds the object and hands it, with its
 * JSON rendering, to the class listeners. Its write emits the same names: the flags always, and
 * the other fields only when non-null. toString reuses the codec, so printing an instance yields
 * JSON.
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
 * Declares no fields of its own; all state lives in the inherited fields set through the
 * superclass constructor, and this class adds JSON conversion and value equality over them.
 */
public final class LoginRequest extends AuthSessionArg {
  public LoginRequest(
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

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Compares exact runtime classes, so a LoginWithProfileRequest holding identical values is
    // never equal to a LoginRequest, and the check gives the same answer from either side.
    if (obj.getClass().equals(LoginRequest.class)) {
      LoginRequest other = (LoginRequest) obj;
      // Each reference field matches when both sides hold the same reference, which covers both
      // being null, or when this side is non-null and equals the other; null on only one side
      // gives false.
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
    return LoginRequest.class.toString().hashCode();
  }

  @Override
  public final String toString() {
    // Delegates to the shared codec, so renaming a field in write also changes what toString
    // prints.
    return LoginRequestSerializer.INSTANCE.toJsonString(this, false);
  }

  static final class LoginRequestSerializer
      extends TypedJsonCodec<LoginRequest> {
    /**
     * Single shared codec used by toString and by read when it builds the listener string; the
     * class declares no fields, and read and write are static.
     */
    public static final LoginRequestSerializer INSTANCE =
        new LoginRequestSerializer();

    @Override
    public final LoginRequest deserializeValue(JsonParser p)
        throws IOException, JsonParseException {
      // Reads a whole object including its braces and tag check, because expectEndObject is false.
      return read(p, false);
    }

    @Override
    public final void serializeValue(Object objRaw, JsonGenerator g)
        throws IOException {
            // Any other type throws ClassCastException at this cast.
            LoginRequest obj = (LoginRequest) objRaw;
      write(obj, g, false);
    }

    /**
     * With expectEndObject false, read consumes the opening brace, reads and rejects any type tag,
     * and later consumes the closing brace. With true it starts at the current token and leaves
     * braces and tag to the caller. Fields may come in any order, unknown names are skipped, and a
     * repeated name keeps its last value.
     */
    public static LoginRequest read(JsonParser p, boolean expectEndObject)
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

      // This type has no subtypes, so any tag read from the object fails the parse, quoting the
      // tag in the message.
      if (tag != null) {
        throw new JsonParseException(
            p, "No subtype found that matches tag: \"" + tag + "\"");
      }

      // The loop ends at the first token that is not a field name, normally the closing brace, so
      // every branch must leave the parser on the next name or on that end token.
      while (p.currentToken() == JsonToken.FIELD_NAME) {
        String f = p.currentName();
        // Steps from the name to its value, which the chosen codec then reads.
        p.nextToken();

        if ("remember_me".equals(f)) {
          rememberMe = Serializers.booleanCodec().deserialize(p);
        } else if ("pair_user".equals(f)) {
          pairUser = Serializers.booleanCodec().deserialize(p);
        } else if ("is_fedramp_user".equals(f)) {
          isFedrampUser = Serializers.booleanCodec().deserialize(p);
        } else if ("user_id".equals(f)) {
          // The optional fields use nullable codecs; any field absent from the input simply leaves
          // its local null.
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
          // Unrecognised names are skipped, so input carrying extra fields still parses.
          JsonFieldWriter.skipField(p);
        }
      }

      // Only the three flags are required, checked in this order: input missing both remember_me
      // and pair_user reports remember_me. The checks must precede the constructor call, which
      // unboxes these Boolean locals.
      if (rememberMe == null) {
        throw new JsonParseException(p, "Required field \"remember_me\" missing.");
      }
      if (pairUser == null) {
        throw new JsonParseException(p, "Required field \"pair_user\" missing.");
      }
      if (isFedrampUser == null) {
        throw new JsonParseException(p, "Required field \"is_fedramp_user\" missing.");
      }
      LoginRequest result =
          new LoginRequest(
              rememberMe,
              pairUser,
              isFedrampUser,
              userId,
              oauth2AccessToken,
              operation,
              profile,
              redirectUrl);

      // The closing-brace check runs before listeners are told, so input that ends badly throws
      // and no listener sees the object.
      if (!expectEndObject) {
        JsonFieldWriter.expectEndObject(p);
      }

      // Runs after every successful read, handing listeners both the rendered JSON and the built
      // object.
      ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
      return result;
    }

    /**
     * With rootLevel true only the fields are written and the caller supplies the braces,
     * mirroring read with expectEndObject true.
     */
    public static void write(
        LoginRequest value, JsonGenerator g, boolean rootLevel) throws IOException {
      if (!rootLevel) {
        g.writeStartObject();
      }

      // The flags are written in a fixed order, which read does not rely on.
      g.writeFieldName("remember_me");
      Serializers.booleanCodec()
          .serialize(value.rememberMe, g);

      g.writeFieldName("pair_user");
      Serializers.booleanCodec()
          .serialize(value.pairUser, g);

      g.writeFieldName("is_fedramp_user");
      Serializers.booleanCodec()
          .serialize(value.isFedrampUser, g);

      // Null optional fields are left out rather than written as null; read restores an absent
      // field as null, so a round trip keeps it. Example: userId null and redirectUrl "r" give the
      // three flags followed only by "redirect_url":"r".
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
