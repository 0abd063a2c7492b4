package com.dropbox.common.android.analytics_impl.debug

/**
 * Has no members; EventListsViewModel takes one as a constructor argument.
 */
interface PluginRepository
