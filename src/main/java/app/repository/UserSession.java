/*
 * Holds the signed-in rider's state: tokens and which token type is current, locale and language,
 * the selected city and its preferences, the user record, order and trip state, and device
 * settings. Besides the clearing it inherits from Clearable, it declares logout, clearUser,
 * clearSession and hardClear as separate reset methods. SessionListener lets other code hear when
 * the session is cleared or the user changes. DefaultImpls holds static forwarders for saveToken,
 * saveTokenCorporate and setCurrentToken that fill in the force flag when a caller leaves it out.
 */
package app.repository;

import auth3.DialCode;
import auth3.Token;
import app.city2.City;
import app.city2.User;
import app.city2.UserCityPreferences;
import app.city2.UserPreferences;
import app.payment.model.Clearable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import notification.LongWaitingNotificationSettings;
import ua.com.renritra.data.local.TokenType;

public interface UserSession extends Clearable {

    Single<List<DialCode>> observeDialCodes();
    void setLanguage(String language);
    String getUserLocale();
    String getAppBaseUrl();
    void setPhone(String phone);
    City getSelectedCity();
    String getAppLanguage();
    String getReferrerUserId();
    /** The analytics server address. */
    void setAnalyticsUrl(String url);
    /** The referring rider's id from attribution. */
    void setReferrerUserId(String userId);
    /** The push device token, which setDeviceId writes. */
    String getDeviceToken();
    void setUserLocale(String locale);
    /**
     * force goes through to the implementation; saveToken$default below passes false for it when
     * the caller omits it.
     */
    void saveToken(Token token, boolean force);
    void saveTokenCorporate(Token token, boolean force);
    void removeToken();
    Token getToken();
    Token getSavedToken();
    TokenType getCurrentToken();
    void setCurrentToken(TokenType paymentMethod, boolean force);
    String getRefreshToken();
    void setAppBaseUrl(String url);
    void setTokenExpiry(long expiry);
    long getTokenExpiry();
    void setAvatarUrl(String url);
    boolean isLoggedIn();
    boolean isPhoneVerified();
    boolean isGuest();
    boolean isFirstLaunch();
    List<City> getCitiesByName(String name);
    int getCityId();
    void setCityId(int cityId);
    long getUserId();
    int getRideCount();
    int getOrderCount();
    /**
     * A boxed Integer, so callers must allow null, unlike the primitive int counts and ids above.
     */
    Integer getBonusBalance();
    void logout();
    void clearUser();
    boolean isCorporate();
    void setCorporateMode(boolean enabled);
    boolean hasDriverAccount();
    boolean isRideActive();
    int getOrderState();
    void setOrderState(int state);
    void setTripStatus(int status);
    UserCityPreferences getCityConfig();
    void setCityConfig(UserCityPreferences config);
    UserPreferences getCityPreferences();
    void setCityPreferences(UserPreferences config);

    // Session management
    void clearSession();
    void hardClear();
    void refreshSession();
    void resetOnboarding();
    User getUser();
    void setUser(User user);
    void saveCities(List<City> cities, String selectedCityId);
    void setSelectedCity(City city);
    void setLastUpdate(long timestamp);
    void setLastSyncTime(long timestamp);
    void setPaymentMethod(LongWaitingNotificationSettings paymentMethod);
    LongWaitingNotificationSettings getPaymentMethodById(String id);

    // Device and app settings
    void setAppVersion(int version);
    void setSoundEnabled(boolean enabled);
    void setPushEnabled(boolean enabled);
    void setLocationEnabled(boolean enabled);
    void setNotificationsEnabled(boolean enabled);
    void setDeviceId(String deviceId);

    /**
     * onSessionCleared carries no data, while onUserChanged hands over a User.
     */
    interface SessionListener {
        void onSessionCleared();

        void onUserChanged(User user);
    }

    // Default-argument helpers: bit 2 of the mask means "force" was omitted and defaults to false
    final class DefaultImpls {
        public static void saveToken$default(UserSession session, Token token, boolean force, int mask, Object marker) {
            // A non-null marker throws before the session is touched, so these forwarders are
            // called with null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveToken");
            }
            // Example: mask 2 with force true still calls saveToken(token, false), since 2 & 2 is
            // nonzero; mask 0 or 1 passes force through unchanged.
            session.saveToken(token, (mask & 2) != 0 ? false : force);
        }

        public static void saveTokenCorporate$default(UserSession session, Token token, boolean force, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveTokenCorporate");
            }
            // Same mask rule as saveToken$default: mask 3 gives false, mask 1 keeps force.
            session.saveTokenCorporate(token, (mask & 2) != 0 ? false : force);
        }

        public static void setCurrentToken$default(UserSession session, TokenType paymentMethod, boolean force, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCurrentToken");
            }
            // Same mask rule again, forwarding the TokenType with force or with false.
            session.setCurrentToken(paymentMethod, (mask & 2) != 0 ? false : force);
        }
    }
}
