package dialogs

/** Marks a screen that is shown without the status bar. */
interface HidesStatusBar
