/*
 * Declares the app's data layer as one root interface whose getters each hand out a
 * sub-repository, each declared as a nested interface. Every sub-repository a root getter returns
 * extends Clearable, so each offers clearCache; some also extend Refreshable or Startable, as the
 * root does. Asynchronous reads return RxJava Single or Observable and writes return Completable,
 * and many reads take a CachePolicy. The nested ...Kt classes turn a default-argument call, made
 * with a bit mask and a marker, into a plain call on the given repository, putting defaults in
 * place of the masked parameters.
 */
package app.payment.model;

import address.Address2;
import address.AddressDetails2;
import address.AddressesNearest;
import address.GoogleAutocompleteAddressResponse;
import app.city2.City;
import app.city2.CitySettings;
import app.city2.User;
import app.city2.UserCityPreferences;
import app.city2.UserDetails;
import app.city2.UserPreferences;
import app.maps.GoogleMapPadding;
import app.maps.HomeScreenState;
import app.payment.GooglePayRequest;
import app.payments.AddCardResult;
import app.payments.BindCardData;
import app.payments.CardRequest;
import app.payments.CardStatus;
import app.payments.PaymentMethod;
import app.payments.PaymentMethodsResponse;
import app.promo2.PromoCode;
import app.ticket.Ticket;
import app.weather.Weather;
import auth3.DialCode;
import auth3.Token;
import chat.ChatHistory;
import chat.DriverOrder;
import chat.model.ChatMessage;
import chat.model.ChatMessageList;
import chat.model.DriverOrderInfo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import payment2.GooglePayRemoteSettings;
import payment2.InviteStatisticsResponse;
import payment2.PromocodeValidation;
import payment2.WalletBalance;
import resource.DataWrapper;
import route.model.SavedPlace;
import app.driver.LatLng2;
import location.LocationRequest2;
import app.order4.OrderSystem;
import notification.LongWaitingNotificationSettings;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The root also supplies clearCache, refreshAll and start through its parents, beside seventeen
 * getters. Some getter names differ from their return types, e.g. getLifecycle returns the
 * PaymentRepository, getPreferencesStore the WeatherRepository and getProfileCache the
 * RiderRepository, so go by the type.
 */
public interface AppRepository extends Clearable, Refreshable, Startable {
    SessionHandler getSessionHandler();
    Analytics getAnalytics();
    AuthRepository getAuthSession();
    CityRepository getCityRepo();
    LocationTracker getLocationTracker();
    PaymentRepository getLifecycle();
    UserState getUserState();
    NotificationsRepository getNotifications();
    MessagesRepository getMessagesRepo();
    RiderRepository getProfileCache();
    SettingsRepository getSettingsStore();
    WeatherRepository getPreferencesStore();
    TokenRepository getTokenStore();
    AppSettingsRepository getAppSettings();
    BonusRepository getBonusRepo();
    OrderHistory getOrderRepo();
    StateHandler getStateHandler();

    /**
     * Chat storage and delivery for one order and driver pair: most calls take orderId and
     * driverId together. Reads come as Single pages or Observable streams and writes as
     * Completable, while addMessage, updateMessage and getMessageById are synchronous.
     */
    public interface MessagesRepository extends Clearable {
        void addMessage(ChatMessage message);
        void updateMessage(ChatMessage message);
        Completable createChat(String orderId, String driverId);
        Completable saveMessages(String orderId, String driverId, List<ChatMessage> messages);
        Observable<List<ChatMessage>> observeMessages();
        /**
         * The helper below defaults policy to REMOTE_ONLY, not the SESSION_CACHE_OR_REMOTE that
         * every other helper in this file uses.
         */
        Single<ChatMessageList> getMessages(String orderId, String driverId, int limit, int offset, CachePolicy policy);
        Observable<DriverOrder> observeDriverOrder();
        Observable<ChatMessage> observeNewMessages();
        Single<Boolean> hasUnreadMessages(String orderId, String driverId);
        Completable sendMessage(String orderId, String driverId, ChatMessage message);
        ChatMessage getMessageById(String messageId);
        void connect(OrderSystem orderSystem, String driverId, String messageId);
        void saveChatHistory(ChatHistory chatHistory);
        void saveDriverOrder(DriverOrder driverOrder);
        void notifyParticipants(OrderSystem orderSystem, String orderId, String driverId);
        void subscribe(OrderSystem orderSystem, MessageListener listener);

