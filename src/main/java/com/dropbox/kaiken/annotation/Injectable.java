/*
 * Type annotation that lists the scope classes for a type, with an empty list by default. It is
 * kept in class files only, not at run time.
 */
package com.dropbox.kaiken.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target({ElementType.TYPE}) public @interface Injectable {
  Class<?>[] scope() default {};
}
