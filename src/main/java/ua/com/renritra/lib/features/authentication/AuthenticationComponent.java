/*
 * Declares one inject method for each screen type that takes its dependencies from the
 * authentication component, covering login, auth, registration, password and profile screens.
 */
package ua.com.renritra.lib.features.authentication;

import ua.com.renritra.lib.activities.LoginActivity;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.features.authentication.extra_auth.ExtraAuthFragment;
import ua.com.renritra.lib.features.authentication.login.AuthLoginFragment;
import ua.com.renritra.lib.features.authentication.login.ForgotPasswordDialog;
import ua.com.renritra.lib.features.authentication.register.RegisterFragment;
import ua.com.renritra.lib.features.authentication.register.RegisterSocialFragment;
import ua.com.renritra.lib.features.profile.ChangePasswordDialog;
import ua.com.renritra.lib.features.profile.ProfileSettingsActivity;
import ua.com.renritra.lib.features.profile.ProfileSettingsFragment;
import ua.com.renritra.lib.features.profile.ProfilesFragment;

@SingleIn(AuthenticationComponent.class)
public interface AuthenticationComponent {

  /**
   * Overloads are chosen at compile time by the argument's static type, so each screen must call
   * inject with its own concrete type, as AuthProfilesFragment does with inject(this); a type not
   * listed here cannot be injected through this component.
   */
  void inject(LoginActivity target);

  void inject(AuthActivity target);

  void inject(AuthProfilesFragment target);

  void inject(ExtraAuthFragment target);

  void inject(AuthLoginFragment target);

  void inject(ForgotPasswordDialog target);

  void inject(RegisterFragment target);

  void inject(RegisterSocialFragment target);

  void inject(ChangePasswordDialog target);

  void inject(ProfileSettingsActivity target);

  void inject(ProfileSettingsFragment target);

  void inject(ProfilesFragment target);
}
