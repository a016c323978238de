package com.lorvatro.companion.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Indicates that the annotated type, method, or variable is scoped to a certain fragment. The
 * scoped thing should only be injected or used in the specified fragment.
 */
@Retention(RetentionPolicy.RUNTIME) public @interface FragmentScope {
}
