/*
 * Declares the Retrofit endpoints of the Evrivel backend: phone checks, account and token calls,
 * order creation, pricing, tracking and history, favourite addresses and autocomplete, promo
 * codes, ads, push subscription, saved cards, driver feedback, notifications, countries, external
 * login and logout. Every method returns ApiResult<T> instead of Call<T>, so the Retrofit instance
 * built from it needs a call adapter that produces ApiResult. Paths beginning with a slash are
 * resolved against the host of the base URL, and any path the base URL carries is dropped. The
 * constants supply path prefixes, a query name, page sizes and a field list.
 */
package ua.com.renritra.lib.network;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import ua.com.evrivel.internal.ApiResult;
import ua.com.renritra.lib.network.model_json.Ad;
import ua.com.renritra.lib.network.model_json.AddCard;
import ua.com.renritra.lib.network.model_json.AddCardStatus;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.BlackList;
import ua.com.renritra.lib.network.model_json.Card;
import ua.com.renritra.lib.network.model_json.ChangePassword;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.ClientCancelReason;
import ua.com.renritra.lib.network.model_json.Cost;
import ua.com.renritra.lib.network.model_json.Country;
import ua.com.renritra.lib.network.model_json.DriverLocation;
import ua.com.renritra.lib.network.model_json.DriverLocations;
import ua.com.renritra.lib.network.model_json.Feedbacks;
import ua.com.renritra.lib.network.model_json.Id;
import ua.com.renritra.lib.network.model_json.LoginConfirm;
import ua.com.renritra.lib.network.model_json.Logout;
import ua.com.renritra.lib.network.model_json.Message;
import ua.com.renritra.lib.network.model_json.MyPromoCode;
import ua.com.renritra.lib.network.model_json.Notifications;
import ua.com.renritra.lib.network.model_json.OAuthLogin;
import ua.com.renritra.lib.network.model_json.OAuthLoginResult;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Orders;
import ua.com.renritra.lib.network.model_json.PhoneConfirmationStatus;
import ua.com.renritra.lib.network.model_json.PhoneValid;
import ua.com.renritra.lib.network.model_json.Products;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.PromoCode;
import ua.com.renritra.lib.network.model_json.ROrder;
import ua.com.renritra.lib.network.model_json.RateOrder;
import ua.com.renritra.lib.network.model_json.RecommendedCost;
import ua.com.renritra.lib.network.model_json.RecreateOptions;
import ua.com.renritra.lib.network.model_json.Register;
import ua.com.renritra.lib.network.model_json.RequestOrder;
import ua.com.renritra.lib.network.model_json.RequestRecommendedCost;
import ua.com.renritra.lib.network.model_json.ResetPassEmail;
import ua.com.renritra.lib.network.model_json.RoadTraffic;
import ua.com.renritra.lib.network.model_json.RoutePoint;
import ua.com.renritra.lib.network.model_json.SubscribeData;
import ua.com.renritra.lib.network.model_json.Token;
import ua.com.renritra.lib.network.model_json.UnsubscribeData;

/**
 * Retrofit description of the Evrivel backend; every call is wrapped in ApiResult rather than a
 * plain Call.
 */
public interface JsonNetworkInterfaceEvrivel {

    /**
     * Query name for addCardStatus; the annotation reads it from here, so changing the value
     * changes the request.
     */
    String REASON_CODE = "reasonCode";
    /**
     * These prefixes are joined to paths at compile time. Many annotations spell "/api/v1"
     * literally instead, so changing API_VERSION_1 moves only the endpoints that reference it.
     */
    String API_VERSION_0 = "/api";
    String API_VERSION_1 = "/api/v1";
    String HISTORY_ORDER_PAGE_SIZE = "10";
    int HISTORY_ORDER_PAGE_SIZE_INT = 10;
    /**
     * Page size for getAddresses, requesting 100 favourite addresses per page.
     */
    String ADDRESS_PAGE_SIZE = "100";
    /**
     * Notification counterpart of the history sizes, again as a String for the path and an int
     * twin with the same value.
     */
    String NOTIFICATION_PAGE_SIZE = "10";
    int NOTIFICATION_PAGE_SIZE_INT = 10;
    /**
     * Value for the limit query of autocomplete.
     */
    String AUTOCOMPLETE_SIZE = "10";
    /**
     * Comma-separated list for the fields query of the two-argument orderStatus, asking for route,
     * driver, dispatching, vehicle, extra conditions, cost and rating in one response.
     */
    String FULL_ORDER_DETAILS = "route,driver,dispatching,vehicle,add_conditions,cost,rating";

    /**
     * Void means the response body is not converted into any object.
     */
    @GET("/api/reports/orders/{ooUID}/send") ApiResult<Void> sendCheque(@Path("ooUID") String ooUID);

    @GET("/api/phone/validate") ApiResult<PhoneValid> isValid(@Query("phone") String phone);

