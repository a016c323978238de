/*
 * Root injection graph of the app. Its inject methods fill the fields of objects the framework
 * constructs, such as the lifecycle listener, the splash and deeplink activities and several list
 * holders. Each plus method takes a module and returns a narrower child component tied to one
 * screen, view or holder. Every child shown injects exactly one type, so callers build those
 * children from this component rather than on their own.
 */
package com.lorvatro.companion.di.components;

import com.lorvatro.companion.AppLifecycleListener;
import com.lorvatro.companion.di.modules.ArticleActivityModule;
import com.lorvatro.companion.di.modules.CollectionHolderModule;
import com.lorvatro.companion.di.modules.ConsentViewModule;
import com.lorvatro.companion.di.modules.LoginActivityModule;
import com.lorvatro.companion.di.modules.LoginViewModule;
import com.lorvatro.companion.di.modules.MainActivityModule;
import com.lorvatro.companion.di.modules.MetadataViewModule;
import com.lorvatro.companion.di.modules.PlaylistDialogModule;
import com.lorvatro.companion.di.modules.PlaylistHeaderModule;
import com.lorvatro.companion.di.modules.PlaylistViewModule;
import com.lorvatro.companion.di.modules.ProfileViewModule;
import com.lorvatro.companion.di.modules.PromoImageHolderModule;
import com.lorvatro.companion.di.modules.RegistrationViewModule;
import com.lorvatro.companion.di.modules.RelatedActivityModule;
import com.lorvatro.companion.di.modules.SearchActivityModule;
import com.lorvatro.companion.di.modules.TopReactionViewModule;
import com.lorvatro.companion.di.modules.UserPlaylistHolderModule;
import com.lorvatro.companion.di.modules.UserPlaylistModule;
import com.lorvatro.companion.di.modules.VideoItemModule;
import com.lorvatro.companion.recyclerview.holder.ArticleHolder;
import com.lorvatro.companion.recyclerview.holder.CollectionItemHolder;
import com.lorvatro.companion.recyclerview.holder.PlaylistDescriptionHolder;
import com.lorvatro.companion.recyclerview.holder.PromoIFrameHolder;
import com.lorvatro.companion.recyclerview.holder.SearchHistoryHeaderHolder;
import com.lorvatro.companion.ui.activities.DeeplinkActivity;
import com.lorvatro.companion.ui.activities.SplashActivity;

public interface AppComponent {
  /**
   * Each inject fills the given instance's injected members in place and returns nothing. It has
   * to run before that object first uses them, otherwise they are still unset.
   */
  void inject(AppLifecycleListener appLifecycle);

  void inject(PlaylistDescriptionHolder playlistDescriptionHolder);

  void inject(ArticleHolder articleHolder);

  void inject(SearchHistoryHeaderHolder searchHistoryHeaderHolder);

  /**
   * Holders like this one take members from the root graph directly, while VideoItemHolder,
   * UserPlaylistHolder and PromoImageHolder go through their own child components below.
   */
  void inject(CollectionItemHolder collectionItemHolder);

  void inject(PromoIFrameHolder promoIFrameHolder);

  void inject(DeeplinkActivity deeplinkActivity);

  void inject(SplashActivity splashActivity);

  /**
   * Each plus builds a child component from the given module. Every child shown exposes one inject
   * method for a single type and returns that same instance.
   */
  RelatedActivityComponent plus(RelatedActivityModule relatedActivityModule);

  ArticleActivityComponent plus(ArticleActivityModule articleActivityModule);

  UserPlaylistHolderComponent plus(UserPlaylistHolderModule userPlaylistHolderModule);

  SearchActivityComponent plus(SearchActivityModule searchActivityModule);

  RegistrationViewComponent plus(RegistrationViewModule registrationViewModule);

  MainActivityComponent plus(MainActivityModule mainActivityModule);

  ProfileViewComponent plus(ProfileViewModule profileViewModule);

  TopReactionViewComponent plus(TopReactionViewModule topReactionViewModule);

  LoginViewComponent plus(LoginViewModule loginViewModule);

  VideoItemComponent plus(VideoItemModule videoItemModule);

  UserPlaylistViewComponent plus(UserPlaylistModule userPlaylistModule);

  /**
   * Names do not always match the injected type: this component fills CollectionBar,
   * LoginActivityComponent fills UserOnBoardingActivity, and UserPlaylistViewComponent fills
   * UserPlaylistsView.
   */
  CollectionHolderComponent plus(CollectionHolderModule collectionHolderModule);

  MetadataViewComponent plus(MetadataViewModule metadataViewModule);

  LoginActivityComponent plus(LoginActivityModule loginActivityModule);

  PlaylistViewComponent plus(PlaylistViewModule playlistViewModule);

  ConsentViewComponent plus(ConsentViewModule consentViewModule);

  PlaylistDialogComponent plus(PlaylistDialogModule playlistDialogModule);

  PromoImageHolderComponent plus(PromoImageHolderModule promoImageHolderModule);

  PlaylistHeaderComponent plus(PlaylistHeaderModule playlistHeaderModule);
}
