/*
 * Hosts login and registration as two tabs of a ViewPager, with an ExtraAuthFragment placed in its
 * own frame. fragmentContainer overlays either the saved-profiles list or the social-registration
 * form. Toolbar visibility marks which mode is showing, and onBackPressed relies on that.
 * Dependencies come from an AuthenticationComponent that initializeInjector builds and
 * getComponent exposes. A global-layout listener infers keyboard visibility from the visible
 * window frame, and the isLogoShown flag keeps it from repeating animations. When the keyboard
 * appears it animates the logo, its spacer views and the extra-auth frame closed, and when it goes
 * it animates them open.
 */
package ua.com.renritra.lib.features.authentication;

import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.authentication.extra_auth.ExtraAuthFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterSocialFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterSocialFragmentBuilder;
import ua.com.renritra.lib.features.profile.ProfileCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.misc.FragmentNavigationHelper;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.network.model_json.OAuthUserData;

public class AuthActivity extends BaseActivity
    implements HasComponent<AuthenticationComponent>, AuthNavigator {

  /**
   * Length in milliseconds of every collapse and expand animation.
   */
  private static final int LOGO_ANIM_DURATION = 400;
  /**
   * Intent extra that tells onCreate to log out before it decides whether to show the profiles
   * list.
   */
  public static final String REFRESH_TOKEN_ERROR_KEY = "REFRESH_TOKEN_ERROR_KEY";

  @BindView(R.id.container)
  RelativeLayout container;
  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.v_logo_top_margin)
  View vLogoTopMargin;
  @BindView(R.id.v_logo_bottom_margin)
  View vLogoBottomMargin;
  @BindView(R.id.fl_extra_auth)
  FrameLayout flExtraAuth;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.pager)
  ViewPager pager;
  @BindView(R.id.fragment_container)
  FrameLayout fragmentContainer;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindString(R.string.auth_sign_in)
  String strAuthSignIn;
  @BindString(R.string.auth_sign_up)
  String strAuthSignUp;

  /**
   * These fields are package-private so that AuthActivity_MembersInjector, which sits in the same
   * package, can assign them.
   */
  TrackerCase trackerCase;
  GcmCase gcmCase;
  ProfileCase profileCase;
  DataManagerCase dataManagerCase;

  /**
   * True while the logo views are expanded. The layout listener starts an animation only when the
   * keyboard state disagrees with this flag, so repeated layout passes do not restart it.
   */
  private boolean isLogoShown = true;
  private AuthenticationComponent component;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ToolbarHelper.initToolbar(this, toolbar, R.string.profile_add_account, v -> onBackPressed());
    // Logout runs before hasProfiles, so the profile check sees the state that exists after
    // logging out.
    if (getIntent().getBooleanExtra(REFRESH_TOKEN_ERROR_KEY, false)) {
      profileCase.logout();
    }
    // With saved profiles, the profiles overlay opens first and the toolbar is hidden.
    if (profileCase.hasProfiles()) {
      showProfiles();
    }
    pager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), this));
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Position 0 is tracked as the login screen. Every other position is tracked as
        // registration.
        trackerCase.trackScreen(
            position == 0 ? getString(R.string.auth_login_fragment) : getString(R.string.auth_register_fragment));
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabLayout.setupWithViewPager(pager);

    // Runs only on first creation, because after recreation the fragment manager restores
    // ExtraAuthFragment, and replacing it again would discard that restored instance.
    if (savedInstanceState == null) {
      FragmentNavigationHelper.replace(this, R.id.fl_extra_auth, new ExtraAuthFragment());
    }

    observeKeyboardVisibility();
  }

  @Override
  protected void initializeInjector() {
    // The component is kept in a field so getComponent can return the same instance that injected
    // this activity.
    component = DaggerAuthenticationComponent.builder()
        .appComponent(getAppComponent())
        .build();
    component.inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_authentication;
  }

  @Override
  public AuthenticationComponent getComponent() {
    return component;
  }

  @Override
  public void showRegisterFromSocial(OAuthUserData data) {
    fragmentContainer.setVisibility(View.VISIBLE);
    // The allowing-state-loss variant lets this transaction run even after the activity's state
    // has been saved.
    FragmentNavigationHelper.replaceAllowingStateLoss(this, R.id.fragment_container,
        new RegisterSocialFragmentBuilder(data).build());
  }

  @Override
  public void hideRegisterFromSocial() {
    fragmentContainer.setVisibility(View.GONE);
    // Removes whatever RegisterSocialFragment the fragment manager currently holds, after hiding
    // its container.
    FragmentNavigationHelper.remove(this, FragmentNavigationHelper.find(this, RegisterSocialFragment.class));
  }

  @Override
  public void hideProfiles() {
    // Showing the toolbar marks the pager mode, which onBackPressed checks.
    toolbar.setVisibility(View.VISIBLE);
    fragmentContainer.setVisibility(View.GONE);
    FragmentNavigationHelper.remove(this, FragmentNavigationHelper.find(this, AuthProfilesFragment.class));
  }

  public void showProfiles() {
    toolbar.setVisibility(View.GONE);
    fragmentContainer.setVisibility(View.VISIBLE);
    FragmentNavigationHelper.replaceAllowingStateLoss(this, R.id.fragment_container, new AuthProfilesFragment());
  }

  @Override
  public void onBackPressed() {
    // A visible toolbar means the profiles overlay is closed, so back reopens it instead of
    // leaving. Only while the overlay is showing does back fall through to the default behaviour.
    if (toolbar.getVisibility() == View.VISIBLE) {
      showProfiles();
    } else {
      super.onBackPressed();
    }
  }

  private void observeKeyboardVisibility() {
    container.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {

            Rect r = new Rect();
            container.getWindowVisibleDisplayFrame(r);
            int screenHeight = container.getRootView().getHeight();

            // For example, with screenHeight 1920 and r.bottom 1100, keypadHeight is 820. That
            // exceeds 1920 × 0.15 = 288, so the views collapse.
            int keypadHeight = screenHeight - r.bottom;

            // Keyboard counts as shown when it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
              if (isLogoShown) {
                collapse(ivLogo, vLogoTopMargin, vLogoBottomMargin, flExtraAuth);
              }
            } else {
              if (!isLogoShown) {
                expand(ivLogo, vLogoTopMargin, vLogoBottomMargin, flExtraAuth);
              }
            }
          }
        });
  }

  private void expand(View... views) {
    // The flag is set before the animations start. Their requestLayout calls trigger further
    // layout passes, and those passes must already see the new state.
    isLogoShown = true;
    for (View v : views) {
      expandView(v);
    }
  }

  private void collapse(View... views) {
    isLogoShown = false;
    for (View v : views) {
      collapseView(v);
    }
  }

  private void expandView(final View v) {
    // Measured at most as wide as the container, with unbounded height, to obtain this height.
    v.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = v.getMeasuredHeight();
    // The view is made visible at height 0 and then grows linearly in interpolated time. With a
    // target of 200 px, halfway gives 100 px, and the end leaves a fixed height of 200 px.
    v.setVisibility(View.VISIBLE);
    v.getLayoutParams().height = 0;
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        v.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
        v.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };
    a.setDuration(LOGO_ANIM_DURATION);
    a.setInterpolator(new AccelerateDecelerateInterpolator());
    v.startAnimation(a);
  }

  private void collapseView(final View v) {
    // This uses the height measured in the last layout, so the view should have been laid out
    // before it collapses.
    final int initialHeight = v.getMeasuredHeight();
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At the final frame the view becomes GONE instead of getting height 0. The last height
        // set before that stays in its layout params until expandView resets it.
        if (interpolatedTime == 1) {
          v.setVisibility(View.GONE);
        } else {
          // With an initial height of 200 px, interpolatedTime 0.25 gives 200 − 50 = 150 px.
          v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
          v.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };
    a.setDuration(LOGO_ANIM_DURATION);
    a.setInterpolator(new AccelerateDecelerateInterpolator());
    v.startAnimation(a);
  }

}
