/*
 * Holds an immutable token record of seven fields and converts it to and from JSON through the
 * nested codec. equals and hashCode cover the same seven fields, and toString renders the record
 * through the codec's shared INSTANCE. The codec writes the fields under snake_case names and
 * reads them back in any order, skipping unknown names. Every field except secret is required on
 * read, and each decoded value is passed with its serialized form to ClassListeners.
 */
package app.auth9;

import app.auth7.FieldWriters;
import app.auth7.FieldWriter2;
import app.auth7.StringFieldWriter;
import app.auth7.Values;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.Arrays;

public final class OauthToken {

  protected final String token;

  protected final String secret;

  protected final long uid;

  protected final long userId;

  protected final boolean requiresTwofactor;

  protected final boolean isPersonal;

  protected final AuthType oauthType;

  /**
   * Stores the arguments as given, with no checks; note that the parameter order differs from the
   * field order, and secret is the only value the codec treats as optional, so null is expected
   * there.
   */
  public OauthToken(String token, long uid, long userId, boolean requiresTwofactor, boolean isPersonal, AuthType oauthType, String secret) {

    this.token = token;
    this.secret = secret;
    this.uid = uid;
    this.userId = userId;
    this.requiresTwofactor = requiresTwofactor;
    this.isPersonal = isPersonal;
    this.oauthType = oauthType;
  }

  public final String getSecret() {
    return this.secret;
  }

  public final String getToken() {
    return this.token;
  }

  public final long getUserId() {
    return this.userId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact class rather than instanceof; only secret is compared null-safely,
    // matching its optional role in the codec.
    if (obj.getClass().equals(OauthToken.class)) {
      OauthToken other = (OauthToken) obj;
      return (
          (
              (this.token == other.token) || this.token.equals(other.token))
              && this.uid == other.uid
              && this.userId == other.userId
              && this.requiresTwofactor == other.requiresTwofactor
              && this.isPersonal == other.isPersonal
              && (
              (this.oauthType == other.oauthType) || this.oauthType.equals(other.oauthType)) && (
              (this.secret == other.secret) || (this.secret != null && this.secret.equals(other.secret)))

      );
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same seven fields that equals compares, boxed into one array, so equal tokens
    // hash alike.
    return Arrays.hashCode(
        new Object[]{
            this.token, this.secret, Long.valueOf(this.uid), Long.valueOf(this.userId), Boolean.valueOf(this.requiresTwofactor), Boolean.valueOf(this.isPersonal), this.oauthType}
    );
  }

  @Override
  public final String toString() {
    // Passes false to the codec, unlike the true used when listeners are notified after parsing.
    return OauthToken.OauthTokenSerializer.INSTANCE.serializeToString(this, false);
  }


  static final class OauthTokenSerializer extends TypedJsonCodec<OauthToken> {

    public static final OauthToken.OauthTokenSerializer INSTANCE = new OauthToken.OauthTokenSerializer();

    @Override
    public final void serializeValue(Object value, JsonGenerator g) throws java.io.IOException {
      OauthToken obj = (OauthToken) value;
      FieldWriter2.startField(g, "token").write(obj.token, g);
      // uid goes through the signed int64 serializer while user_id uses uint64, and the reader
      // uses the same pair.
      g.writeFieldName("uid");
      Serializers.int64().write(Long.valueOf(obj.uid), g);
      g.writeFieldName("user_id");
      Serializers.uint64().write(Long.valueOf(obj.userId), g);
      g.writeFieldName("requires_twofactor");
      // Writes requires_twofactor, then the "is_personal" field name.
      FieldWriters.writeField(obj.requiresTwofactor, Serializers.bool(), g, "is_personal").write(Boolean.valueOf(obj.isPersonal), g);
      g.writeFieldName("oauth_type");
      AuthType.AuthTypeSerializer.write(obj.oauthType, g);
      // secret is written only when present, so a record with a null secret produces an object
      // without that key, which the reader accepts.
      if (obj.secret != null) {
        StringFieldWriter.writeStringField(g, "secret", obj.secret, g);
      }

      g.writeEndObject();
    }

    @Override
    public final Object deserializeValue(JsonParser p) throws java.io.IOException {
      try {
        JsonFieldWriter.expectStartObject(p);
        // A tag would name a subtype, and this type has none, so any tag fails the parse before
        // fields are read.
        String tag = TaggedUnionDeserializer.readTag(p);
        if (tag != null) {
          throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
        }
        // Boxed locals start as null so the checks after the loop can tell an absent field from a
        // false or zero value.
        String token = null;
        Long uid = null;
        Long userId = null;
        Boolean requiresTwofactor = null;
        Boolean isPersonal = null;
        AuthType oauthType = null;
        String secret = null;
        // The loop ends once the current token is no longer a field name, so every branch,
        // including the skip, must leave the parser past its value; a repeated key overwrites the
        // earlier value.
        while(p.currentToken() == JsonToken.FIELD_NAME) {
          String fieldName = p.currentName();
          p.nextToken();
          if ("token".equals(fieldName)) {
            token = Serializers.string().read(p);
          } else if ("uid".equals(fieldName)) {
            uid = Serializers.int64().read(p);
          } else if ("user_id".equals(fieldName)) {
            userId = Serializers.uint64().read(p);
          } else if ("requires_twofactor".equals(fieldName)) {
            requiresTwofactor = Serializers.bool().read(p);
          } else if ("is_personal".equals(fieldName)) {
            isPersonal = Serializers.bool().read(p);
          } else if ("oauth_type".equals(fieldName)) {
            oauthType = AuthType.AuthTypeSerializer.read(p);
          } else if ("secret".equals(fieldName)) {
            secret = (String) Values.read(p);
          } else {
            JsonFieldWriter.skipValue(p);
          }

        }
        // Checks run in a fixed order, so only the first missing field is reported; e.g. input
        // lacking both uid and oauth_type fails on uid.
        if (token == null) {
          throw new JsonParseException(p, "Required field \"token\" missing.");
        } else if (uid == null) {
          throw new JsonParseException(p, "Required field \"uid\" missing.");
        } else if (userId == null) {
          throw new JsonParseException(p, "Required field \"user_id\" missing.");
        } else if (requiresTwofactor == null) {
          throw new JsonParseException(p, "Required field \"requires_twofactor\" missing.");
        } else if (isPersonal == null) {
          throw new JsonParseException(p, "Required field \"is_personal\" missing.");
        } else if (oauthType == null) {
          throw new JsonParseException(p, "Required field \"oauth_type\" missing.");
        } else {
          OauthToken value = new OauthToken(token, uid, userId, requiresTwofactor, isPersonal, oauthType, secret);
          JsonFieldWriter.expectEndObject(p);
          ClassListeners.notifyListeners(OauthToken.OauthTokenSerializer.INSTANCE.serializeToString(value, true), value);
          return value;
        }
      } catch (Throwable thrown) {
        // Every failure, including the parse errors thrown above, leaves through sneakyThrow with
        // its original type.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows checked parser errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
