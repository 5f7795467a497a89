/*
 * Scope annotation, kept at runtime, marking bindings held once per component instance.
 */
package com.alnetor.ewaapp.prelogin.login.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
