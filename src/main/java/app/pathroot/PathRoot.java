/*
 * Wraps a single path root string, which may be null. Equality and hashing depend only on that
 * string, and toString renders the value as JSON. The nested codec writes and reads an object
 * whose only known field is "path_root". In collapsed mode it works on bare fields with no braces,
 * so the value can be written inside an enclosing object.
 */
package app.pathroot;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import app.auth7.Values;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds an optional path root value.
 */
public final class PathRoot {
    protected final String pathRoot;

    /**
     * @param pathRoot The path root value, may be null.
     */
    public PathRoot(String pathRoot) {
        this.pathRoot = pathRoot;
    }

    public PathRoot() {
        this(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other.getClass().equals(this.getClass())) {
            PathRoot obj = (PathRoot) other;
            // Two null roots are equal through the identity check; otherwise String.equals
            // decides, so a null and a non-null root differ.
            return ((this.pathRoot == obj.pathRoot) || (this.pathRoot != null && this.pathRoot.equals(obj.pathRoot)));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Wrapping the field in a one-element array gives null a fixed hash (31) rather than
        // throwing.
        return Arrays.hashCode(new Object[] {pathRoot});
    }

    @Override
    public final String toString() {
        // For example, new PathRoot("x") gives {"path_root":"x"}, and a null root gives {}.
        return PathRootSerializer.INSTANCE.toJsonString(this, false);
    }

    public static final class PathRootSerializer extends TypedJsonCodec<PathRoot> {
        public static final PathRootSerializer INSTANCE = new PathRootSerializer();

        public static void serialize(PathRoot value, JsonGenerator g, boolean collapse) throws IOException {
            if (!collapse) {
                g.writeStartObject();
            }
            // A null root is left out entirely rather than written as JSON null.
            if (value.pathRoot != null) {
                g.writeFieldName("path_root");
                Serializers.forType(Serializers.stringType()).write(value.pathRoot, g);
            }
            if (!collapse) {
                g.writeEndObject();
            }
        }

        public static PathRoot deserialize(JsonParser p, boolean collapsed) throws IOException, JsonParseException {
            String tag = null;
            String path_root = null;

            if (!collapsed) {
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            // PathRoot has no subtypes, so any tag found before the fields makes parsing fail.
            if (tag != null) {
                throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
            }

            // Unknown fields are skipped, so extra keys are tolerated; if "path_root" is absent,
            // the value keeps a null root.
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                if ("path_root".equals(field)) {
                    path_root = (String) Values.read(p);
                } else { JsonFieldWriter.skipValue(p); }
            }
            PathRoot value = new PathRoot(path_root);
            if (!collapsed) {
                JsonFieldWriter.expectEndObject(p);
            }
            // The listener receives the collapsed JSON form, meaning the fields without
            // surrounding braces, together with the new instance before it is returned.
            ClassListeners.initialize(INSTANCE.toJsonString(value, true), value);
            return value;
        }

        @Override
        public final Object deserializeValue(JsonParser p) throws IOException {
            return deserialize(p, false);
        }

        @Override
        public final void serializeValue(Object value, JsonGenerator g) throws IOException {
            serialize((PathRoot) value, g, false);
        }
    }
}
