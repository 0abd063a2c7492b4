/*
 * Represents a length of time as one count in days, weeks, months or years, or as the payload-free
 * shared OTHER case. It keeps one Integer slot per unit, and only the tag's slot is set. Factories
 * fill that slot, getters check the tag before unboxing it, and equals compares only that slot.
 * PeriodSerializer writes each unit as an object with .tag and a same-named key holding the count,
 * and writes OTHER as the bare string other. It reads either shape and maps any unknown tag to
 * other.
 */
package billing3;

public final class Period2 {

    /**
     * Counts are not range-checked; zero and negative values are stored as given.
     */
    public static Period2 ofDays(int days) {
        return new Period2(Tag.DAYS, days, null, null, null);
    }

    public static Period2 ofMonths(int months) {
        // Arguments are positional: months goes into the fourth slot, matching the constructor's
        // order days, weeks, months, years.
        return new Period2(Tag.MONTHS, null, null, months, null);
    }

    public static Period2 ofWeeks(int weeks) {
        return new Period2(Tag.WEEKS, null, weeks, null, null);
    }

    public static Period2 ofYears(int years) {
        return new Period2(Tag.YEARS, null, null, null, years);
    }

    /**
     * Shared instance for unrecognised periods; all four slots are null.
     */
    public static final Period2 other = new Period2(Tag.OTHER, null, null, null, null);

    private Tag tag;

    private Integer days; // days
    private Integer weeks; // weeks
    private Integer months; // months
    private Integer years; // years

    private Period2(Tag tag, Integer days, Integer weeks, Integer months, Integer years) {
        this.tag = tag;
        this.days = days;
        this.weeks = weeks;
        this.months = months;
        this.years = years;
    }

    public final int getDays() {
        if (Tag.DAYS != this.tag) {
            throw new IllegalStateException("Invalid tag: required Tag." + Tag.DAYS.name() + ", but was Tag." + this.tag.name());
        }
        // Unboxing cannot meet null here, because the tag check guarantees ofDays filled this
        // slot; the other three getters follow the same pattern.
        return this.days;
    }

    public final int getMonths() {
        if (Tag.MONTHS != this.tag) {
            throw new IllegalStateException("Invalid tag: required Tag." + Tag.MONTHS.name() + ", but was Tag." + this.tag.name());
        }
        return this.months;
    }

    public final int getWeeks() {
        if (Tag.WEEKS != this.tag) {
            throw new IllegalStateException("Invalid tag: required Tag." + Tag.WEEKS.name() + ", but was Tag." + this.tag.name());
        }
        return this.weeks;
    }

    public final int getYears() {
        if (Tag.YEARS != this.tag) {
            throw new IllegalStateException("Invalid tag: required Tag." + Tag.YEARS.name() + ", but was Tag." + this.tag.name());
        }
        return this.years;
    }

    public final Tag getTag() {
        return tag;
    }

    public static enum Tag {
        DAYS,
        WEEKS,
        MONTHS,
        YEARS,
        OTHER,
    }

    @Override
    public String toString() {
        return PeriodSerializer.INSTANCE.serializeToString(this, false);
    }

    @Override
    public int hashCode() {
        // Unused slots are null and hash as such, so equal values, which share a tag and a filled
        // slot, get equal hashes.
        return java.util.Objects.hash(tag, days, weeks, months, years);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof Period2) {
            Period2 other = (Period2) o;
            if (this.tag != other.tag) {
                return false;
            }
            // Tags already match, so only the tag's slot is compared: ofDays(7) and ofWeeks(1)
            // differ at the tag test, while two ofDays(7) values are equal.
            switch (this.tag) {
                case DAYS: return java.util.Objects.equals(this.days, other.days);
                case WEEKS: return java.util.Objects.equals(this.weeks, other.weeks);
                case MONTHS: return java.util.Objects.equals(this.months, other.months);
                case YEARS: return java.util.Objects.equals(this.years, other.years);
                case OTHER: return true;
                default: return false;
            }
        }
        return false;
    }

    static final class PeriodSerializer extends app.json.TaggedUnionVariant {

        public static final PeriodSerializer INSTANCE = new PeriodSerializer();

        public static void writePeriod(Period2 value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            switch (value.getTag()) {
                case DAYS: {
                    w.writeStartObject();
                    w.writeStringField(".tag", "days");
                    w.writeFieldName("days");
                    // For example, ofDays(7) becomes an object with .tag days and a days key whose
                    // value the int32 serializer writes from 7.
                    app.json.Serializers.int32().serialize(value.days, w);
                    w.writeEndObject();
                    break;
                }
                case WEEKS: {
                    w.writeStartObject();
                    w.writeStringField(".tag", "weeks");
                    w.writeFieldName("weeks");
                    app.json.Serializers.int32().serialize(value.weeks, w);
                    w.writeEndObject();
                    break;
                }
                case MONTHS: {
                    w.writeStartObject();
                    w.writeStringField(".tag", "months");
                    w.writeFieldName("months");
                    app.json.Serializers.int32().serialize(value.months, w);
                    w.writeEndObject();
                    break;
                }
                case YEARS: {
                    w.writeStartObject();
                    w.writeStringField(".tag", "years");
                    w.writeFieldName("years");
                    app.json.Serializers.int32().serialize(value.years, w);
                    w.writeEndObject();
                    break;
                }
                // Reached only for OTHER, written as a bare string.
                default: w.writeString("other");
            }
        }

        @Override
        public final void serialize(Object value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            writePeriod((Period2)value, w);
        }

        @Override
        public final Object deserialize(com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            String tag;
            boolean collapsed;
            try {
                // A bare string is the collapsed form, carrying only a tag, with no object to open
                // or close.
                if (p.currentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_STRING) {
                    tag = app.json.JsonReader.readString(p);
                    p.nextToken();
                    collapsed = true;
                } else {
                    app.json.JsonReader.expectStartObject(p);
                    tag = app.json.TaggedUnionDeserializer.readTag(p);
                    collapsed = false;
                }
                Period2 value;
                if (tag == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field missing: .tag");
                } else if ("days".equals(tag)) {
                    // expectField requires the key named after the tag, e.g. .tag weeks needs a
                    // weeks key; its count is read through int32.
                    app.json.JsonReader.expectField(p, "days");
                    value = ofDays(app.json.Serializers.int32().deserialize(p));
                } else if ("weeks".equals(tag)) {
                    app.json.JsonReader.expectField(p, "weeks");
                    value = ofWeeks(app.json.Serializers.int32().deserialize(p));
                } else if ("months".equals(tag)) {
                    app.json.JsonReader.expectField(p, "months");
                    value = ofMonths(app.json.Serializers.int32().deserialize(p));
                } else if ("years".equals(tag)) {
                    app.json.JsonReader.expectField(p, "years");
                    value = ofYears(app.json.Serializers.int32().deserialize(p));
                } else {
                    // Unknown tags such as quarters become the shared other instead of failing, so
                    // input with a unit this code lacks still yields a value.
                    value = other;
                }
                if (!collapsed) {
                    // Keys left after the payload, or all keys under an unknown tag, are skipped
                    // before the closing brace is required.
                    app.json.JsonReader.skipFields(p);
                    app.json.JsonReader.expectEndObject(p);
                }
                return value;
            } catch (Throwable __caught) {
                throw rethrow(__caught);
            }
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    }

}
