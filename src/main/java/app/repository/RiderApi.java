/*
 * Declares the rider account's remote operations as RxJava types: calls that yield data return a
 * Single, which emits one value or an error, and calls that only change state return a
 * Completable. It covers sign-in and registration, profile and preferences, cities and addresses,
 * favorites, cards and payments, promo codes, chat, support and donations. AppDependencies.getApi
 * and DeliveryApi2.getUserApi both hand out this interface.
 */
package app.repository;

import address.AddressDetails2;
import address.AddressList;
import address.GoogleAutocompleteAddressResponse;
import address.RecentAddress;
import auth3.LoginRequest;
import auth3.Token;
import app.city2.City;
import app.payment.model.SignalQuality;
import app.model.favorite.FavoriteGateway;
import app.payment.GooglePayRequest;
import payment2.InviteStatisticsResponse;
import payment2.PromocodeValidation;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.Date;
import java.util.List;
import location.LocationRequest2;
import app.payments.AddCardResult;
import app.payments.BindCardData;
import app.payments.CardRequest;
import app.payments.CardStatus;
import app.payments.PaymentMethodsResponse;
import app.promo2.PromoCode;
import reasoncode.ReasonCodeMessage;
import support.TicketRequest;

import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest;
import ua.com.renritra.base.data.remote.rest.request.DonationRequest;
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest;
import ua.com.renritra.base.data.remote.rest.request.UserUpdateRequest;
import ua.com.renritra.base.data.remote.rest.request.auth.AuthRequest;
import ua.com.renritra.base.data.remote.rest.request.chat.ChangeMessageListStatusRequest;
import ua.com.renritra.base.data.remote.rest.request.chat.ChatMessageRequest;
import ua.com.renritra.base.data.remote.rest.request.user.UserDetailsRequest;
import ua.com.renritra.base.data.remote.rest.request.user.UserPreferencesRequest;
import ua.com.renritra.base.data.remote.rest.response.AddCardResponse;
import ua.com.renritra.base.data.remote.rest.response.CitySettingsResponse;
import ua.com.renritra.base.data.remote.rest.response.GetGooglePayPaymentMethodResponse;
import ua.com.renritra.base.data.remote.rest.response.chat.ChatMessageListResponse;
import ua.com.renritra.base.data.remote.rest.response.chat.HasUnreadMessagesResponse;
import ua.com.renritra.base.data.remote.rest.response.user.UserCityPreferencesResponse;
import ua.com.renritra.base.data.remote.rest.response.user.UserDetailsResponse;
import ua.com.renritra.base.data.remote.rest.response.user.UserPreferencesResponse;
import ua.com.renritra.base.data.remote.rest.response.user.UserRemote;
import ua.com.renritra.base.data.remote.rest.response.weather.WeatherResponse;

public interface RiderApi {
  Completable updateEmail(String email);

  Completable activatePromoCode(String code);

  /**
   * archiveChat, deleteChat and leaveChat take only the order id, while creating, joining,
   * posting, reading and marking chat messages also need the rider id.
   */
  Completable archiveChat(String orderId);

  Single<ReasonCodeMessage> getReasonCode(int code);

  Completable addFavoriteAddress(AddFavoriteGatewayRequest request);

  Single<AddCardResult> addCardEvrivel(CardRequest cardRequest);

  Completable cancelRide(String orderId);

  Completable verifyPhone(String phone);

  Completable createChat(String orderId, String riderId);

  Completable deleteChat(String orderId);

  /**
   * count is passed as given; nothing in this interface bounds it or treats zero specially.
   */
  Single<RecentAddress> getRecentAddresses(int count);

  Completable sendTicket(TicketRequest ticketRequest);

  Single<List<FavoriteGateway>> getFavoritesAddresses();

  Completable removePromoCode(String orderId);

  Completable joinChat(String orderId, String riderId);

  Single<GetGooglePayPaymentMethodResponse> getGooglePayPaymentMethod(GooglePayRequest request);

  Completable leaveChat(String orderId);

  /**
   * Update and remove both name the favorite by an address2Id string, while adding takes only a
   * request object.
   */
  Completable removeFavoriteAddressGateway(String address2Id);

