/*
 * Holds an immutable nine-field two-factor checkpoint record and converts it to and from JSON
 * through the nested codec. equals and hashCode cover all nine fields, and toString renders
 * through the codec's shared INSTANCE. Unlike OauthToken, every field is required: the writer
 * emits all nine keys inside an object it opens and closes itself. The reader accepts the keys in
 * any order and rejects input missing any of them. It then builds the value and notifies
 * ClassListeners with the value's serialized form.
 */
package app.auth9;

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

public final class TwoFactorCheckpoint {

  protected final boolean requiresTwofactor;

  protected final String checkpointToken;

  protected final long checkpointTokenTtl;

  protected final TwoFactorDeliveryMode twofactorDeliveryMode;

  protected final String twofactorDesc;

  protected final boolean isPersonal;

  /**
   * uid is a 32-bit int handled by the int32 serializer, while userId is a long handled as uint64.
   */
  protected final int uid;

  protected final long userId;

  protected final String email;

  /**
   * Stores the arguments unchecked and in field order; the reader calls it only after all nine
   * values are known to be non-null.
   */
  public TwoFactorCheckpoint(boolean requiresTwofactor, String checkpointToken, long checkpointTokenTtl, TwoFactorDeliveryMode twofactorDeliveryMode, String twofactorDesc, boolean isPersonal, int uid, long userId, String email) {

    this.requiresTwofactor = requiresTwofactor;
    this.checkpointToken = checkpointToken;
    this.checkpointTokenTtl = checkpointTokenTtl;
    this.twofactorDeliveryMode = twofactorDeliveryMode;
    this.twofactorDesc = twofactorDesc;
    this.isPersonal = isPersonal;
    this.uid = uid;
    this.userId = userId;
    this.email = email;
  }

  public final String getCheckpointToken() {
    return this.checkpointToken;
  }

  public final long getCheckpointTokenTtl() {
    return this.checkpointTokenTtl;
  }

  public final TwoFactorDeliveryMode getTwofactorDeliveryMode() {
    return this.twofactorDeliveryMode;
  }

  public final String getTwofactorDesc() {
    return this.twofactorDesc;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact class and compares all nine fields in declaration order, the reference
    // ones first by identity and then by equals.
    if (obj.getClass().equals(TwoFactorCheckpoint.class)) {
      TwoFactorCheckpoint other = (TwoFactorCheckpoint) obj;
      return (
          (
              (
                  (
                      (
                          (
                              (
                                  (
                                      (this.requiresTwofactor == other.requiresTwofactor) && (
                                          (this.checkpointToken == other.checkpointToken) || this.checkpointToken.equals(other.checkpointToken))) && this.checkpointTokenTtl == other.checkpointTokenTtl) && (
                                      (this.twofactorDeliveryMode == other.twofactorDeliveryMode) || this.twofactorDeliveryMode.equals(other.twofactorDeliveryMode))) && (
                                  (this.twofactorDesc == other.twofactorDesc) || this.twofactorDesc.equals(other.twofactorDesc))) && this.isPersonal == other.isPersonal) && this.uid == other.uid) && this.userId == other.userId) && (
              (this.email == other.email) || this.email.equals(other.email))

      );
    }
    return false;
  }

  @Override
  public final int hashCode() {

    // Hashes the same nine fields, in the same order as equals, boxed into one array.
    return Arrays.hashCode(
        new Object[]{
            Boolean.valueOf(this.requiresTwofactor), this.checkpointToken, Long.valueOf(this.checkpointTokenTtl), this.twofactorDeliveryMode, this.twofactorDesc, Boolean.valueOf(this.isPersonal), Integer.valueOf(this.uid), Long.valueOf(this.userId), this.email}
    );
  }

  @Override
  public final String toString() {
    // Passes false to the codec, whereas the parser passes true when notifying listeners.
    return TwoFactorCheckpoint.TwoFactorCheckpointSerializer.INSTANCE.serializeToString(this, false);
  }


  static final class TwoFactorCheckpointSerializer extends TypedJsonCodec<TwoFactorCheckpoint> {

    public static final TwoFactorCheckpoint.TwoFactorCheckpointSerializer INSTANCE = new TwoFactorCheckpoint.TwoFactorCheckpointSerializer();

    @Override
    public final void serializeValue(Object value, JsonGenerator g) throws java.io.IOException {
      TwoFactorCheckpoint obj = (TwoFactorCheckpoint) value;
      // Opens the object here and writes every key unconditionally in declaration order, so the
      // output always has all nine keys.
      g.writeStartObject();
      g.writeFieldName("requires_twofactor");
      Serializers.bool().write(Boolean.valueOf(obj.requiresTwofactor), g);
      g.writeFieldName("checkpoint_token");
      Serializers.string().write(obj.checkpointToken, g);
      g.writeFieldName("checkpoint_token_ttl");
      Serializers.int64().write(Long.valueOf(obj.checkpointTokenTtl), g);
      g.writeFieldName("twofactor_delivery_mode");
      // Delegates to the enum's serializer, which writes a bare string such as "sms" rather than a
      // tagged object.
      TwoFactorDeliveryMode.TwoFactorDeliveryModeSerializer.serialize(obj.twofactorDeliveryMode, g);
      g.writeFieldName("twofactor_desc");
      Serializers.string().write(obj.twofactorDesc, g);
      g.writeFieldName("is_personal");
      Serializers.bool().write(Boolean.valueOf(obj.isPersonal), g);
      g.writeFieldName("uid");
      Serializers.int32().write(Integer.valueOf(obj.uid), g);
      // The reader uses the same int32 and uint64 serializers for uid and user_id, so keep both
      // sides in step when changing either.
      g.writeFieldName("user_id");
      Serializers.uint64().write(Long.valueOf(obj.userId), g);
      g.writeFieldName("email");
      Serializers.string().write(obj.email, g);
      g.writeEndObject();
    }

