package com.dropbox.base.oxygen.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks types for generation of JNI interfaces.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JniGen {
}
