/*
 * Extends the shared session values with one optional two-factor checkpoint token and converts the
 * object to and from JSON. Reading collects the known fields into locals regardless of order,
 * rejects any type tag, insists on the three boolean flags, builds the object, checks the closing
 * brace, and only then notifies class listeners with the object's JSON. Writing always emits the
 * flags and emits each of the six nullable fields, the token among them, only when it is non-null.
 * Equality covers all nine values, and the hash folds the token into the parent's hash.
 */
package app.auth7;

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

/**
 * Forwards the eight shared values to AuthSessionArg and stores the token itself.
 */
public final class AuthSessionWithTwoFactor extends AuthSessionArg {
   /**
    * Optional token; null means the key is left out when writing and is read back as null.
    */
   protected final CheckpointToken requiresEnableTwoFactor;

   public AuthSessionWithTwoFactor(boolean rememberMe, boolean pairUser, boolean isFedrampUser, Long userId, String oauth2AccessToken, AuthMode operation, AccountInfo profile, String redirectUrl, CheckpointToken requiresEnableTwoFactor) {
      super(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl);
      // A null token is stored as given, since nothing here checks it.
      this.requiresEnableTwoFactor = requiresEnableTwoFactor;
   }

   @Override
   public final String getOauth2AccessToken() {
      return this.oauth2AccessToken;
   }

   @Override
   public final Long getUserId() {
      return this.userId;
   }

