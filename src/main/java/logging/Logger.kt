package logging

/** The app's logger, imported here by the screens under this name. */
typealias Logger = app.logging.Logger2
