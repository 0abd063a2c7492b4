/*
 * Documented, runtime-retained annotation for fields and methods that gives a name string plus
 * optional alternate names, empty by default.
 */
package metadata;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface RenamedName {
    String value();
    String[] alternate() default {};
}
