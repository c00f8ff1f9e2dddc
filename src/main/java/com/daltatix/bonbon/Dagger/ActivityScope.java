/*
 * Defines a Dagger scope; ActivityComponent carries it, so bindings marked with it are created
 * once per component instance.
 */
package com.daltatix.bonbon.Dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
