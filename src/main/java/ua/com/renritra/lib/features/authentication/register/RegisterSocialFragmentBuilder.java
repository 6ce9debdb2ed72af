/*
 * Creates RegisterSocialFragment with the OAuth user data stored under the "userData" key of its
 * argument Bundle. injectArguments later reads that key back into the fragment's userData field.
 */
package ua.com.renritra.lib.features.authentication.register;

import android.os.Bundle;

import ua.com.renritra.lib.network.model_json.OAuthUserData;

public final class RegisterSocialFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RegisterSocialFragmentBuilder(OAuthUserData userData) {
    mArguments.putSerializable("userData", userData);
  }

  public static RegisterSocialFragment newRegisterSocialFragment(OAuthUserData userData) {
    return new RegisterSocialFragmentBuilder(userData).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the key; a null value
   * stored under the key still passes.
   */
  public static final void injectArguments(RegisterSocialFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("userData")) {
      throw new IllegalStateException("required argument userData is not set");
    }
    fragment.userData = (OAuthUserData) args.getSerializable("userData");
  }

  public RegisterSocialFragment build() {
    RegisterSocialFragment fragment = new RegisterSocialFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach the same Bundle instance, so fragments built from one builder share
   * their arguments.
   */
  public <F extends RegisterSocialFragment> F build(F mockFragment) {
    mockFragment.setArguments(mArguments);
    return mockFragment;
  }
}
