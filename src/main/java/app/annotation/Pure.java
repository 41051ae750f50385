/*
 * Records on a method whether it is free of side effects. It is kept in class files but is not
 * visible by reflection at runtime.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Pure {
    /**
     * 是否是"纯"的 (无副作用). 默认为 false
     */
    boolean pure() default false;

    /**
     * Free-form text that defaults to an empty string when omitted.
     */
    String value() default "";
}
