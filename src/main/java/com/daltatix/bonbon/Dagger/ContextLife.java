/*
 * Defines a Dagger qualifier that separates bindings of one type by a string label.
 */
package com.daltatix.bonbon.Dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    /**
     * Uses with different values are distinct keys; leaving out the value is the same as writing
     * Application.
     */
    String value() default "Application";
}
