/*
 * Holds one user's profile fields as an immutable value that is checked when it is built, plus a
 * JSON codec for it. serializeValue writes verified_email and then each non-null string field
 * under snake_case keys. deserializeValue reads those keys in any order and skips unknown ones. It
 * requires verified_email and builds the result through the constructor, so parsed input passes
 * the same validation as code-built values. After a successful parse, listeners registered through
 * ClassListeners get the object and its JSON text. toString goes through the same codec.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.util.Arrays;
import java.util.regex.Pattern;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;

public final class AccountInfo {
    /**
     * Serialized under the JSON key "name"; it is checked only against the character pattern, with
     * no length limit.
     */
    protected final String displayName;
    protected final String givenName;
    protected final String familyName;
    protected final String email;
    /**
     * The only field the JSON reader requires; it is a primitive, so it is never absent in memory.
     */
    protected final boolean verifiedEmail;
    protected final String locale;
    /**
     * Stored without any validation and serialized under "picture_url".
     */
    protected final String pictureUrl;

    public final String getEmail() {
        return this.email;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean var2;
        if (obj == this) {
            var2 = true;
        } else if (obj == null) {
            var2 = false;
        } else if (obj.getClass().equals(AccountInfo.class)) {
            AccountInfo that = (AccountInfo)obj;

            // The primitive flag is checked first, so a mismatch there skips every string
            // comparison. Each string is first compared by reference, which makes two nulls equal,
            // and otherwise with equals.
            var2 =
                (
                        this.verifiedEmail == that.verifiedEmail &&
                                (this.displayName == that.displayName || this.displayName != null && this.displayName.equals(that.displayName)) &&
                                (this.givenName == that.givenName || this.givenName != null && this.givenName.equals(that.givenName)) &&
                                (this.familyName == that.familyName || this.familyName != null && this.familyName.equals(that.familyName)) &&
                                (this.email == that.email || this.email != null && this.email.equals(that.email)) &&
                                (this.locale == that.locale || this.locale != null && this.locale.equals(that.locale)) &&
                                (this.pictureUrl == that.pictureUrl
                                        || (this.pictureUrl != null && this.pictureUrl.equals(that.pictureUrl)))
                );
        } else {
            var2 = false;
        }

        return var2;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields that equals compares, so equal instances get equal hashes;
        // the flag is boxed to fit the array.
        return Arrays.hashCode(new Object[]{
            this.displayName, this.givenName, this.familyName, email, Boolean.valueOf(verifiedEmail), this.locale, this.pictureUrl
        });
    }

    @Override
    public final String toString() {
        // Renders the JSON form with the flag false; the listener notification after parsing
        // passes true instead.
        return AccountInfoSerializer.INSTANCE.toJson(this, false);
    }

    static final class AccountInfoSerializer extends TypedJsonCodec<AccountInfo> {
        public static final AccountInfoSerializer INSTANCE = new AccountInfoSerializer();

        @Override
        public final void serializeValue(Object value, JsonGenerator jg) throws java.io.IOException {
            AccountInfo accountInfo = (AccountInfo)value;
            // verified_email is written unconditionally because a boolean cannot be null. The
            // string fields below are omitted when null, so reading the output back leaves them
            // null again.
            jg.writeStartObject();
            jg.writeFieldName("verified_email");
            Serializers.booleanSerializer().serialize(accountInfo.verifiedEmail, jg);
            if (accountInfo.displayName != null) {
                StringFieldWriter.writeStringField(jg, "name", accountInfo.displayName, jg);
            }
            if (accountInfo.givenName != null) {
                StringFieldWriter.writeStringField(jg, "given_name", accountInfo.givenName, jg);
            }
            if (accountInfo.familyName != null) {
                StringFieldWriter.writeStringField(jg, "family_name", accountInfo.familyName, jg);
            }
            if (accountInfo.email != null) {
                StringFieldWriter.writeStringField(jg, "email", accountInfo.email, jg);
            }
            if (accountInfo.locale != null) {
                StringFieldWriter.writeStringField(jg, "locale", accountInfo.locale, jg);
            }
            if (accountInfo.pictureUrl != null) {
                StringFieldWriter.writeStringField(jg, "picture_url", accountInfo.pictureUrl, jg);
            }
            jg.writeEndObject();
        }

        @Override
        public final Object deserializeValue(JsonParser jp) throws java.io.IOException {
            try {
                AccountInfo accountInfo;

                JsonFieldWriter.expectStartObject(jp);

                // AccountInfo has no subtypes, so any tag found in the object is rejected instead
                // of ignored.
                String tag = TaggedUnionDeserializer.readTag(jp);
                if (tag != null) {
                    throw new JsonParseException(jp, Concat.join("No subtype found that matches tag: \"", tag, "\""));
                }

                String pictureUrl = null;
                String locale = null;
                String email = null;
                String givenName = null;
                String familyName = null;
                String displayName = null;
                // Boxed so that "key absent" (null) can be told apart from an explicit false.
                Boolean verifiedEmail = null;

                // Runs while the parser sits on a field name. Each branch must consume its whole
                // value so the next pass lands on the next name or on the closing brace.
                while (jp.getCurrentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = jp.getCurrentName();
                    // Moves from the field name onto its value before the matching reader is
                    // called.
                    jp.nextToken();
                    if ("verified_email".equals(fieldName)) {
                        verifiedEmail = Serializers.booleanSerializer().deserialize(jp);
                    } else if ("name".equals(fieldName)) {
                        displayName = (String) Values.read(jp);
                    } else if ("given_name".equals(fieldName)) {
                        givenName = (String) Values.read(jp);
                    } else if ("family_name".equals(fieldName)) {
                        familyName = (String) Values.read(jp);
                    } else if ("email".equals(fieldName)) {
                        email = (String) Values.read(jp);
                    } else if ("locale".equals(fieldName)) {
                        locale = (String) Values.read(jp);
                    } else if ("picture_url".equals(fieldName)) {
                        pictureUrl = (String) Values.read(jp);
                    } else {
                        // Unknown keys are skipped rather than rejected, so extra fields in a
                        // payload do not break parsing.
                        JsonFieldWriter.skipValue(jp);
                    }
                }

                // For example, {"name":"A"} parses every key but then fails here, because
                // verified_email never appeared.
                if (verifiedEmail == null) {
                    throw new JsonParseException(jp, "Required field \"verified_email\" missing.");
                }

                // Building through the constructor rechecks lengths and patterns. An
                // IllegalArgumentException thrown there reaches the catch below and leaves this
                // method unchanged.
                accountInfo = new AccountInfo(
                    verifiedEmail,
                    displayName,
                    givenName,
                    familyName,
                    email,
                    locale,
                    pictureUrl
                );
                // The field loop stops on the first non-name token, which must be the object's
                // closing brace.
                JsonFieldWriter.expectEndObject(jp);
                // Listeners are told only after the object has been built and the closing brace
                // checked, so a failed parse never notifies them.
                ClassListeners.notifyListeners(AccountInfoSerializer.INSTANCE.toJson(accountInfo, true), accountInfo);
                return accountInfo;
            } catch (Throwable thrown) {
                // sneakyThrow throws the same throwable itself; the throw keyword is here only so
                // the compiler sees the method end.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Each string argument may be null, in which case it skips all checks. The checks run in order
     * name, given name, family name, email, locale, and the first failure is the one reported.
     */
    public AccountInfo(
        boolean verifiedEmail,
        String displayName,
        String givenName,
        String familyName,
        String email,
        String locale,
        String pictureUrl
    ) {
        // The pattern uses *, so an empty display name passes, unlike given and family names.
        if (displayName != null && !Pattern.matches(VALID_NAME_REGEX, displayName)) {
            throw new IllegalArgumentException("String 'name' does not match pattern");
        }
        this.displayName = displayName;

        if (givenName != null) {
            // Allowed length is 1 to 100. For example, "" fails here even though it matches the
            // pattern, and a 101-character name fails the next check.
            if (givenName.length() < 1) {
                throw new IllegalArgumentException("String 'givenName' is shorter than 1");
            }

            if (givenName.length() > 100) {
                throw new IllegalArgumentException("String 'givenName' is longer than 100");
            }

            if (!Pattern.matches(VALID_NAME_REGEX, givenName)) {
                throw new IllegalArgumentException("String 'givenName' does not match pattern");
            }
        }
        this.givenName = givenName;

        if (familyName != null) {
            // Same 1 to 100 length rule and character pattern as the given name.
            if (familyName.length() < 1) {
                throw new IllegalArgumentException("String 'familyName' is shorter than 1");
            }

            if (familyName.length() > 100) {
                throw new IllegalArgumentException("String 'familyName' is longer than 100");
            }

            if (!Pattern.matches(VALID_NAME_REGEX, familyName)) {
                throw new IllegalArgumentException("String 'familyName' does not match pattern");
            }
        }
        this.familyName = familyName;

        if (email != null) {
            // The length limit is checked before the pattern, so a 300-character address reports
            // "longer than 255".
            if (email.length() > 255) {
                throw new IllegalArgumentException("String 'email' is longer than 255");
            }

            if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
                throw new IllegalArgumentException("String 'email' does not match pattern");
            }
        }
        this.email = email;

        this.verifiedEmail = verifiedEmail;

        // A locale needs at least two characters and has no upper bound; "e" is rejected.
        if (locale != null && locale.length() < 2) {
            throw new IllegalArgumentException("String 'locale' is shorter than 2");
        }
        this.locale = locale;
        this.pictureUrl = pictureUrl;
    }

    /**
     * Forbids / : ? * < > " and |, and accepts any other characters, including none at all.
     */
    private static final String VALID_NAME_REGEX = "[^/:?*<>\"|]*";
}
