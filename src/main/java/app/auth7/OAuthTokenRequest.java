/*
 * Pairs a numeric user id with an access token and maps it to and from a two-field JSON object in
 * which both fields are required. The nested codec's read collects user_id and oauth2_access_token
 * in any order, rejects a type tag or a missing field, builds the instance and reports it to the
 * class listeners; write always emits both fields. Unlike the session request types, it extends no
 * other class and its hash mixes both fields.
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

public final class OAuthTokenRequest {
  /**
   * Primitive, so it can never be null; read must therefore check its Long local before the value
   * is unboxed into the constructor.
   */
  protected final long userId;

  protected final String accessToken;

  /** Initializes the {@code OAuthTokenRequest} object. */
  public OAuthTokenRequest(long userId, String accessToken) {
    this.userId = userId;
    this.accessToken = accessToken;
  }

  /**
   * OAuth 2.0 access token for this user.
   */
  public final String getAccessToken() {
    return accessToken;
  }

  /**
   * userId for the user.
   */
  public final long getUserId() {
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
    if (obj.getClass().equals(OAuthTokenRequest.class)) {
      OAuthTokenRequest other = (OAuthTokenRequest) obj;
      // The id compares by value; the token matches when the references are the same or when this
      // side's token equals the other's.
      return (this.userId == other.userId)
          && ((this.accessToken == other.accessToken)
              || (this.accessToken.equals(other.accessToken)));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode mixes both fields as 31 * (31 + userHash) + tokenHash. Example: userId 5 has
    // Long hash 5, giving 31 * 36 = 1116 plus the token's hash.
    return Arrays.hashCode(
        new Object[] {Long.valueOf(userId), accessToken});
  }

  @Override
  public final String toString() {
    return OAuthTokenRequestSerializer.INSTANCE.toJsonString(this, false);
  }

  static final class OAuthTokenRequestSerializer
      extends TypedJsonCodec<OAuthTokenRequest> {
    public static final OAuthTokenRequestSerializer INSTANCE =
        new OAuthTokenRequestSerializer();

    @Override
    public final OAuthTokenRequest deserializeValue(JsonParser p)
        throws IOException, JsonParseException {
      return read(p, false);
    }

    @Override
    public final void serializeValue(Object objRaw, JsonGenerator g) throws IOException {
            OAuthTokenRequest obj = (OAuthTokenRequest) objRaw;
      write(obj, g, false);
    }

    public static OAuthTokenRequest read(JsonParser p, boolean expectEndObject)
        throws IOException, JsonParseException {
      // State variables for deserialized object fields.
      Long userId = null;
      String accessToken = null;

      String tag = null;

      if (!expectEndObject) {
        JsonFieldWriter.expectStartObject(p);
        // Any tag found makes the parse fail just below, since this type has no subtypes.
        tag = TaggedUnionDeserializer.readTag(p);
      }

      if (tag != null) {
        throw new JsonParseException(
            p, "No subtype found that matches tag: \"" + tag + "\"");
      }

      while (p.currentToken() == JsonToken.FIELD_NAME) {
        String f = p.currentName();
        p.nextToken();

        if ("user_id".equals(f)) {
          // Read with plain codecs rather than nullable ones, because both values are mandatory
          // here.
          userId = Serializers.longCodec().deserialize(p);
        } else if ("oauth2_access_token".equals(f)) {
          accessToken = Serializers.stringCodec().deserialize(p);
        } else {
          // Unknown names are skipped, so extra fields in the input are tolerated.
          JsonFieldWriter.skipField(p);
        }
      }

      // Both fields are required. The userId check must come before the constructor, which unboxes
      // the Long into a long and would otherwise throw NullPointerException.
      if (userId == null) {
        throw new JsonParseException(p, "Required field \"user_id\" missing.");
      }
      if (accessToken == null) {
        throw new JsonParseException(p, "Required field \"oauth2_access_token\" missing.");
      }
      OAuthTokenRequest result =
          new OAuthTokenRequest(userId, accessToken);

      // With expectEndObject true the caller owns the closing brace, so it is not checked here.
      if (!expectEndObject) {
        JsonFieldWriter.expectEndObject(p);
      }

      // Listeners get the rendered JSON and the object once parsing has fully succeeded.
      ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
      return result;
    }

    public static void write(
        OAuthTokenRequest value, JsonGenerator g, boolean rootLevel)
        throws IOException {
      if (!rootLevel) {
        g.writeStartObject();
      }

      // Both fields are always written, matching read's requirement that both be present.
      g.writeFieldName("user_id");
      Serializers.longCodec()
          .serialize(value.userId, g);

      g.writeFieldName("oauth2_access_token");
      Serializers.stringCodec()
          .serialize(value.accessToken, g);

      if (!rootLevel) {
        g.writeEndObject();
      }
    }
  }
}
