/*
 * Defines an immutable upgrade request and its JSON codec. The constructor enforces that
 * mobileStore and subscriberId are non-null, while client information and details may be null. The
 * nested Serializer writes the optional fields only when they are present. When reading, it fills
 * any missing field with the same defaults the no-arg constructor and Builder use, so one default
 * set runs through all three paths.
 */
package billing3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.json.ClassListeners;
import json.JsonStructReader;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import java.io.IOException;

/**
 * equals, hashCode and toString all depend on the constructor's non-null guarantee for mobileStore
 * and subscriberId.
 */
final class UpgradeRequest {

    protected final ClientInfo clientInformation;

    protected final Storefront mobileStore;

    protected final PlanDetails details;

    protected final String subscriberId;

    /**
     * A null mobileStore or subscriberId throws IllegalArgumentException. A null clientInformation
     * or details is stored as is.
     */
    public UpgradeRequest(ClientInfo clientInformation,
                          Storefront mobileStore,
                          PlanDetails details,
                          String subscriberId) {
        this.clientInformation = clientInformation;
        if (mobileStore == null) {
            throw new IllegalArgumentException("Required value for 'mobileStore' is null");
        }
        this.mobileStore = mobileStore;
        this.details = details;
        if (subscriberId == null) {
            throw new IllegalArgumentException("Required value for 'subscriberId' is null");
        }
        this.subscriberId = subscriberId;
    }

    /**
     * mobileStore and subscriberId skip the null check because the constructor makes them
     * non-null. The two nullable fields count as equal when both are null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(this.getClass())) {
            UpgradeRequest other = (UpgradeRequest) obj;
            return (this.clientInformation == other.clientInformation || (this.clientInformation != null && this.clientInformation.equals(other.clientInformation)))
                   &&
                   (this.mobileStore == other.mobileStore || (this.mobileStore.equals(other.mobileStore)))
                   &&
                   (this.details == other.details || (this.details != null && this.details.equals(other.details)))
                   &&
                   (this.subscriberId == other.subscriberId || (this.subscriberId.equals(other.subscriberId)));
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes a null element as 0, so this stays consistent with equals when an
        // optional field is null.
        return java.util.Arrays.hashCode(new Object[]{this.clientInformation, this.mobileStore, this.details, this.subscriberId});
    }

    public String toString() {
        // Renders the request through its own codec, passing false where the deserializer passes
        // true.
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    /**
     * Gives the same defaults as Builder and the deserializer, so this passes the constructor's
     * checks.
     */
    public UpgradeRequest() {
        this(null, Storefront.UNKNOWN_STOREFRONT, null, "");
    }

    static final class Serializer extends TypedJsonCodec<UpgradeRequest> {

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void serializeValue(Object o, JsonGenerator g) throws java.io.IOException {
            UpgradeRequest value = (UpgradeRequest) o;
            g.writeStartObject();
            if (value.clientInformation != null) {
                g.writeFieldName("client_information");
                Serializers.nullable(ClientInfo.ClientInfoSerializer.INSTANCE).serialize(value.clientInformation, g);
            }
            g.writeFieldName("mobile_store");
            Storefront.Serializer.serialize(value.mobileStore, g);
            if (value.details != null) {
                g.writeFieldName("details");
                Serializers.nullableStruct(PlanDetails.Serializer.INSTANCE).serialize(value.details, g);
            }
            g.writeFieldName("subscriber_id");
            Serializers.stringValue().serialize(value.subscriberId, g);
            g.writeEndObject();
        }

        @Override
        public final UpgradeRequest deserializeValue(JsonParser p) throws IOException {
            // A tag value other than null means the JSON names a subtype, which this plain struct
            // cannot be, so the parse fails below.
            JsonStructReader.expectStartObject(p);
            // A plain struct carries no subtype tag
            String tag = TaggedUnionDeserializer.readTag(p);
            if (tag == null) {
                {
                    // Fields absent from the JSON keep these defaults. For example,
                    // {"subscriber_id":"x"} yields null client information, UNKNOWN_STOREFRONT,
                    // null details and "x".
                    ClientInfo clientInformation = null;
                    Storefront mobileStore = Storefront.UNKNOWN_STOREFRONT;
                    PlanDetails details = null;
                    String subscriberId = "";
                    // Reading stops at the first token that is not a field name. Each reader must
                    // leave the parser on the next field name or on the object's end.
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String field = p.currentName();
                        // Moves from the field name to its value, so each reader below starts on
                        // the value token.
                        p.nextToken();
                        switch (field) {
                            case "client_information":
                                clientInformation = (ClientInfo) Serializers.nullable(ClientInfo.ClientInfoSerializer.INSTANCE).deserialize(p);
                                break;
                            case "mobile_store":
                                mobileStore = Storefront.Serializer.deserialize(p);
                                break;
                            case "details":
                                details = (PlanDetails) Serializers.nullableStruct(PlanDetails.Serializer.INSTANCE).deserialize(p);
                                break;
                            case "subscriber_id":
                                subscriberId = (String) Serializers.stringValue().deserialize(p);
                                break;
                            default:
                                // Unknown fields are skipped rather than rejected.
                                JsonStructReader.skipValue(p);
                                break;
                        }
                    }
                    // Building the value here runs the constructor's null checks on whatever the
                    // field readers returned.
                    UpgradeRequest value = new UpgradeRequest(clientInformation, mobileStore, details,
                            subscriberId);
                    JsonStructReader.expectEndObject(p);
                    // Listeners are notified only after the closing brace has been checked, so
                    // they never see a value from a half-read object.
                    ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                    return value;
                }
            }
            else {
                throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
            }
        }
    }

    /**
     * The fields are protected and written directly by UpgradeClient in the same package. The
     * protected constructor means only this package can create one, because the class is final.
     * Its defaults let an untouched builder produce a valid request.
     */
    public static final class Builder {

        protected ClientInfo clientInformation;

        protected Storefront mobileStore;

        protected PlanDetails details;

        protected String subscriberId;

        protected Builder() {
            this.clientInformation = null;
            this.mobileStore = Storefront.UNKNOWN_STOREFRONT;
            this.details = null;
            this.subscriberId = "";
        }
    }
}
