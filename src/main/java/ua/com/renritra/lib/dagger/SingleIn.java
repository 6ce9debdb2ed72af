/*
 * An annotation kept at runtime, holding one class value readable through reflection.
 */
package ua.com.renritra.lib.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SingleIn {
    Class<?> value();
}
