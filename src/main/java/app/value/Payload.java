package app.value;

/** The value a {@link ValueHolder} carries; its callers read no members, so it only names the type. */
public final class Payload {
}