        /**
         * Single-method listener handed to subscribe; driver details arrive through onDriverInfo.
         */
        public interface MessageListener {
            void onDriverInfo(DriverOrderInfo driverInfo);
        }

        // Default-argument helper: a set bit in mask selects that parameter's default value.
        public static final class MessagesRepositoryKt {
            /**
             * Bits follow parameter order: orderId 1, driverId 2, limit 4, offset 8, policy 16,
             * and only bit 16 is tested. So a mask of 16 or 31 swaps in REMOTE_ONLY, a mask of 0
             * or 15 keeps the passed policy, and the other four arguments always go through as
             * given.
             */
            public static Single getMessages(MessagesRepository messagesRepository, String orderId, String driverId, int limit, int offset, CachePolicy policy, int mask, Object marker) {
                // The marker must be null; any other value throws UnsupportedOperationException
                // and no repository call is made. Every helper below keeps this same rule.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
                }
                return messagesRepository.getMessages(orderId, driverId, limit, offset, (mask & 16) != 0 ? CachePolicy.REMOTE_ONLY : policy);
            }
        }
    }

    /**
     * Address lookups: getAddressDetails resolves a query string and getAutocompleteAddresses
     * takes a typed address with an order id. clearHistory is a separate call from the inherited
     * clearCache.
     */
    public interface OrderHistory extends Clearable {
        Single<AddressDetails2> getAddressDetails(String query);
        Single<GoogleAutocompleteAddressResponse> getAutocompleteAddresses(String address, String orderId);
        void clearHistory();
    }

    /**
     * Rider profile, city and preference state: synchronous getters and flags sit beside
     * asynchronous Single reads and Completable writes. Refreshable adds refreshAll next to
     * refreshRiderState and refreshCitySettings.
     */
    public interface RiderRepository extends Clearable, Refreshable {
        Completable confirmCode(String code);
        Completable updateGender(String gender);
        Completable verifyPhone(String phone, String code);
        City getSelectedCity();
        /** The id of the selected city. */
        default int getUserCityIdValue() {
            return getSelectedCity().getId();
        }
        /**
         * getMe, getUserDetails, getUserCityPreferences and getUserPreferences have mask helpers
         * in RiderRepositoryKt. Of those, only getUserDetails lacks a no-argument default, and
         * getWalletBalance has neither.
         */
        Single<User> getMe(CachePolicy policy);
        Single<UserDetails> getUserDetails(CachePolicy policy);
        Single<WalletBalance> getWalletBalance(CachePolicy policy);
        Single<CitySettings> getCitySettings();
        Single<UserCityPreferences> getUserCityPreferences(CachePolicy policy);
        Single<UserPreferences> getUserPreferences(CachePolicy policy);
        /**
         * Reads with the default policy, SESSION_CACHE_OR_REMOTE, as RiderRepositoryKt does.
         */
        default Single<User> getMe() {
            return getMe(CachePolicy.SESSION_CACHE_OR_REMOTE);
        }
        /**
         * Same default as getMe(), matching RiderRepositoryKt when mask bit 1 is set.
         */
        default Single<UserCityPreferences> getUserCityPreferences() {
            return getUserCityPreferences(CachePolicy.SESSION_CACHE_OR_REMOTE);
        }
        default Single<UserPreferences> getUserPreferences() {
            return getUserPreferences(CachePolicy.SESSION_CACHE_OR_REMOTE);
        }
        /**
         * Sends the locally kept preferences to the server.
         */
        Completable syncPreferences();
        /**
         * The vibrate-on-order flag; null until the rider has set it.
         */
        Boolean getAutosendFlag();
        /**
         * The setter takes a primitive boolean while getAutosendFlag returns a boxed Boolean.
         * Unboxing that result into a boolean throws NullPointerException while it is null.
         */
        void setAutosendFlag(boolean flag);
        Observable<DataWrapper<City>> observeCity();
        List<String> getPreferredIds();
        List<String> getRidePreferences();
        User getCurrentUser();
        boolean hasDriverAccount();
        boolean isAuthorized();
        boolean isBlacklisted();
        boolean isCashlessPaymentEnabled();
        boolean isCityLoaded();
        boolean isFirstLaunch();
        boolean isNotificationsEnabled();
        boolean isOnboardingCompleted();
        boolean isPhoneVerified();
        boolean isTermsAccepted();
        boolean hasRideHistory();
        boolean hasFavoriteAddresses();
        Completable setPhone(String phone);
        Completable setFirstName(String name);
        Completable updateProfile(String firstName, String lastName);
        Completable updateEmail(String email);
        Completable setBirthDate(Date date);
        Completable setLanguage(String language);
        /**
         * Sends the locale's numeric code to the server, then keeps the locale locally.
         */
        Completable updateLocale(String locale);
        Completable setUserDetails(UserDetails details);
        Completable setSelectedCity(City city);
        Completable sendPhoneVerification();
        Completable updateCity(String cityId);
        Completable logoutRider();
        Completable deleteRiderAccount();
        void setPushEnabled(boolean enabled);
        void setUserPreferences(UserPreferences preferences);
        void showCitySelector();
        void clearSelectedCity();
        void clearUserData();
        /** Drops the rider's preferences and city preferences kept on the device. */
        Completable clearLocalPreferences();
        void resetSession();
        void refreshCitySettings();
        void setPreferredIds(List<String> ids);
        int getRetryCount();
        int getAttemptCount();
        // The search-started flag of the current order flow, and the rider's session and city flags.
        boolean isSearchStarted();
        boolean hasActiveUserSession();
        boolean isCitySettingsFetched();
        boolean isGooglePaySupported();
        boolean isUwalletEnabled();
        boolean isVibrationEnabled();
        boolean isSharedOrderEnabled();
        int getHistoryLimit();
        void refreshRiderState();
        /**
         * The settings the rider's app runs with; the dropoff recommendations read from it whether they are off.
         */
        AppSettingsRepository getRiderState();

        // Default-argument helpers: a set bit in mask selects that parameter's default value.
        public static final class RiderRepositoryKt {
            /**
             * policy is the only parameter, so bit 1 selects its default. Mask 1 gives
             * SESSION_CACHE_OR_REMOTE, mask 0 passes policy through unchanged, null included, and
             * higher bits are ignored.
             */
            public static Single getMe(RiderRepository riderRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMe");
                }
                return riderRepository.getMe((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }

            public static Single getUserCityPreferences(RiderRepository riderRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserCityPreferences");
                }
                return riderRepository.getUserCityPreferences((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }

            /**
             * The only path to a default policy for getUserDetails, since the interface has no
             * no-argument overload for it.
             */
            public static Single getUserDetails(RiderRepository riderRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserDetails");
                }
                return riderRepository.getUserDetails((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }

            public static Single getUserPreferences(RiderRepository riderRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserPreferences");
                }
                return riderRepository.getUserPreferences((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }
        }
    }

    /**
     * Event reporting: logEvent and trackEvent share a signature taking a name and a map whose
     * values may be of any type. flush and reset are separate calls from clearCache.
     */
    public interface Analytics extends Clearable {
        void flush();
        void reset();
        void trackScreen(String userId);
        void logEvent(String action, Map<String, ?> params);
        void trackEvent(String event, Map<String, ?> params);
    }

    /**
     * City lists, saved places, dial codes and ticket submission. getCityList and getAllCitiesList
     * take boxed Double coordinates, so null is a legal value, and it is what their helpers pass
     * by default.
     */
    public interface CityRepository extends Clearable, Refreshable {
        String getCityCode();
        String getCurrentCityCode();
        List<City> getCachedCities();
        Single<List<City>> getCityList(CachePolicy policy, Double lat, Double lng);
        Single<List<City>> getAllCitiesList(CachePolicy policy, Double lat, Double lng);
        Observable<List<SavedPlace>> observeSavedPlaces();
        Single<List<SavedPlace>> getSavedPlaces(CachePolicy policy);
        Single<List<DialCode>> getDialCodes();
        Completable saveSavedPlace(SavedPlace place);
        Completable deleteSavedPlace(String placeId);
        Completable sendTicket(Ticket ticket);
        String getUserData();

        // Default-argument helpers: a set bit in mask selects that parameter's default value.
        public static final class CityRepositoryKt {
            /**
             * Bits follow parameter order: policy 1, lat 2, lng 4. Mask 6 keeps the passed policy
             * and sends null for both coordinates; mask 7 gives SESSION_CACHE_OR_REMOTE, null,
             * null; mask 1 swaps only the policy and keeps lat and lng.
             */
            public static Single getAllCitiesList(CityRepository cityRepository, CachePolicy policy, Double lat, Double lng, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllCitiesList");
                }
                return cityRepository.getAllCitiesList((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy, (mask & 2) != 0 ? null : lat, (mask & 4) != 0 ? null : lng);
            }

            /**
             * Same bit layout and results as getAllCitiesList above.
             */
            public static Single getCityList(CityRepository cityRepository, CachePolicy policy, Double lat, Double lng, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCityList");
                }
                return cityRepository.getCityList((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy, (mask & 2) != 0 ? null : lat, (mask & 4) != 0 ? null : lng);
            }
        }
    }

    /**
     * Home-screen state: pickup, dropoff, home-screen state and map padding each have a setter and
     * an Observable, while map center and last location are set without one. It also extends
     * Startable, like the root.
     */
    public interface StateHandler extends Clearable, Refreshable, Startable {
        void setPickupAddress(Address2 address);
        void setDropoffAddress(Address2 address);
        void setHomeScreenState(HomeScreenState state);
        void setMapCenter(LatLng2 latLng);
        void setLastLocation(LatLng2 latLng);
        void setMapPadding(GoogleMapPadding padding);
        Address2 getPickupAddress();
        LatLng2 getMapCenter();
        Completable startLocationRequest(LocationRequest2 locationRequest);
        Observable<Address2> observePickupAddress();
        Observable<Address2> observeDropoffAddress();
        Observable<HomeScreenState> observeHomeScreenState();
        Observable<GoogleMapPadding> observeMapPadding();
        /** The home-screen state subject that observeHomeScreenState reads. */
        BehaviorSubject<HomeScreenState> getSubject();
    }

    /**
     * Session and profile flags plus several long timestamps, with setters beside getters for
     * login, verification, status, sync time, update time and cache time. reset, clear and the
     * inherited clearCache are three distinct calls.
     */
    public interface UserState extends Clearable {
        boolean isIncreasedDemandNotificationEnabled();
        Completable saveProfile(String userJson);
        LongWaitingNotificationSettings loadProfile(String userId);
        SignalQuality getQuality();
        String getPhoneNumber();
        boolean isBlocked();
        boolean isLoggedIn();
        boolean isVerified();
        int getStatus();
        long getCacheTimestamp();
        long getLastUpdated();
        long getLastSyncTime();
        int getVersion();
        void setLoggedIn(boolean loggedIn);
        void setLastSyncTime(long timestamp);
        boolean shouldShowDebugMenu();
        void incrementOrderFlowOpen();
        int getOrderFlowOpenTimes();
        void setStatus(int status);
        void setVerified(boolean verified);
        void setProfile(LongWaitingNotificationSettings profile);
        void setLastUpdated(long timestamp);
        void setCacheTimestamp(long timestamp);
        Completable logout();
        void reset();
        void clear();
    }

    /**
     * App-wide settings and remote-config values, read synchronously; most flags are primitive
     * booleans, many with a matching setter.
     */
    public interface AppSettingsRepository extends Clearable {
        String getGroupTypeName();
        String getBasicGroupTypeName();
        String getExtendedGroupTypeName();
        boolean isMessengerFacebookEnabled();
        boolean isMessengerViberEnabled();
        boolean isMessengerTelegramEnabled();
        /**
         * Returns a boxed Boolean, unlike the other flags, so it may be null; unboxing null into a
         * boolean throws NullPointerException. setFlagEnabled takes a primitive.
         */
        Boolean isFlagEnabled();
        void setFlagEnabled(boolean enabled);
        String getAppVersionName();
        String getLocale();
        String getUserAgent();
        String getSessionId();
        String getPushToken();
        String getFcmToken();
        String getCountryCode();
        GooglePayRemoteSettings getGooglePayRemoteSettings();
        GooglePayRemoteSettings getGooglePaySettings();
        boolean isSoundEnabled();
        boolean isFavoritesEnabled();
        boolean isRideConditionsEnabled();
        boolean isVibrationEnabled();
        boolean isAnalyticsEnabled();
        boolean isAdsEnabled();
        boolean isNotificationsEnabled();
        boolean isTutorialShown();
        boolean isOnboardingShown();
        boolean isFeedbackShown();
        boolean isLocationAllowed();
        boolean isCrashReportingEnabled();
        boolean isFirstRun();
        boolean isRated();
        int getRetryLimit();
        int getAppLaunchCount();
        int getMapZoom();
        void setCrashReporting(boolean enabled);
        void setSoundEnabled(boolean enabled);
        void setVibrationEnabled(boolean enabled);
        void setNotificationsEnabled(boolean enabled);
        void setAnalyticsEnabled(boolean enabled);
        void setAdsEnabled(boolean enabled);
        void setMapTraffic(boolean enabled);
        void setLocationAllowed(boolean allowed);
        void setNewsSubscribed(boolean subscribed);
        void setDarkTheme(boolean enabled);
        void setFeedbackShown(boolean shown);
        void setShowTutorial(boolean shown);
        void setRated(boolean rated);
        boolean isDarkTheme();
        void setFcmToken(String token);
        void setSessionId(String sessionId);
        void setAppLaunchCount(int count);
        void setRetryLimit(int limit);
        void setMapZoom(int zoom);
        void setUserAgent(String userAgent);
        void setPushToken(String token);
        void setCountryCode(String countryCode);
        // Remote-config flags and values the order, sound and address features read.
        String getDonateProductId();
        boolean isCashDiscountEnabled();
        boolean isMastercardSoundEnabled();
        boolean isRouteChangeEnabled();
        boolean isActiveOrderVibrationEnabled();
        boolean isAddressDebugEnabled();
        boolean isCityPromptEnabled();
        int getFeedbackLimit();
        int getLongWaitingNotificationTimeout();
        int getUberAddressComment();
        /** Dropoff recommendations are off while their limit (getUberAddressComment) is 0. */
        default boolean isRecommendationsDisabled() {
            // Uses <= 0, so negative limits disable them too: 0 or -1 gives true, 3 gives false.
            return getUberAddressComment() <= 0;
        }
        String getRemoteLabel();
        String getRemoteText();
        // The least number of trips a driver card shows as it is (chat, order details).
        int getChatConfigValue();
        // The tip options' layout on the rate-driver screen (1: percent tabs).
        int getConfigInt();
    }

    /**
     * Payment methods, cards, wallet, promo codes and payments: asynchronous reads return Single,
     * writes return Completable, and synchronous getters expose the current and default method.
     */
    public interface PaymentRepository extends Clearable, Refreshable {
        List<PaymentMethod> getCachedPaymentMethods();
        Single<String> getCardToken(String paymentMethodId);
        Single<CardStatus> getCardStatus(String token);
        Single<BindCardData> getBindCardData(String token);
        Single<WalletBalance> getWalletBalance(CachePolicy policy);
        Single<InviteStatisticsResponse> getInviteStatistics(int amount);
        Observable<DataWrapper<Integer>> observeCardCount();
        /**
         * Only getPaymentMethods here has a mask helper; getWalletBalance takes a policy but has
         * none.
         */
        Single<PaymentMethodsResponse> getPaymentMethods(CachePolicy policy);
        /**
         * Reads with the default policy, SESSION_CACHE_OR_REMOTE, as PaymentRepositoryKt does.
         */
        default Single<PaymentMethodsResponse> getPaymentMethods() {
            return getPaymentMethods(CachePolicy.SESSION_CACHE_OR_REMOTE);
        }
        Single<List<PromoCode>> getPromoCodes();
        Single<String> getBindToken();
        Single<String> getAddCardParams(String provider);
        Single<String> getWfpUrl();
        Single<String> getGooglePayPaymentMethod(GooglePayRequest request);
        Single<PromocodeValidation> validatePromoCode(String promoCode);
        Completable applyPromocode(String promocode);
        /** Changes the rider's own invite promo code. */
        Completable activatePromoCode(String promocode);
        Single<String> getReasonCode(int status);
        Single<AddCardResult> addCardEvrivel(CardRequest request);
        boolean hasPaymentMethods();
        boolean isCardPaymentEnabled();
        PaymentMethod getCurrentPaymentMethod();
        PaymentMethod getDefaultPaymentMethod();
        void setCurrentPaymentMethod(PaymentMethod method);
        void setGooglePayEnabled(boolean enabled);
        void setAutoPayEnabled(boolean enabled);
        void resetPaymentState();
        void clearPaymentMethods();
        Completable setDefaultPaymentMethod(String paymentMethodId);
        Completable pay(String orderId, double amount, String paymentMethodId);
        Completable saveCard(String cardId, String last4, int expiryMonth, String holderName);
        Completable updateCard(String cardId, String token);
        Completable removeCard(String cardId);
        /**
         * Pays the rider's debt in full with the given method; the amount is in the currency
         * named beside it.
         */
        Completable payDebt(String paymentMethodId, double debt, String currency);
        /** Sends a donation under the given transaction id (DonationSender). */
        Completable sendDonation(String transactionId, String paymentMethodId, int amount, String currency);
        /**
         * Renames a saved card; the name is the rider's own label for it.
         */
        Completable updatePaymentMethodName(String paymentMethodId, String name);
        Completable deletePaymentMethod(String paymentMethodId);

        // Default-argument helper: a set bit in mask selects that parameter's default value.
        public static final class PaymentRepositoryKt {
            /**
             * policy is the only defaultable parameter. Mask 1 gives SESSION_CACHE_OR_REMOTE, and
             * any mask with bit 1 clear passes policy through unchanged.
             */
            public static Single getPaymentMethods(PaymentRepository paymentRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentMethods");
                }
                return paymentRepository.getPaymentMethods((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }
        }
    }

    /**
     * Bonus actions, each a Completable except the synchronous dismiss and refreshBonus. sendEvent
     * takes its amount as a String, but sectionDistance takes it as a double.
     */
    public interface BonusRepository extends Clearable {
        Completable fetchSection(String code);
        Completable sendParam(String bonusId);
        Completable sectionText(String bonusId);
        Completable sectionDistance(double amount);
        Completable sendEvent(String fromId, String toId, String amount);
        void dismiss();
        void refreshBonus();
    }

    /**
     * saveToken is asynchronous, while getToken2, hasToken and isCurrentCorporate answer
     * synchronously.
     */
    public interface TokenRepository extends Clearable {
        Completable saveToken(Token token);
        Token getToken2();
        boolean hasToken();
        /**
         * True while the corporate account, not the personal one, is the current one.
         */
        boolean isCurrentCorporate();
    }
    /**
     * isSettingsLoaded and setSettingsLoaded form a synchronous flag beside the Completable
     * setting writes.
     */
    public interface SettingsRepository extends Clearable {
        boolean isNotificationsEnabled();
        Completable setFlag(boolean flag);
        Completable updateSetting(String key);
        Completable updateSettings(String key, String value);
        Completable resetSettings();
        boolean isSettingsLoaded();
        void setSettingsLoaded(boolean loaded);
        Completable loadUser(String uid);
        Completable registerDevice(String deviceToken, String phone);
    }

    /**
     * Unlike CityRepository's list calls, these take primitive double coordinates, so they cannot
     * receive null.
     */
    public interface LocationTracker extends Clearable {
        void startTracking();
        Single<City> getUserCity(double lat, double lng);
        Single<AddressesNearest> getNearestAddresses(double lat, double lng);
    }

    /**
     * Declares only recent addresses, with a no-argument default and a mask helper that both fall
     * back to SESSION_CACHE_OR_REMOTE.
     */
    public interface NotificationsRepository extends Clearable, Refreshable {
        Single<List<Address2>> getRecentAddresses(CachePolicy policy);
        default Single<List<Address2>> getRecentAddresses() {
            return getRecentAddresses(CachePolicy.SESSION_CACHE_OR_REMOTE);
        }

        // Default-argument helper: a set bit in mask selects that parameter's default value.
        public static final class NotificationsRepositoryKt {
            /**
             * Mask 1 gives the default policy; otherwise policy is passed unchanged.
             */
            public static Single getRecentAddresses(NotificationsRepository notificationsRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecentAddresses");
                }
                return notificationsRepository.getRecentAddresses((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }
        }
    }

    /**
     * Both pairs are typed Object, so the compiler does not check that stopTrace gets a value from
     * startTrace, or logEvent one from createServerErrorEvent; pass only those.
     */
    public interface AuthRepository extends Clearable {
        /**
         * Starts a named performance trace and returns it, running, for stopTrace.
         */
        Object startTrace(String event);
        void stopTrace(Object trace);
        /**
         * The event reported for a failed server call; app.network.errors.logServerErrorEvent
         * names it with the status code appended and hands it to logEvent.
         */
        Object createServerErrorEvent(String name);
        void logEvent(Object event);
    }
    public interface WeatherRepository extends Clearable, Refreshable {
        Single<Weather> getWeather(CachePolicy policy);

        // Default-argument helper: a set bit in mask selects that parameter's default value.
        public static final class WeatherRepositoryKt {
            /**
             * Mask 1 gives SESSION_CACHE_OR_REMOTE; with bit 1 clear, the given policy, null
             * included, is used.
             */
            public static Single getWeather(WeatherRepository weatherRepository, CachePolicy policy, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWeather");
                }
                return weatherRepository.getWeather((mask & 1) != 0 ? CachePolicy.SESSION_CACHE_OR_REMOTE : policy);
            }
        }
    }

    /**
     * The session key has both a getter and a setter, while the timeout has only a setter.
     */
    public interface SessionHandler extends Clearable {
        String getSessionKey();
        void setSessionKey(String sessionKey);
        void setSessionTimeout(long timeout);
    }
}
