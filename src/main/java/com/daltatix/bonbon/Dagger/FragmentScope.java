/*
 * A Dagger scope annotation; a component carrying it keeps one instance of each binding marked
 * with it.
 */
package com.daltatix.bonbon.Dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