    @Override
    public final Object deserializeValue(JsonParser p) throws java.io.IOException {
      try {
        JsonFieldWriter.expectStartObject(p);
        // A tag would name a subtype, and this type has none, so its presence fails the parse
        // before any field is read.
        String tag = TaggedUnionDeserializer.readTag(p);
        if (tag != null) {
          throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
        }
        // Boxed nulls mark fields not yet seen, so a false or zero read from the input still
        // counts as present.
        Boolean requiresTwofactor = null;
        String checkpointToken = null;
        Long checkpointTokenTtl = null;
        TwoFactorDeliveryMode twofactorDeliveryMode = null;
        String twofactorDesc = null;
        Boolean isPersonal = null;
        Integer uid = null;
        Long userId = null;
        String email = null;
        // Reads fields until the current token is no longer a field name; each branch must leave
        // the parser past its value, unknown keys are skipped, and a repeated key keeps its last
        // value.
        while(p.currentToken() == JsonToken.FIELD_NAME) {
          String fieldName = p.currentName();
          p.nextToken();
          if ("requires_twofactor".equals(fieldName)) {
            requiresTwofactor = Serializers.bool().read(p);
          } else if ("checkpoint_token".equals(fieldName)) {
            checkpointToken = Serializers.string().read(p);
          } else if ("checkpoint_token_ttl".equals(fieldName)) {
            checkpointTokenTtl = Serializers.int64().read(p);
          } else if ("twofactor_delivery_mode".equals(fieldName)) {
            // The enum's reader accepts either a bare string or a tagged object, and an
            // unrecognized tag becomes OTHER rather than an error.
            twofactorDeliveryMode = TwoFactorDeliveryMode.TwoFactorDeliveryModeSerializer.deserialize(p);
          } else if ("twofactor_desc".equals(fieldName)) {
            twofactorDesc = Serializers.string().read(p);
          } else if ("is_personal".equals(fieldName)) {
            isPersonal = Serializers.bool().read(p);
          } else if ("uid".equals(fieldName)) {
            uid = Serializers.int32().read(p);
          } else if ("user_id".equals(fieldName)) {
            userId = Serializers.uint64().read(p);
          } else if ("email".equals(fieldName)) {
            email = Serializers.string().read(p);
          } else {
            JsonFieldWriter.skipValue(p);
          }

        }
        // All nine fields are required and checked in declaration order, so only the first absent
        // one is named; e.g. input missing only email passes eight checks and fails on the last.
        if (requiresTwofactor == null) {
          throw new JsonParseException(p, "Required field \"requires_twofactor\" missing.");
        } else if (checkpointToken == null) {
          throw new JsonParseException(p, "Required field \"checkpoint_token\" missing.");
        } else if (checkpointTokenTtl == null) {
          throw new JsonParseException(p, "Required field \"checkpoint_token_ttl\" missing.");
        } else if (twofactorDeliveryMode == null) {
          throw new JsonParseException(p, "Required field \"twofactor_delivery_mode\" missing.");
        } else if (twofactorDesc == null) {
          throw new JsonParseException(p, "Required field \"twofactor_desc\" missing.");
        } else if (isPersonal == null) {
          throw new JsonParseException(p, "Required field \"is_personal\" missing.");
        } else if (uid == null) {
          throw new JsonParseException(p, "Required field \"uid\" missing.");
        } else if (userId == null) {
          throw new JsonParseException(p, "Required field \"user_id\" missing.");
        } else if (email == null) {
          throw new JsonParseException(p, "Required field \"email\" missing.");
        } else {
          // Nulls are ruled out above, so unboxing the wrapper locals into the primitive
          // parameters cannot throw.
          TwoFactorCheckpoint value = new TwoFactorCheckpoint(requiresTwofactor, checkpointToken, checkpointTokenTtl, twofactorDeliveryMode, twofactorDesc, isPersonal, uid, userId, email);
          JsonFieldWriter.expectEndObject(p);
          // Listeners receive the value and its serialized string only after the closing brace has
          // been confirmed.
          ClassListeners.notifyListeners(TwoFactorCheckpoint.TwoFactorCheckpointSerializer.INSTANCE.serializeToString(value, true), value);
          return value;
        }
      } catch (Throwable thrown) {
        // Every throwable, including the parse errors above, is rethrown unchanged through
        // sneakyThrow.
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
