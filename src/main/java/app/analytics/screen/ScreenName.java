package app.analytics.screen;

/** The screens a ShownScreenEvent names; logged by their constant names. */
public enum ScreenName {
    HOME_SCREEN
}