  Completable changePassword(String newPassword);

  Single<AddCardResponse> initAddCard(String to);

  Completable deleteRiderAccount();

  /**
   * Only completes and emits no Token, unlike socialRegister and the sign-in calls below.
   */
  Completable registerUser(String username, String password, String countryCode);

  Completable updateFavoriteAddress(String address2Id, UpdateFavoriteGatewayRequest request);

  Completable createOrder(LocationRequest2 request);

  Single<WeatherResponse> getWeather();

  /**
   * The Token emitted here and by socialSignIn and signIn is the type that UserSession.saveToken
   * and saveTokenCorporate accept.
   */
  Single<Token> socialRegister(LoginRequest loginRequest);

  Single<Token> socialSignIn(LoginRequest loginRequest);

  Single<Token> signIn(AuthRequest authRequest);

  Completable sendChatMessage(String orderId, String riderId, ChatMessageRequest message);

  /**
   * Takes the same orderId and riderId pair as the chat calls, plus a reason string.
   */
  Completable resetPassword(String orderId, String riderId, String reason);

  /**
   * Pays the rider's debt with the given payment method; the total is in the named currency.
   */
  Completable payDebt(String paymentMethodId, double total, String currency);

  /**
   * Nothing in this interface bounds reason or distance; both are passed as given along with the
   * two ids.
   */
  Single<ChatMessageListResponse> getChatMessages(String orderId, String riderId, int reason, int distance);

  Completable sendDonation(DonationRequest donationRequests);

  /**
   * angle and limit are strings rather than numbers, so callers format them before the call, while
   * the radius stays an int.
   */
  Single<GoogleAutocompleteAddressResponse> getAddressListByQuery(String query, int radiusMeters, String angle, String limit);

  Single<AddressDetails2> getAddressDetails(String x, String y);

  Completable updateMessagesStatus(String orderId, String riderId, ChangeMessageListStatusRequest request);

  /**
   * Takes a java.util.Date, not a string like updateEmail and updateGender.
   */
  Completable updateBirthDate(Date birthDate);

  Single<InviteStatisticsResponse> getInviteStatistics(int reason);

  /**
   * Takes longitude before latitude, the reverse of the common latitude-first order; swapped
   * arguments still compile but ask about another place.
   */
  Single<List<City>> getUserCity(double longitude, double latitude);

  Single<UserCityPreferencesResponse> getUserCityPreferences(int serviceId);

  /**
   * Same response type as getUserCityPreferences, but restricted to the given preference keys for
   * the city.
   */
  Single<UserCityPreferencesResponse> getCityPreferencesForUsers(int cityId, List<String> preferences);

  Single<UserDetailsResponse> getUserDetails();

  Single<PaymentMethodsResponse> getPaymentMethods();

  Single<AddressList> getAddresses(double x0, double y0, int radius);

  Single<BindCardData> getCardInfo(String orderStatus);

  Single<CardStatus> getCardStatus(String orderId);

  /**
   * Same longitude-first order as getUserCity, but with boxed Doubles, so a null coordinate can be
   * passed where the primitives of getUserCity cannot take one.
   */
  Single<List<City>> getCities(Double longitude, Double latitude);

  Single<CitySettingsResponse> getCitySettings();

  Single<List<PromoCode>> getPromoCodes();

  Single<PromocodeValidation> validatePromocode(String driverId);

  Completable updateGender(String gender);

  Completable resetPasswordOrEmail(String phoneOrEmail);

  Completable updateUser(UserUpdateRequest user);

  /**
   * Emits a UserPreferencesResponse, the type getUserPreferences returns, whereas every other
   * update call here only completes.
   */
  Single<UserPreferencesResponse> updateUserPreferences(UserPreferencesRequest request);

  Single<HasUnreadMessagesResponse> getHasUnreadMessages(String orderId, String riderId);

  Completable updateUserDetails(UserDetailsRequest request);

  Single<UserRemote> getUser();

  Single<UserPreferencesResponse> getUserPreferences();

  Single<SignalQuality> getBonuses();
}
