package com.lorvatro.companion.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Indicates that the annotated type, method, or variable is scoped to the application. The scoped
 * thing can be injected across the application.
 */
@Retention(RetentionPolicy.RUNTIME) public @interface ApplicationScope {
}
