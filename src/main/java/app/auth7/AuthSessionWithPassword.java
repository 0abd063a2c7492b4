/*
 * Extends the shared session values with one optional password checkpoint and converts the whole
 * object to and from JSON. Reading collects every known field into locals, rejects any type tag,
 * requires the three boolean flags, builds the object, and only then notifies class listeners with
 * its JSON. Writing emits the three flags unconditionally, followed by each nullable field, the
 * checkpoint included, only when it is set. Equality covers all nine values, and the hash combines
 * the parent's hash with the checkpoint's.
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
 * The constructor forwards the eight shared values to AuthSessionArg and keeps the checkpoint
 * itself; null is accepted for it.
 */
public final class AuthSessionWithPassword extends AuthSessionArg {
   /**
    * Optional; when it is null, the field is omitted from the JSON output and read back as null.
    */
   protected final EmailCheckpoint requiresPassword;

   public AuthSessionWithPassword(boolean rememberMe, boolean pairUser, boolean isFedrampUser, Long userId, String oauth2AccessToken, AuthMode operation, AccountInfo profile, String redirectUrl, EmailCheckpoint requiresPassword) {
      super(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl);
      this.requiresPassword = requiresPassword;
   }

   @Override
   public final String getOauth2AccessToken() {
      return this.oauth2AccessToken;
   }

   @Override
   public final Long getUserId() {
      return this.userId;
   }

   /**
    * Returns the checkpoint or null; it is not part of the inherited accessors.
    */
   public final EmailCheckpoint getRequiresPassword() {
      return this.requiresPassword;
   }

   @Override
   public final boolean equals(Object obj) {
      // Requires the exact runtime class, so an AuthSession with the same eight shared values is
      // never equal to this object; the checkpoint is compared null-safely like the other
      // reference fields.
      if (obj == this) {
         return true;
      } else {
         if (obj != null) {
            if (obj.getClass().equals(AuthSessionWithPassword.class)) {
               AuthSessionWithPassword other = (AuthSessionWithPassword)obj;
               if (this.rememberMe == other.rememberMe && this.pairUser == other.pairUser && this.isFedrampUser == other.isFedrampUser && (this.userId == other.userId || this.userId != null && this.userId.equals(other.userId)) && (this.oauth2AccessToken == other.oauth2AccessToken || this.oauth2AccessToken != null && this.oauth2AccessToken.equals(other.oauth2AccessToken)) && (this.operation == other.operation || this.operation != null && this.operation.equals(other.operation)) && (this.profile == other.profile || this.profile != null && this.profile.equals(other.profile)) && (this.redirectUrl == other.redirectUrl || this.redirectUrl != null && this.redirectUrl.equals(other.redirectUrl)) && (this.requiresPassword == other.requiresPassword || this.requiresPassword != null && this.requiresPassword.equals(other.requiresPassword))) {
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
      // Wrapping the checkpoint in a one-element array makes a null value hash to 0 inside
      // Arrays.hashCode, which then returns 31 + h. For example, with no checkpoint this method
      // returns 31 * super.hashCode() + 31.
      Object[] values = new Object[]{this.requiresPassword};
      return super.hashCode() * 31 + Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      // JSON text from the shared codec serves as the string form.
      return AuthSessionWithPassword.AuthSessionWithPasswordSerializer.INSTANCE.toJsonString(this, false);
   }

   static final class AuthSessionWithPasswordSerializer extends TypedJsonCodec<AuthSessionWithPassword> {
      /**
       * Shared instance, also used to build the JSON passed to listeners after a read.
       */
      public static final app.auth7.AuthSessionWithPassword.AuthSessionWithPasswordSerializer INSTANCE = new app.auth7.AuthSessionWithPassword.AuthSessionWithPasswordSerializer();

      public static AuthSessionWithPassword deserialize(JsonParser jp, boolean expectEndObject) throws java.io.IOException {
         try {
   
   // With expectEndObject false, the brace and tag are read here and the closing brace is required
   // at the end; with true, the caller already consumed them.
   String tag = null;
   if (!expectEndObject) {
      JsonFieldWriter.expectStartObject(jp);
      tag = TaggedUnionDeserializer.readTag(jp);
   }

   // There are no subtypes, so any tag at all is rejected.
   if (tag != null) throw new JsonParseException(jp, "No subtype found that matches tag: \"" + tag + "\"");

   Boolean rememberMe = null;
   Boolean pairUser = null;
   Boolean isFedrampUser = null;
   Long userId = null;
   String oauth2AccessToken = null;
   AuthMode operation = null;
   AccountInfo profile = null;
   String redirectUrl = null;
   // Every local starts as null, so a field missing from the input simply stays null unless the
   // checks below require it.
   EmailCheckpoint requiresPassword = null;

   // Walks field names until a non-name token, normally the closing brace; a duplicated key
   // overwrites the earlier value.
   while (jp.currentToken() == JsonToken.FIELD_NAME) {
      String field = jp.currentName();
      // Advances past the name so that the value readers start on the value token.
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
   
   else if ("requires_password".equals(field)) {
      // An explicit JSON null here yields a null checkpoint, the same as an absent key.
      requiresPassword = Serializers.nullableStruct(EmailCheckpoint.Serializer.INSTANCE).read(jp);
   }
   
 else {
         // Keys this type does not know are skipped with their whole value.
         JsonFieldWriter.skipValue(jp);
      }

   }

   // Checks run in this fixed order and stop at the first gap, so {"is_fedramp_user":false} is
   // reported as missing remember_me.
   if (rememberMe == null) {
      throw new JsonParseException(jp, "Required field \"remember_me\" missing.");
   } else if (pairUser == null) {
      throw new JsonParseException(jp, "Required field \"pair_user\" missing.");
   } else if (isFedrampUser == null) {
      throw new JsonParseException(jp, "Required field \"is_fedramp_user\" missing.");
   } else {

   // The checkpoint is passed through as read, including null.
   AuthSessionWithPassword result = new AuthSessionWithPassword(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl, requiresPassword);

   if (!expectEndObject) {
      JsonFieldWriter.expectEndObject(jp);
   }

   // Notification happens after the closing brace is verified, so listeners never receive a partly
   // parsed object.
   ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
   return result;

   }

         } catch (Throwable error) {
            // The original exception escapes unwrapped, checked or not.
            throw rethrow(error);
         }
      }

      public static void serialize(AuthSessionWithPassword obj, JsonGenerator jg, boolean showStartEndObject) throws java.io.IOException {
      // If showStartEndObject is false, the braces are written here; if it is true, the caller
      // owns them and only fields are emitted.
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

      // Written last and only when set; a missing checkpoint produces no key, which the reader
      // maps back to null.
      if (obj.requiresPassword != null) {
         jg.writeFieldName("requires_password");
         Serializers.nullableStruct(EmailCheckpoint.Serializer.INSTANCE).write(obj.requiresPassword, jg);
      }

      if (!showStartEndObject) {
         jg.writeEndObject();
      }

      }

      @Override
      public final Object deserializeValue(JsonParser jp) throws java.io.IOException {
         // False tells the reader to handle the braces and tag on its own.
         return deserialize(jp, false);
      }

      @Override
      public final void serializeValue(Object obj, JsonGenerator jg) throws java.io.IOException {
         // A non-AuthSessionWithPassword argument fails the cast with ClassCastException.
         serialize((AuthSessionWithPassword)obj, jg, false);
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The erased cast lets any throwable escape unchecked; the declared RuntimeException
         // return exists only so callers can write throw rethrow(error).
         throw (T) thrown;
      }
   }
}