    @GET("/api/phone/approve") ApiResult<PhoneConfirmationStatus> requestPhoneConfirmation(
            @Query("phone") String phone);

    /**
     * The code goes into the path and the phone into the query; for example, code 1234 with phone
     * p is sent as /api/phone/approve/1234/code?phone=p.
     */
    @GET("/api/phone/approve/{code}/code") ApiResult<PhoneConfirmationStatus> confirmPhoneNumber(
            @Path("code") String code,
            @Query("phone") String phone);

    @POST("/api/account/register") ApiResult<Void> register(
            @Body Register registerData);

    @PUT("/api/account/changepassword") ApiResult<Void> changePass(
            @Body ChangePassword registerData);

    @POST("/api/account/resetpassword") ApiResult<Void> resetPass(
            @Body ResetPassEmail passEmail);

    /**
     * createOrder and cost take the same RequestOrder body and differ only in path and result
     * type, ROrder versus Cost.
     */
    @POST("/api/v1/orders") ApiResult<ROrder> createOrder(
            @Body RequestOrder jsonRequestOrder);

    @POST("/api/v1/orders/cost") ApiResult<Cost> cost(
            @Body RequestOrder jsonRequestOrder);

    @POST("/api/v1/estimates/cost") ApiResult<RecommendedCost> recommendedCost(
            @Body RequestRecommendedCost jsonRequestRecommendedCostOrder);

    /**
     * Cancelling is a PUT that carries the reason in the body, and the server answers with an
     * Order.
     */
    @PUT("/api/v1/orders/{ooUID}/cancel") ApiResult<Order> cancelOrder(
            @Path("ooUID") String ooUID, @Body ClientCancelReason reason);

    @GET("/api/v1/orders/{ooUID}/recreated") ApiResult<ROrder> orderRecreated(
            @Path("ooUID") String ooUID);

    /**
     * Both overloads hit the same URL; the second adds the fields query, and Retrofit leaves that
     * query out when fields is null.
     */
    @GET("/api/v1/orders/{ooUID}") ApiResult<Order> orderStatus(
            @Path("ooUID") String ooUID);

    @GET("/api/v1/orders/{ooUID}") ApiResult<Order> orderStatus(
            @Path("ooUID") String ooUID, @Query("fields") String fields);

    @GET("/api/v1/me") ApiResult<Profile> profile();

    @PUT("/api/v1/feedbacks") ApiResult<Message> rateOrder(
            @Body RateOrder rateOrderJson);

    @PUT("/api/v1/me") ApiResult<Void> updateProfile(
            @Body Profile jsonProfile);

    /**
     * Form-encoded token request with OAuth 2 field names. refreshTokenAuth posts to the same URL
     * with a refresh_token instead of username and password, and the grant_type value tells the
     * server which flow applies.
     */
    @FormUrlEncoded @POST("/api/auth")
    ApiResult<Token> auth(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret);

    @FormUrlEncoded @POST("/api/auth")
    ApiResult<Token> refreshTokenAuth(
            @Field("grant_type") String grant_type,
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refresh_token);

    @GET(API_VERSION_1 + "/me/promocode") ApiResult<MyPromoCode> myPromoCode();

    @GET(API_VERSION_1 + "/promo/codes") ApiResult<List<PromoCode>> retrievePromocodes();

    @PUT(API_VERSION_1 + "/promo/{code}/apply") ApiResult<Void> applyPromocode(@Path("code") String code);

    @PUT(API_VERSION_1 + "/favourites/addresses") ApiResult<Id> addEditAddress(
            @Body Address addressData);

    @GET(API_VERSION_1 + "/orders/{ooUID}/traffic") ApiResult<RoadTraffic> roadTraffic(
            @Path("ooUID") String ooUID);

    @GET(API_VERSION_1 + "/orders/{ooUID}/driverLocation") ApiResult<DriverLocation>
    driverLocation(@Path("ooUID") String ooUID);

    /**
     * Coordinates are sent as lat and lng query values, formatted from the doubles by Retrofit's
     * default string conversion.
     */
    @GET(API_VERSION_1 + "/drivers/locations")
    ApiResult<DriverLocations> driverLocations(
            @Query("lat") double lat,
            @Query("lng") double lng);

    /**
     * Both page and pageSize are path segments; for example, page "2" with HISTORY_ORDER_PAGE_SIZE
     * gives /api/v1/history/orders/2/10.
     */
    @GET(API_VERSION_1 + "/history/orders/{page}/{pageSize}")
    ApiResult<Orders> getHistoryOrders(
            @Path("page") String page, @Path("pageSize") String pageSize);

    @GET(API_VERSION_1 + "/favourites/addresses/{page}/{pageSize}") ApiResult<List<Address>> getAddresses(
            @Path("page") String page, @Path("pageSize") String pageSize);

