/*
 * Fills the webFragment field of an X5WebActivity for Dagger: create stores a fragment provider,
 * and injectMembers takes one fragment from it and passes it to the static injectWebFragment,
 * which assigns the field directly.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity;

import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class X5WebActivity_MembersInjector implements MembersInjector<X5WebActivity> {
	private final Provider<X5WebFragment> webFragmentProvider;

	public X5WebActivity_MembersInjector(Provider<X5WebFragment> webFragmentProvider) {
		this.webFragmentProvider = webFragmentProvider;
	}

	public static MembersInjector<X5WebActivity> create(Provider<X5WebFragment> webFragmentProvider) {
		return new X5WebActivity_MembersInjector(webFragmentProvider);
	}

	@Override
	public void injectMembers(X5WebActivity instance) {
		// The fragment is fetched when injection runs, so each injected activity gets whatever the
		// provider returns at that moment.
		injectWebFragment(instance, webFragmentProvider.get());
	}

	public static void injectWebFragment(X5WebActivity instance, X5WebFragment webFragment) {
		// Direct field assignment, so webFragment must stay visible to this package, not private.
		instance.webFragment = webFragment;
	}
}
