/*
 * Holds subscription settings as an immutable value: a flag for sending all plans, an integer API
 * version and a required subscription type. The nested Serializer reads a JSON object into
 * defaulted locals and hands the type to SubscriptionType.Serializer. It then builds the value
 * through the constructor and notifies class listeners. Writing emits the three fields in a fixed
 * order, with the type as a bare string.
 */
package billing3;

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
 * SubscriptionSettings : whether to send all plans, api version and
 * subscription type
 * 
 */
public final class SubscriptionSettings
{
    protected final boolean sendAllPlans;
    protected final int apiVersion;
    /**
     * Never null after construction; equals and the writer depend on that.
     */
    protected final SubscriptionType subscriptionType;

    /**
     * 
     * @param sendAllPlans       Default: false
     * @param apiVersion         Default: 0
     * @param subscriptionType   <span class="mandatory">Required.</span>
     */
    public SubscriptionSettings(final boolean sendAllPlans,
                                final int apiVersion,
                                final SubscriptionType subscriptionType)
    {
        this.sendAllPlans = sendAllPlans;
        this.apiVersion = apiVersion;
        // The enum is the only parameter that can be null, so it is the only one checked; the
        // primitives need no check.
        if (subscriptionType == null) {
            throw new IllegalArgumentException("Required value for 'subscriptionType' is null");
        }
        this.subscriptionType = subscriptionType;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(this.getClass())) {
            final SubscriptionSettings other = (SubscriptionSettings) obj;
            // subscriptionType is never null, so its equals call needs no guard.
            return this.sendAllPlans == other.sendAllPlans
                   && this.apiVersion == other.apiVersion
                   && (this.subscriptionType == other.subscriptionType || this.subscriptionType.equals(other.subscriptionType));
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Boxes the flag and the version so that Arrays.hashCode agrees with equals.
        return java.util.Arrays.hashCode(new Object[] {sendAllPlans, apiVersion, subscriptionType});
    }

    @Override
    public final String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    public SubscriptionSettings()
    {
        // These match the deserializer's starting values: false, 0 and UNKNOWN_SUBSCRIPTION.
        this(false, 0, SubscriptionType.UNKNOWN_SUBSCRIPTION);
    }

    static final class Serializer extends TypedJsonCodec<SubscriptionSettings>
    {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        @SuppressWarnings("fallthrough")
        public final Object deserializeValue(final JsonParser p) throws java.io.IOException
        {
            try {
                JsonParser parser = p;
                JsonFieldWriter.startObject(parser);
                final String parseFailurePrefix = "No subtype found that matches tag: ";
                String parseFailureSuffix = "\"";
                String tag = TaggedUnionDeserializer.readTag(parser);
                // A type tag on the object is rejected, since these settings have no subtypes.
                if (tag != null) {
                    throw new JsonParseException(parser, parseFailurePrefix + "\"" + tag + parseFailureSuffix);
                }
                JsonToken current = parser.currentToken();
                // Missing fields keep these defaults: {"api_version":3} gives sendAllPlans false,
                // apiVersion 3 and subscriptionType UNKNOWN_SUBSCRIPTION.
                Boolean sendAllPlans = false;
                Integer apiVersion = 0;
                SubscriptionType subscriptionType = SubscriptionType.UNKNOWN_SUBSCRIPTION;
                // Each branch must leave the parser past its value, because the loop re-reads
                // currentToken; a repeated name overwrites the earlier value.
                while (current == JsonToken.FIELD_NAME) {
                    final String fieldName = parser.currentName();
                    parser.nextToken();
                    fieldWithNameSwitch: {
                        if ("send_all_plans".equals(fieldName)) {
                            sendAllPlans = Serializers.booleanCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("api_version".equals(fieldName)) {
                            apiVersion = Serializers.integerCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("subscription_type".equals(fieldName)) {
                            // Accepts the bare or the tagged form, and an unknown tag becomes
                            // OTHER rather than failing the read.
                            subscriptionType = SubscriptionType.Serializer.deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        // Unknown field names are skipped.
                        JsonFieldWriter.skipField(parser);
                    }
                    current = parser.currentToken();
                }
                final SubscriptionSettings value = new SubscriptionSettings(sendAllPlans, apiVersion, subscriptionType);
                JsonFieldWriter.endObject(parser);
                // Listeners get the finished value and its JSON text rendered with flag true.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                return value;
            }
            catch (final Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public final void serializeValue(final Object value0,
                                         final JsonGenerator g) throws java.io.IOException
        {
            final SubscriptionSettings value = (SubscriptionSettings) value0;
            g.writeStartObject();
            g.writeFieldName("send_all_plans");
            Serializers.booleanCodec().serialize(value.sendAllPlans, g);
            g.writeFieldName("api_version");
            Serializers.integerCodec().serialize(value.apiVersion, g);
            g.writeFieldName("subscription_type");
            // Written as a bare string, which SubscriptionType's reader accepts, so the output
            // reads back to an equal value.
            SubscriptionType.Serializer.serialize(value.subscriptionType, g);
            g.writeEndObject();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
        {
            // The erased cast rethrows the original exception, checked or not, without wrapping
            // it.
            throw (T)t;
        }
    }
}
