/*
 * Models storage use as the caller's own usage details, the usages of other family members and a
 * byte quota, and converts it to and from JSON with the nested Serializer. Deserialization accepts
 * the three fields in any order, skips unknown ones, rejects any type tag and requires all three
 * before it builds the object. It then notifies the listeners for the class. toString reuses the
 * same serializer.
 */
package app.account;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import strings.Concat;

import java.util.Arrays;
import java.util.List;

public final class SpaceUsage
{
    protected final UsageDetails myUsage; 
    protected final List<UsageDetails> otherFamilyUsages; 
    protected final long quotaInBytes; 

    public SpaceUsage(UsageDetails myUsage, List<UsageDetails> otherFamilyUsages,
            long quotaInBytes)
    {
        this.myUsage = myUsage;
        // Every list item must be non-null, and a null list fails at this loop with a
        // NullPointerException. The list reference is stored as given, so later changes made by
        // the caller show through.
        for (UsageDetails x : otherFamilyUsages)
        {
            if (x == null)
            {
                throw new IllegalArgumentException("An item in list 'otherFamilyUsages' is null");
            }
        }
        this.otherFamilyUsages = otherFamilyUsages;
        this.quotaInBytes = quotaInBytes;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (obj.getClass().equals(SpaceUsage.class))
        {
            SpaceUsage other = (SpaceUsage) obj;
            // Each object field is compared by identity first and then by equals. The quota is
            // compared by value.
            return ((this.myUsage == other.myUsage) || (this.myUsage.equals(other.myUsage)))
                    && ((this.otherFamilyUsages == other.otherFamilyUsages) || (this.otherFamilyUsages.equals(other.otherFamilyUsages)))
                    && (this.quotaInBytes == other.quotaInBytes);
        }
        else
        {
            return false;
        }
    }


    public int hashCode()
    {
        // quotaInBytes is boxed to a Long so it can sit in the array with the other fields.
        return Arrays.hashCode(new Object[] { myUsage, otherFamilyUsages, quotaInBytes });
    }

    static final class Serializer extends TypedJsonCodec<SpaceUsage>
    {
        public static final Serializer INSTANCE = new Serializer();

        /**
         * Writes the fields in a fixed order, each through its own codec. The list is written
         * element by element with the UsageDetails serializer.
         */
        @Override public void serializeValue(Object value, JsonGenerator generator) throws java.io.IOException  {
            final SpaceUsage usage = (SpaceUsage) value;
            generator.writeStartObject();
            generator.writeFieldName("my_usage");
            UsageDetails.Serializer.INSTANCE.serializeValue(usage.myUsage, generator);
            generator.writeFieldName("other_family_usages");
            Serializers.list(UsageDetails.Serializer.INSTANCE).serialize(usage.otherFamilyUsages, generator);
            generator.writeFieldName("quota_in_bytes");
            Serializers.longSerializer().serialize(usage.quotaInBytes, generator);

            generator.writeEndObject();
        }

        @Override public Object deserializeValue(JsonParser parser) throws java.io.IOException
        {
            try {
                JsonFieldWriter.expectStartObject(parser);
                String tag = TaggedUnionDeserializer.readTag(parser);
                // Any tag that is present is rejected, whatever its value. Parsing continues only
                // when no tag is found.
                if (tag != null) {
                    throw new JsonParseException(parser, Concat.join("No subtype found that matches tag: \"", tag, "\""));
                }

                UsageDetails readUsage = null;
                List<UsageDetails> familyUsages = null;
                Long quota = null;


                // read fields
                while (parser.currentToken() == JsonToken.FIELD_NAME) {
                    String fName = parser.currentName();
                    parser.nextToken();

                    if ("my_usage".equals(fName)) {
                        readUsage = (UsageDetails) UsageDetails.Serializer.INSTANCE.deserializeValue(parser);
                    }else if ("other_family_usages".equals(fName)) {
                        familyUsages = (List<UsageDetails>) Serializers.list(UsageDetails.Serializer.INSTANCE).deserialize(parser);
                    }else if ("quota_in_bytes".equals(fName)) {
                        quota = (Long) Serializers.longSerializer().deserialize(parser);
                    }else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }

                // Presence is checked after the loop because fields may arrive in any order, e.g.
                // quota_in_bytes first and my_usage last.
                if (readUsage == null) {
                    throw new JsonParseException(parser, "Required field \"my_usage\" missing.");
                }
                if (familyUsages == null) {
                    throw new JsonParseException(parser, "Required field \"other_family_usages\" missing.");
                }
                if (quota == null) {
                    throw new JsonParseException(parser, "Required field \"quota_in_bytes\" missing.");
                }

                // With fields ready, construct the object
                SpaceUsage result = new SpaceUsage(readUsage, familyUsages, quota);

                // notify listeners
                JsonFieldWriter.expectEndObject(parser);
                // The end of the object is checked only after construction, so a null list item
                // fails first with an IllegalArgumentException. Listeners get the object with JSON
                // built with the flag set to true, while toString passes false.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(result, true), result);
                return result;
            }catch (Throwable ex) {
                // Checked IOExceptions and runtime errors both leave this method unchanged through
                // rethrow.
                throw rethrow(ex);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }
}
