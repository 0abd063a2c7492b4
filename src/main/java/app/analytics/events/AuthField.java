package app.analytics.events;

/**
 * The field that authentication was entered into
 */
public enum AuthField {
    /**
     * AuthUiEntryStart writes these constant names as the field value.
     */
    EMAIL_ENTRY,
    PASSWORD_ENTRY,
    FIRST_NAME_ENTRY,
    LAST_NAME_ENTRY;
}
