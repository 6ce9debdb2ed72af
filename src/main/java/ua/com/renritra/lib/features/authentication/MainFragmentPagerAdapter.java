/*
 * Provides the two pages of the authentication pager. Position 0 gives a new AuthLoginFragment
 * titled with auth_sign_in, position 1 gives a new RegisterFragment titled with auth_sign_up, and
 * getCount fixes the page count at two.
 */
package ua.com.renritra.lib.features.authentication;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.authentication.login.AuthLoginFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterFragment;
import ua.com.renritra.lib.features.shared.BaseFragment;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

  private static final int NUM_FRAGMENTS = 2;

  /**
   * Used only to resolve the page-title strings.
   */
  private final Context context;

  public MainFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {

    BaseFragment fragment;

    switch (position) {

      // default shares the case 0 branch, so any position other than 1, such as 2 or -1, yields
      // the login page instead of failing.
      default:
      case 0:
        fragment = new AuthLoginFragment();
        break;
      case 1:
        fragment = new RegisterFragment();
        break;
    }

    return fragment;
  }

  @Override
  public int getCount() {
    return NUM_FRAGMENTS;
  }

  @Override
  public CharSequence getPageTitle(int position) {

    String title;

    switch (position) {

      // Uses the same fallback as getItem, so titles and pages stay paired for every position.
      default:
      case 0:
        title = context.getString(R.string.auth_sign_in);
        break;

      case 1:
        title = context.getString(R.string.auth_sign_up);
        break;
    }

    return title;
  }
}
