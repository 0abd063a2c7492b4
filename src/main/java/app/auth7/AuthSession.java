/*
 * Holds the shared authentication-session values and converts them to and from a JSON object. The
 * nested codec reads an object field by field into local variables, checks that the three boolean
 * fields were present, builds the session, checks the closing brace, and then notifies class
 * listeners with the result's JSON before returning it. Writing works the other way: the three
 * booleans are always written, and each of the five nullable fields only when it is not null, so a
 * written session reads back with the same values. equals, hashCode and toString are built on the
 * same fields and codec.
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

/**
 * Adds no fields of its own; the constructor passes all eight values up to AuthSessionArg
 * unchanged.
 */
public final class AuthSession extends AuthSessionArg {
   public AuthSession(boolean rememberMe, boolean pairUser, boolean isFedrampUser, Long userId, String oauth2AccessToken, AuthMode operation, AccountInfo profile, String redirectUrl) {
      super(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl);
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
      // Equal only to an object whose runtime class is exactly AuthSession, so a sibling
      // AuthSessionArg subclass with identical shared values is never equal; each nullable field
      // matches when both sides are null or equals agrees.
      if (obj == this) {
         return true;
      } else {
         if (obj != null) {
            if (obj.getClass().equals(AuthSession.class)) {
               AuthSessionArg other = (AuthSessionArg)obj;
               if (this.rememberMe == other.rememberMe && this.pairUser == other.pairUser && this.isFedrampUser == other.isFedrampUser && (this.userId == other.userId || this.userId != null && this.userId.equals(other.userId)) && (this.oauth2AccessToken == other.oauth2AccessToken || this.oauth2AccessToken != null && this.oauth2AccessToken.equals(other.oauth2AccessToken)) && (this.operation == other.operation || this.operation != null && this.operation.equals(other.operation)) && (this.profile == other.profile || this.profile != null && this.profile.equals(other.profile)) && (this.redirectUrl == other.redirectUrl || this.redirectUrl != null && this.redirectUrl.equals(other.redirectUrl))) {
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
      // Every AuthSession gets the same hash, taken from the class's string form; because it reads
      // no fields, it stays consistent with equals whatever the values are.
      return AuthSession.class.toString().hashCode();
   }

   @Override
   public final String toString() {
      // Renders the session as JSON text through the shared codec instance.
      return AuthSession.AuthSessionSerializer.INSTANCE.toJsonString(this, false);
   }

   static final class AuthSessionSerializer extends TypedJsonCodec<AuthSession> {
      /**
       * Single shared codec, used by toString and by deserialize when it notifies listeners.
       */
      public static final app.auth7.AuthSession.AuthSessionSerializer INSTANCE = new app.auth7.AuthSession.AuthSessionSerializer();

      public static AuthSession deserialize(JsonParser jp, boolean expectEndObject) throws java.io.IOException {
         try {
   
   // When expectEndObject is false, this reader consumes the opening brace and any type tag itself
   // and requires the closing brace at the end; when it is true, the caller has already handled
   // both and leaves the parser at the first field.
   String tag = null;
   if (!expectEndObject) {
      JsonFieldWriter.expectStartObject(jp);
      tag = TaggedUnionDeserializer.readTag(jp);
   }

   // No subtypes are handled here, so any tag that was read fails the parse; a null tag means the
   // object carried none.
   if (tag != null) throw new JsonParseException(jp, "No subtype found that matches tag: \"" + tag + "\"");

   // Boxed locals start as null so that a missing flag can be told apart from false.
   Boolean rememberMe = null;
   Boolean pairUser = null;
   Boolean isFedrampUser = null;
   Long userId = null;
   String oauth2AccessToken = null;
   AuthMode operation = null;
   AccountInfo profile = null;
   String redirectUrl = null;

   // Stops at the first token that is not a field name. Fields may come in any order, and a
   // repeated field keeps its last value.
   while (jp.currentToken() == JsonToken.FIELD_NAME) {
      String field = jp.currentName();
      // Moves onto the value so that each reader below starts on it.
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
   
 else {
         // Unknown fields are skipped whole, so extra keys in the input do not fail the read.
         JsonFieldWriter.skipValue(jp);
      }

   }

   // Only the first missing flag in this order is reported: for example, {"pair_user":true} fails
   // on remember_me even though is_fedramp_user is also absent. The five other fields may be
   // absent and stay null.
   if (rememberMe == null) {
      throw new JsonParseException(jp, "Required field \"remember_me\" missing.");
   } else if (pairUser == null) {
      throw new JsonParseException(jp, "Required field \"pair_user\" missing.");
   } else if (isFedrampUser == null) {
      throw new JsonParseException(jp, "Required field \"is_fedramp_user\" missing.");
   } else {

   // The three flags are unboxed here only after the null checks above have passed.
   AuthSession result = new AuthSession(rememberMe, pairUser, isFedrampUser, userId, oauth2AccessToken, operation, profile, redirectUrl);

   if (!expectEndObject) {
      JsonFieldWriter.expectEndObject(jp);
   }

   // Listeners see the result only after the closing brace has been checked, so a malformed tail
   // fails before anyone is notified.
   ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
   return result;

   }

         } catch (Throwable error) {
            // The caught throwable propagates unchanged rather than wrapped.
            throw rethrow(error);
         }
      }

      public static void serialize(AuthSession obj, JsonGenerator jg, boolean showStartEndObject) throws java.io.IOException {
      // A false showStartEndObject makes this method write the braces itself; true writes only the
      // fields, for a caller that has already opened the object.
      if (!showStartEndObject) {
         jg.writeStartObject();
      }
      
      jg.writeFieldName("remember_me");
      // Each call writes one boolean and then the name of the field that follows it.
      JsonFieldWriter<Boolean> booleanWriter = Serializers.booleanSerializer();
      JsonFieldWriter pairUserWriter = FieldWriters.writeField(obj.rememberMe, booleanWriter, jg, "pair_user");
      FieldWriters.writeField(obj.pairUser, pairUserWriter, jg, "is_fedramp_user").write(obj.isFedrampUser, jg);
      // A null optional field is left out entirely, and the reader leaves an absent field null, so
      // the value survives a round trip.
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

      if (!showStartEndObject) {
         jg.writeEndObject();
      }

      }

      @Override
      public final Object deserializeValue(JsonParser jp) throws java.io.IOException {
         // Passes false so the codec reads the braces and any tag itself.
         return deserialize(jp, false);
      }

      @Override
      public final void serializeValue(Object obj, JsonGenerator jg) throws java.io.IOException {
         // The cast is unchecked, so a value of any other type fails with ClassCastException.
         serialize((AuthSession)obj, jg, false);
      }

      // Rethrows checked exceptions without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The RuntimeException return type lets callers write throw rethrow(error), so the
         // compiler treats the catch block as ending there. The method never returns: the cast to
         // T is erased, so the original throwable is thrown as is.
         throw (T) thrown;
      }
   }
}
