package survey

/**
 * The DI module of the in-app survey preferences; its provider class dereferences it and opens
 * the preferences itself.
 */
class SurveyPreferencesModule
