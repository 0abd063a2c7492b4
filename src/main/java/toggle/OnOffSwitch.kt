package toggle

import app.features.gating.NamedVariant

/**
 * A simple on/off flag value.
 */
enum class OnOffSwitch : NamedVariant {
    ON,
    OFF;

    /**
     * Returns the exact constant name, "ON" or "OFF", case preserved.
     */
    override val caseSensitiveVariantName: String get() {
        return name
    }
}
