/*
 * Holds the Application handed in at construction and supplies app-wide objects from it. It
 * provides the application itself as Context, ResourceUtilsImpl bound as ResourceUtils, and a
 * JWImageUtils built from an injected Context.
 */
package com.lorvatro.companion.di.modules;

import android.app.Application;
import android.content.Context;

import com.lorvatro.companion.di.scopes.ApplicationScope;
import com.lorvatro.companion.util.JWImageUtils;
import com.lorvatro.companion.util.ResourceUtils;
import com.lorvatro.companion.util.ResourceUtilsImpl;

public class CoreModule {
  private final Application application;

  public CoreModule(Application application) {
    this.application = application;
  }

  @ApplicationScope
  protected Context providesApplicationContext() {
    return application;
  }

  @ApplicationScope
  protected ResourceUtils providesResourceUtils(ResourceUtilsImpl resourceUtils) {
    return resourceUtils;
  }

  @ApplicationScope
  protected JWImageUtils providesJWImageUtils(Context context){
    // A new JWImageUtils is constructed on each call.
    return new JWImageUtils(context);
  }
}
