package com.dropbox.base.oxygen.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks backing fields of JNI enabled classes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JniAccess {
}
