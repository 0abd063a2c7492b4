package com.dropbox.kaiken.annotation

/**
 * A marker annotation for APIs that are not intended to be used by the end user.
 */
public annotation class InternalKaikenApi
