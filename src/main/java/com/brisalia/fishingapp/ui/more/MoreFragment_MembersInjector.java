/*
 * Sets the user session field of a MoreFragment. create wraps the provider. injectMembers takes a
 * value from the provider and assigns it directly to the package-private field, which showEntries
 * reads.
 */
package com.brisalia.fishingapp.ui.more;

import com.brisalia.fishingapp.data.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<UserSession> userSessionProvider;

  public MoreFragment_MembersInjector(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<UserSession> userSessionProvider) {
    return new MoreFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUserSession(MoreFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