   @Override
   public final boolean equals(Object obj) {
      // The exact-class test keeps this type from ever equalling an AuthSession or an
      // AuthSessionWithPassword, even when the shared values match; all nine fields must then
      // agree, with each nullable one compared null-safely.
      if (obj == this) {
         return true;
      } else {
         if (obj != null) {
            if (obj.getClass().equals(AuthSessionWithTwoFactor.class)) {
               AuthSessionWithTwoFactor other = (AuthSessionWithTwoFactor)obj;
               if (this.rememberMe == other.rememberMe && this.pairUser == other.pairUser && this.isFedrampUser == other.isFedrampUser && (this.userId == other.userId || this.userId != null && this.userId.equals(other.userId)) && (this.oauth2AccessToken == other.oauth2AccessToken || this.oauth2AccessToken != null && this.oauth2AccessToken.equals(other.oauth2AccessToken)) && (this.operation == other.operation || this.operation != null && this.operation.equals(other.operation)) && (this.profile == other.profile || this.profile != null && this.profile.equals(other.profile)) && (this.redirectUrl == other.redirectUrl || this.redirectUrl != null && this.redirectUrl.equals(other.redirectUrl)) && (this.requiresEnableTwoFactor == other.requiresEnableTwoFactor || this.requiresEnableTwoFactor != null && this.requiresEnableTwoFactor.equals(other.requiresEnableTwoFactor))) {
                  return true;
               }

               return false;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode over a single element gives 31 + h, with h = 0 for a null token, so a
      // session without a token hashes to 31 * super.hashCode() + 31.
      Object[] values = new Object[]{this.requiresEnableTwoFactor};
      return super.hashCode() * 31 + Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      // The string form is the JSON written by the shared codec.
      return AuthSessionWithTwoFactor.AuthSessionWithTwoFactorSerializer.INSTANCE.toJsonString(this, false);
   }

   static final class AuthSessionWithTwoFactorSerializer extends TypedJsonCodec<AuthSessionWithTwoFactor> {
      /**
       * Shared codec instance, also used to render the JSON handed to listeners.
       */
      public static final app.auth7.AuthSessionWithTwoFactor.AuthSessionWithTwoFactorSerializer INSTANCE = new app.auth7.AuthSessionWithTwoFactor.AuthSessionWithTwoFactorSerializer();

      public static AuthSessionWithTwoFactor deserialize(JsonParser jp, boolean expectEndObject) throws java.io.IOException {
         try {
   
   // A false expectEndObject means this call reads the opening brace and tag and later requires
   // the closing brace; a true value means the caller has already consumed them.
   String tag = null;
   if (!expectEndObject) {
      JsonFieldWriter.expectStartObject(jp);
      tag = TaggedUnionDeserializer.readTag(jp);
   }

   // This type has no subtypes, so the presence of any tag is an error.
   if (tag != null) throw new JsonParseException(jp, "No subtype found that matches tag: \"" + tag + "\"");

   Boolean rememberMe = null;
   Boolean pairUser = null;
   Boolean isFedrampUser = null;
   Long userId = null;
   String oauth2AccessToken = null;
   AuthMode operation = null;
   AccountInfo profile = null;
   String redirectUrl = null;
   // Starts null and stays null when the key is absent or holds JSON null.
   CheckpointToken requiresEnableTwoFactor = null;

   // Loops while the parser sits on a field name; a repeated key keeps its last value.
   while (jp.currentToken() == JsonToken.FIELD_NAME) {
      String field = jp.currentName();
      // Moves to the value before dispatching on the name.
      jp.nextToken();
      
   if ("remember_me".equals(field)) {
      rememberMe = Serializers.booleanSerializer().read(jp);
   }
   
   else if ("pair_user".equals(field)) {
      pairUser = Serializers.booleanSerializer().read(jp);
   }
   
   else if ("is_fedramp_user".equals(field)) {
      isFedrampUser = Serializers.booleanSerializer().read(jp);
   }
   
   else if ("user_id".equals(field)) {
      userId = Serializers.nullable(Serializers.longSerializer()).read(jp);
   }
   
   else if ("oauth2_access_token".equals(field)) {
      oauth2AccessToken = (String) Values.read(jp);
   }
   
   else if ("operation".equals(field)) {
      operation = (AuthMode) Serializers.nullable(AuthMode.AuthModeSerializer.INSTANCE).read(jp);
   }
   
   else if ("profile".equals(field)) {
      profile = Serializers.nullableStruct(AccountInfo.AccountInfoSerializer.INSTANCE).read(jp);
   }
   
   else if ("redirect_url".equals(field)) {
      redirectUrl = (String) Values.read(jp);
   }
   
   else if ("requires_enable_two_factor".equals(field)) {
      // The nullable struct reader maps a JSON null to a null token.
      requiresEnableTwoFactor = Serializers.nullableStruct(CheckpointToken.Serializer.INSTANCE).read(jp);
   }
   
 else {
         // An unrecognised key and its whole value are skipped, so the read continues.
         JsonFieldWriter.skipValue(jp);
      }

   }

   // Only the first missing flag is named; for {} the error is about remember_me.
   if (rememberMe == null) {
      throw new JsonParseException(jp, "Required field \"remember_me\" missing.");
   } else if (pairUser == null) {
      throw new JsonParseException(jp, "Required field \"pair_user\" missing.");
   } else if (isFedrampUser == null) {
      throw new JsonParseException(jp, "Required field \"is_fedramp_user\" missing.");
   } else {

   // Construction is reached only when all three flags were present, so the unboxing below the
   // checks cannot fail.
   AuthSessionWithTwoFactor result = new AuthSessionWithTwoFactor(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl, requiresEnableTwoFactor);

   if (!expectEndObject) {
      JsonFieldWriter.expectEndObject(jp);
   }

   // Listeners run last, after the closing brace has been checked.
   ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
   return result;

   }

         } catch (Throwable error) {
            // Rethrows exactly what was caught, with no wrapping.
            throw rethrow(error);
         }
      }

      public static void serialize(AuthSessionWithTwoFactor obj, JsonGenerator jg, boolean showStartEndObject) throws java.io.IOException {
      // When showStartEndObject is false, this method writes the braces; when it is true, only the
      // fields are written, inside an object the caller opened.
      if (!showStartEndObject) {
         jg.writeStartObject();
      }
      
      jg.writeFieldName("remember_me");
      // Each call writes one boolean and then the name of the field that follows it.
      JsonFieldWriter<Boolean> booleanWriter = Serializers.booleanSerializer();
      JsonFieldWriter pairUserWriter = FieldWriters.writeField(obj.rememberMe, booleanWriter, jg, "pair_user");
      FieldWriters.writeField(obj.pairUser, pairUserWriter, jg, "is_fedramp_user").write(obj.isFedrampUser, jg);
      if (obj.userId != null) {
         jg.writeFieldName("user_id");
         Serializers.nullable(Serializers.longSerializer()).write(obj.userId, jg);
      }

      if (obj.oauth2AccessToken != null) {
         StringFieldWriter.writeStringField(jg, "oauth2_access_token", obj.oauth2AccessToken, jg);
      }

      if (obj.operation != null) {
         jg.writeFieldName("operation");
         Serializers.nullable(AuthMode.AuthModeSerializer.INSTANCE).write(obj.operation, jg);
      }

      if (obj.profile != null) {
         jg.writeFieldName("profile");
         Serializers.nullableStruct(AccountInfo.AccountInfoSerializer.INSTANCE).write(obj.profile, jg);
      }

      if (obj.redirectUrl != null) {
         StringFieldWriter.writeStringField(jg, "redirect_url", obj.redirectUrl, jg);
      }

      // The token key appears only when a token is set, which matches the reader's null default.
      if (obj.requiresEnableTwoFactor != null) {
         jg.writeFieldName("requires_enable_two_factor");
         Serializers.nullableStruct(CheckpointToken.Serializer.INSTANCE).write(obj.requiresEnableTwoFactor, jg);
      }

      if (!showStartEndObject) {
         jg.writeEndObject();
      }

      }

      @Override
      public final Object deserializeValue(JsonParser jp) throws java.io.IOException {
         // Using false makes the reader consume the braces and tag itself.
         return deserialize(jp, false);
      }

      @Override
      public final void serializeValue(Object obj, JsonGenerator jg) throws java.io.IOException {
         // Casting to AuthSessionWithTwoFactor throws ClassCastException for any other type.
         serialize((AuthSessionWithTwoFactor)obj, jg, false);
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // Because the cast target is erased, the original throwable escapes unchanged; the
         // RuntimeException return type lets the call site be a throw statement.
         throw (T) thrown;
      }
   }
}
