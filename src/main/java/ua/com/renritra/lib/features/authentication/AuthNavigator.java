package ua.com.renritra.lib.features.authentication;

import ua.com.renritra.lib.network.model_json.OAuthUserData;

/**
 * Callbacks the hosting activity supplies so authentication screens can change which view is
 * shown.
 */
public interface AuthNavigator {

  void hideProfiles();
  void showRegisterFromSocial(OAuthUserData userData);
  void hideRegisterFromSocial();
}
