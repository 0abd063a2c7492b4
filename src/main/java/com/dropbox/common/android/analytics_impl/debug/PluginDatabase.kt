package com.dropbox.common.android.analytics_impl.debug

import db.RemoveResult

/**
 * Declares nothing of its own; all behaviour comes from RemoveResult.
 */
abstract class PluginDatabase : RemoveResult()
