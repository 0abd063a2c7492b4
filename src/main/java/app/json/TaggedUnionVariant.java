/*
 * Declares no members of its own; subclasses inherit readTag from TaggedUnionDeserializer.
 */
package app.json;

public abstract class TaggedUnionVariant<T> extends TaggedUnionDeserializer<T> {
}
