package com.dropbox.common.logging

/** The app's logger, imported here by the auth screens under this name. */
typealias Logger = app.logging.Logger2
