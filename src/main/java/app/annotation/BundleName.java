/*
 * Marks a parameter, local variable or field as holding a multilingual key.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于表示多语言Key
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
public @interface BundleName {
    // Names the bundle the key belongs to. With CLASS retention it is kept in class files but is
    // not readable by reflection at runtime.
    String resourceBundle();
}
