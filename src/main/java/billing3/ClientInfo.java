/*
 * Holds six required strings describing an app, its system, device and locale as an immutable
 * value, and converts it to and from a JSON object with snake_case keys through the nested
 * ClientInfoSerializer. The constructor rejects null, so every field is non-null afterwards;
 * equals and the serializer rely on this. Reading fills absent keys with empty strings and skips
 * unknown keys. It then builds the value through the constructor, checks the closing brace and
 * hands the value to ClassListeners.notifyListeners; toString reuses the serializer's string form.
 */
package billing3;

import app.auth7.FieldWriter2;
import app.auth7.FieldWriter3;

public final class ClientInfo {

    protected final String appVersion; // app_version
    protected final String sysModel; // sys_model
    protected final String sysVersion; // sys_version
    protected final String deviceId; // device_id
    protected final String clientLocale; // client_locale
    protected final String appName; // app_name

    /**
     * Each argument is checked just before it is stored, so the first null in parameter order
     * decides the message: with appVersion and deviceId both null, the exception names
     * 'appVersion'.
     */
    public ClientInfo(String appVersion, String sysModel, String sysVersion, String deviceId, String clientLocale, String appName) {
        if (appVersion == null) {
            throw new IllegalArgumentException("Required value for 'appVersion' is null");
        }
        this.appVersion = appVersion;
        if (sysModel == null) {
            throw new IllegalArgumentException("Required value for 'sysModel' is null");
        }
        this.sysModel = sysModel;
        if (sysVersion == null) {
            throw new IllegalArgumentException("Required value for 'sysVersion' is null");
        }
        this.sysVersion = sysVersion;
        if (deviceId == null) {
            throw new IllegalArgumentException("Required value for 'deviceId' is null");
        }
        this.deviceId = deviceId;
        if (clientLocale == null) {
            throw new IllegalArgumentException("Required value for 'clientLocale' is null");
        }
        this.clientLocale = clientLocale;
        if (appName == null) {
            throw new IllegalArgumentException("Required value for 'appName' is null");
        }
        this.appName = appName;
    }

    @Override
    public String toString() {
        return ClientInfoSerializer.INSTANCE.serializeToString(this, false);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal instances share a hash code.
        return java.util.Objects.hash(appVersion, sysModel, sysVersion, deviceId, clientLocale, appName);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match; since the class is final, this accepts the same objects an instanceof
        // test would. The == checks only short-cut identical references, and because the
        // constructor forbids null, no equals call here meets a null receiver.
        if (o.getClass().equals(this.getClass())) {
            ClientInfo other = (ClientInfo) o;
            return (this.appVersion == other.appVersion || this.appVersion.equals(other.appVersion)) && (this.sysModel == other.sysModel || this.sysModel.equals(other.sysModel)) && (this.sysVersion == other.sysVersion || this.sysVersion.equals(other.sysVersion)) && (this.deviceId == other.deviceId || this.deviceId.equals(other.deviceId)) && (this.clientLocale == other.clientLocale || this.clientLocale.equals(other.clientLocale)) && (this.appName == other.appName || this.appName.equals(other.appName));
        }
        return false;
    }

    public ClientInfo() {
        // Passes empty strings, not nulls, so this no-argument form gets past the constructor's
        // checks.
        this("", "", "", "", "", "");
    }

    static final class ClientInfoSerializer extends app.json.TypedJsonCodec<ClientInfo> {

        public static final ClientInfoSerializer INSTANCE = new ClientInfoSerializer();

        @Override
        public final void serializeValue(Object v_, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            ClientInfo value = (ClientInfo) v_;
            // The nested calls run innermost first, so keys and values are passed in the order
            // app_version, sys_model, sys_version, device_id, client_locale, app_name. Each call's
            // result becomes the first argument of the next, and the last result's serialize
            // writes appName.
            FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(FieldWriter2.startField(w, "app_version"), value.appVersion, w, "sys_model"), value.sysModel, w,
                    "sys_version"), value.sysVersion, w, "device_id"), value.deviceId, w, "client_locale"), value.clientLocale, w, "app_name")
                    .serialize(value.appName, w);
            w.writeEndObject();
        }

        @Override
        public final Object deserializeValue(com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            try {
                app.json.JsonReader.expectStartObject(p);
                // A non-null tag from readTag is an error here, since this type has no subtypes;
                // only an untagged object goes on to the field loop.
                String tag = app.json.TaggedUnionDeserializer.readTag(p);
                if (tag != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
                }
                // Defaults for absent keys: an object without device_id yields deviceId as the
                // empty string, not a null the constructor would reject.
                String app_version = "";
                String sys_model = "";
                String sys_version = "";
                String device_id = "";
                String client_locale = "";
                String app_name = "";
                // Loops while the current token is a key. The next token is taken first so each
                // reader starts at the value. A key seen twice keeps its last value, and any other
                // key's value goes to skipValue.
                while (p.currentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    String field = p.currentName();
                    p.nextToken();
                    if ("app_version".equals(field)) {
                        app_version = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("sys_model".equals(field)) {
                        sys_model = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("sys_version".equals(field)) {
                        sys_version = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("device_id".equals(field)) {
                        device_id = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("client_locale".equals(field)) {
                        client_locale = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("app_name".equals(field)) {
                        app_name = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    {
                        app.json.JsonReader.skipValue(p);
                    }
                }
                ClientInfo value = new ClientInfo(app_version, sys_model, sys_version, device_id, client_locale, app_name);
                // The value is built before this check, but it is returned and passed to listeners
                // only if the check passes, so a malformed object reaches no listener.
                app.json.JsonReader.expectEndObject(p);
                // Listeners get the serializeToString form built with the flag true, whereas
                // toString passes false.
                app.json.ClassListeners.notifyListeners(ClientInfoSerializer.INSTANCE.serializeToString(value, true), value);
                return value;
            } catch (Throwable __caught) {
                throw rethrow(__caught);
            }
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    }

}