    @DELETE(API_VERSION_1 + "/favourites/addresses/{id}") ApiResult<Void> deleteAddress(
            @Path("id") String id);

    @POST(API_VERSION_1 + "/orders/{ooUID}/recreate") ApiResult<ROrder> recreateOrder(
            @Path("ooUID") String ooUID, @Body RecreateOptions options);

    @DELETE(API_VERSION_1 + "/history/orders/{ooUID}") ApiResult<Void> deleteHistoryOrder(
            @Path("ooUID") String ooUID);

    /**
     * limit is a String so that AUTOCOMPLETE_SIZE can be passed directly.
     */
    @GET("/api/v1/addresses") ApiResult<List<RoutePoint>> autocomplete(
            @Query("q") String title,
            @Query("limit") String limit);

    @GET("/api/v1/addresses/nearest") ApiResult<List<RoutePoint>> autocompleteNearest(
            @Query("lat") double latitude,
            @Query("lng") double longitude,
            @Query("total") int total,
            @Query("radius") double radius);

    /**
     * The parameter named code fills the houseNumber query.
     */
    @GET("/api/v1/addresses/location") ApiResult<RoutePoint> autocompleteLocation(
            @Query("address") String address, @Query("houseNumber") String code);

    @GET("/api/v1/addresses/location/city") ApiResult<City> cityByLocation(
            @Query("lat") double latitude, @Query("lng") double longitude);

    @POST("/api/v1/me/blacklist") ApiResult<Void> blackList(
            @Body BlackList blackList);

    @GET("/api/v1/ads/last") ApiResult<Ad> lastAd();

    @PUT("/api/v1/ads/{ooUID}/delivered") ApiResult<Void> adDelivered(
            @Path("ooUID") String ooUID);

    @GET("/content/map_json/map_m.json") @Streaming ApiResult<ResponseBody> downloadJsonGoogleMapFile();

    @GET(API_VERSION_1 + "/products") ApiResult<Products> products();

    @POST("/api/push/subscribe") ApiResult<Void> subscribeForNotifications(
            @Body SubscribeData subscribeData);

    @POST("/api/push/unsubscribe") ApiResult<Void> unsubscribeFromNotifications(
            @Body UnsubscribeData subscribeData);

    @POST("/api/wayforpay/addcard") ApiResult<AddCard> addCard();

    @GET("/api/wayforpay/reasoncodeMessage") ApiResult<AddCardStatus> addCardStatus(
            @Query(REASON_CODE) String reasonCode);

    @GET(API_VERSION_1 + "/uwallet/cards") ApiResult<List<Card>> cards();

    /**
     * The path segment is cardId even though the Java parameter is named ooUID; editCard below
     * does the same and also sends the Card in the body.
     */
    @DELETE(API_VERSION_1 + "/uwallet/cards/{cardId}") ApiResult<Void> deleteCard(
            @Path("cardId") String ooUID);

    @PUT(API_VERSION_1 + "/uwallet/cards/{cardId}") ApiResult<Void> editCard(
            @Path("cardId") String ooUID, @Body Card card);

    @GET(API_VERSION_1 + "/drivers/{tdUID}/feedbacks") ApiResult<Feedbacks> feedbacks(
            @Path("tdUID") String tdUID);

    /**
     * Paged like history, with page and pageSize in the path; NOTIFICATION_PAGE_SIZE fits the
     * pageSize slot.
     */
    @GET(API_VERSION_1 + "/notifs/{page}/{pageSize}") ApiResult<Notifications> getNotifications(
            @Path("page") String page, @Path("pageSize") String pageSize);

    @PUT(API_VERSION_1 + "/notifs/{uid}/viewed") ApiResult<Void> notificationViewed(@Path("uid") String uid);

    @PUT(API_VERSION_1 + "/notifs/{uid}/delivered") ApiResult<Void> notificationDelivered(@Path("uid") String uid);

    @DELETE(API_VERSION_1 + "/notifs/{uid}") ApiResult<Void> deleteNotification(@Path("uid") String uid);

    @GET(API_VERSION_1 + "/countries") ApiResult<List<Country>> getCountries();

    /**
     * Both external-account calls return OAuthLoginResult; loginConfirm sends a LoginConfirm body
     * and oAuthLogin sends an OAuthLogin body.
     */
    @POST("/api/externalaccount/loginconfirm") ApiResult<OAuthLoginResult> loginConfirm(
            @Body LoginConfirm loginConfirm);

    @POST("/api/externalaccount/userauthorize") ApiResult<OAuthLoginResult> oAuthLogin(
            @Body OAuthLogin oAuthLogin);

    /**
     * Logout is a POST with a Logout body rather than a call without a body.
     */
    @POST(API_VERSION_1 + "/account/logout") ApiResult<Void> logout(
            @Body Logout logout);
}
