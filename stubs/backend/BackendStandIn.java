package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.ServerUpgradeRequest;
import org.eclipse.jetty.websocket.server.ServerUpgradeResponse;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the rider app's own backend, which can't be had here: a small HTTP server on a
 * loopback port that keeps riders, sign-in codes and sessions in memory and answers, from what it
 * was sent, the endpoints of the app's Retrofit interfaces that a job calls. No canned answers.
 * SMS can't be sent here: a sign-in code goes to an outbox that the host (launcher or test) reads.
 * Jetty serves it, and on the same port the order hub (/signalr/orders), a WebSocket that speaks
 * SignalR's JSON hub protocol to the rider's app.
 */
public final class BackendStandIn {

    /** One route: a method, a path pattern with {name} parts, and its handler. */
    private interface Handler {
        Response handle(Request request);
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> parts;
        public final String body;
        public final String rider;

        Request(String method, String path, Map<String, String> query, Map<String, String> parts, String body, String rider) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.parts = parts;
            this.body = body;
            this.rider = rider;
        }

        JsonObject json() {
            JsonElement e = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String field(String name) {
            if (parts.containsKey(name)) {
                return parts.get(name);
            }
            JsonObject json = json();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
    }

    public static final class Response {
        final int status;
        final String body;

        Response(int status, Object body) {
            this.status = status;
            this.body = body == null ? "" : body instanceof String ? (String) body : GSON.toJson(body);
        }
    }

    /** A rider account. */
    public static final class Rider {
        public final String uid = UUID.randomUUID().toString();
        public String phone;
        public String password;
        public String name = "";
        public String email = "";
        /** "male", "female" or "other"; none until the rider chooses. */
        public String gender;
        /** The birth date in Unix seconds; none until the rider sets it. */
        public Long birthDate;
        public int cityId = 1;
        public int localeId;
        public double rating = 5.0;
        /** The wallet's balance; below zero, the debt the rider owes. */
        public double walletBalance;
        /** The rider's notification and report settings (GET /api/v1/me/preferences), as a new account has them. */
        public final Map<String, Object> preferences = new HashMap<>(Map.of("autosend_ride_report", false, "show_advertisement", true,
                "show_discounts", true, "show_news", true, "show_partners_offers", true));
        /** The rider's orders that are not finished yet, as GET /api/v1/orders lists them. */
        public final List<Map<String, Object>> activeOrders = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The rider's delivery orders that are not finished yet (GET /api/v1/delivery-orders/active). */
        public final List<Map<String, Object>> activeDeliveries = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The rider's delivery orders that were delivered. */
        public final List<Map<String, Object>> pastDeliveries = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The rider's favourite addresses (GET /api/v1/favorites). */
        public final List<Map<String, Object>> favorites = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The rider's answers about children, a car and pets (GET /api/v1/me/details); none until given. */
        public final Map<String, Boolean> details = new ConcurrentHashMap<>();
        /** The ride conditions the rider preselects in each city, by city id. */
        public final Map<Integer, List<String>> rideConditions = new ConcurrentHashMap<>();
        /** The donations asked of the rider's cards (POST /api/v1/donations); the charge ends unpaid. */
        public final List<Map<String, Object>> donations = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The devices subscribed to the rider's push notifications: push token to device name. */
        public final Map<String, String> pushDevices = new ConcurrentHashMap<>();
        /** The rider's own invite promo code, which friends apply; the rider may change it once. */
        public String inviteCode = uid.replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT);
        public boolean inviteCodeChanged;
        /** The rider's last location as the app reported it (POST /api/v1/me/location, as after an SOS); none until sent. */
        public volatile Map<String, Object> location;

        Rider(String phone) {
            this.phone = phone;
        }
    }

    /** A city's settings: how many past orders its history holds, whether its wallet is on, its mobile settings. */
    public static final class CitySettings {
        public int cityLimit = 20;
        public boolean walletEnabled;
        /** Whether a rider's one-star rating blacklists the order's driver (blacklist_settings). */
        public boolean driverBlacklistEnabled;
        /** Whether the rider may chat with the active order's driver (chat_settings). */
        public boolean chatEnabled;
        /** The city's mobile settings (mobile_settings): support phone, messengers, social pages, legal links. */
        public final Map<String, Object> mobileSettings = new ConcurrentHashMap<>();
    }

    private static final Gson GSON = new Gson();
    private static final Pattern PARAM = Pattern.compile("\\{([^}]+)}");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The ports the stand-ins of this process have listened on. */
    private static final Set<Integer> PORTS_USED = ConcurrentHashMap.newKeySet();

    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Rider> ridersByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** The external (social) accounts bound to a rider: provider and token to the rider's phone. */
    private final Map<String, String> socialAccounts = new ConcurrentHashMap<>();
    /** The external accounts waiting for their phone's code: provider and token to the phone given. */
    private final Map<String, String> socialPending = new ConcurrentHashMap<>();
    private final List<JsonObject> analyticsEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<Integer, CitySettings> cities = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> cityList = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, List<Map<String, Object>>> denialsByPhone = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> cardsByPhone = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> promoCodesByPhone = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> promoCampaigns = new ConcurrentHashMap<>();
    /** The promo content (what's new) every rider is shown, as GET /api/v1/promocontent lists it. */
    private final List<Map<String, Object>> promoContents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The stories every rider is shown, as GET /api/v1/stories lists them. */
    private final List<Map<String, Object>> stories = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> supportFeedbacks = new ConcurrentHashMap<>();
    /**
     * The products that the main screen offers (the towing of the rider's car, and the delivery of a parcel, which its
     * own fare estimates price, not a car class's tariff); the others are the order flow's car classes.
     */
    private static final Set<String> MAIN_SCREEN_PRODUCTS = Set.of("evacuation", "delivery");
    private static final String CASH_ID = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, List<Map<String, Object>>> ordersByPhone = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> notificationsByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> reportOutbox = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> ticketsByPhone = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> chatsByOrder = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> products = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, List<Map<String, Object>>> fareEstimates = new ConcurrentHashMap<>();
    private final Map<String, com.google.gson.JsonArray> fareRoutes = new ConcurrentHashMap<>();
    /** The changes of active orders the riders had priced (a new route, ride conditions and their cost), by the app's fare_id. */
    private final Map<String, Map<String, Object>> orderChanges = new ConcurrentHashMap<>();
    /** The delivery fare estimates given, by fare id: the route request each was calculated for. */
    private final Map<String, JsonObject> deliveryFares = new ConcurrentHashMap<>();
    /** The drivers on the road, where the host placed them (id, lat, lng, bearing). */
    private final List<Map<String, Object>> drivers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The places the address search knows, as the address details read them. */
    private final List<Map<String, Object>> places = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final byte[] signingKey = new byte[32];
    /** The riders' connections to the order hub. */
    private final List<HubConnection> hubs = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** What ends each record of the SignalR hub protocol. */
    private static final String RECORD_SEPARATOR = "\u001e";
    private Server server;

    public BackendStandIn() {
        RANDOM.nextBytes(signingKey);
        addCity(1, "Kyiv", "kyiv", 50.4501, 30.5234);
        addCity(2, "Lviv", "lviv", 49.8397, 24.0297);
        addCity(3, "Odesa", "odesa", 46.4825, 30.7233);
        addPlace(1, "Khreshchatyk", "22", 50.4474, 30.5221);
        addPlace(1, "Khreshchatyk", "1", 50.4501, 30.5234);
        addPlace(1, "Volodymyrska", "40", 50.4519, 30.5147);
        addPlace(1, "Sahaidachnoho", "10", 50.4617, 30.5218);
        addPlace(1, "Peremohy", "10", 50.4547, 30.4470);
        addPlace(2, "Svobody", "28", 49.8431, 24.0265);
        addProduct("standard", 8, 2, 60);
        addProduct("kids", 10, 2.5f, 80);
        addProduct("minivan", 12, 3, 100);
        addProduct("driver", 15, 3, 150);
        addProduct("evacuation", 20, 4, 400);
        openRoute("POST", "/api/v1/account/register", r -> {
            String phone = r.field("phone");
            if (phone == null || phone.isEmpty()) {
                return error(400, "phone is required");
            }
            ridersByPhone.computeIfAbsent(phone, Rider::new);
            // A code already sent (the one the new rider confirmed) stays valid for the sign-in that follows.
            outbox.computeIfAbsent(phone, p -> newCode());
            return new Response(200, "");
        });
        openRoute("POST", "/api/v1/phone/send-code", r -> {
            Rider rider = riderByLogin(r.field("username"));
            if (rider != null && rider.password != null) {
                // A rider who has a password signs in with it (the app then opens its password screen).
                return apiError(400, 4410, "sign in with your password");
            }
            sendCode(r.field("username"));
            return new Response(200, "");
        });
        openRoute("PUT", "/api/v1/account/reset-password", r -> {
            String login = r.field("username");
            if (riderByLogin(login) == null) {
                return error(404, "no rider with this phone");
            }
            sendCode(login);
            return new Response(200, "");
        });
        openRoute("POST", "/api/v1/account/auth", this::signIn);
        // AuthApi: sign-in and registration through an external account (the account's token stands for it)
        openRoute("POST", "/api/v1/account-external/signin", r -> {
            String account = r.field("provider") + ":" + r.field("token");
            String phone = socialAccounts.get(account);
            String pending = socialPending.get(account);
            if (phone == null && pending != null && r.field("auth_code") != null && r.field("auth_code").equals(outbox.get(pending))) {
                // The code sent to the phone given at registration binds the account to that phone's rider.
                outbox.remove(pending);
                socialPending.remove(account);
                socialAccounts.put(account, pending);
                phone = pending;
            }
            return phone == null ? apiError(404, 4405, "no rider with this account") : new Response(200, issueToken(phone, r.field("client_id")));
        });
        openRoute("POST", "/api/v1/account-external/register", r -> {
            String account = r.field("provider") + ":" + r.field("token");
            String phone = r.field("phone");
            if (socialAccounts.containsKey(account)) {
                return apiError(400, 4409, "this account is registered already");
            }
            if (phone == null || phone.isEmpty()) {
                return error(400, "phone is required");
            }
            // The phone must be confirmed first: its code goes out, and sign-in with it binds the account.
            socialPending.put(account, phone);
            sendCode(phone);
            return apiError(403, 4315, "confirm the phone with the code sent");
        });
        route("GET", "/api/v1/cities/settings", r -> {
            CitySettings city = citySettings(ridersByPhone.get(r.rider).cityId);
            Map<String, Object> order = new HashMap<>();
            order.put("city_limit", city.cityLimit);
            Map<String, Object> payment = new HashMap<>();
            payment.put("wallet_settings", Map.of("enabled", city.walletEnabled));
            Map<String, Object> body = new HashMap<>();
            body.put("order_settings", order);
            body.put("payment_settings", payment);
            body.put("mobile_settings", city.mobileSettings);
            body.put("blacklist_settings", Map.of("driver_blacklist_enabled", city.driverBlacklistEnabled));
            body.put("chat_settings", Map.of("chat_enabled", city.chatEnabled));
            return new Response(200, body);
        });
        // Api (the rider's account and the cities)
        route("GET", "/api/v1/me", r -> new Response(200, profile(ridersByPhone.get(r.rider))));
        route("PUT", "/api/v1/me", r -> {
            Rider rider = ridersByPhone.get(r.rider);
            String phone = r.field("phone");
            if (phone != null) {
                // A new phone, confirmed by the code sent to it: the rider and its sessions move to it.
                if (outbox.get(phone) == null || !outbox.get(phone).equals(r.field("phone_confirmation_code"))) {
                    return error(400, "wrong confirmation code");
                }
                outbox.remove(phone);
                ridersByPhone.remove(r.rider);
                rider.phone = phone;
                ridersByPhone.put(phone, rider);
                sessions.replaceAll((token, owner) -> owner.equals(r.rider) ? phone : owner);
                refreshTokens.replaceAll((token, owner) -> owner.equals(r.rider) ? phone : owner);
            }
            String localeId = r.field("locale_id");
            if (localeId != null) {
                rider.localeId = Integer.parseInt(localeId);
            }
            String cityId = r.field("city_id");
            if (cityId != null && cityList.stream().noneMatch(c -> c.get("id").equals(Integer.parseInt(cityId)))) {
                return error(404, "no such city");
            }
            if (cityId != null) {
                rider.cityId = Integer.parseInt(cityId);
            }
            String firstName = r.field("first_name");
            if (firstName != null) {
                rider.name = firstName;
            }
            return new Response(200, "");
        });
        route("GET", "/api/v1/me/preferences", r -> new Response(200, ridersByPhone.get(r.rider).preferences));
        route("PUT", "/api/v1/me/preferences", r -> {
            Map<String, Object> preferences = ridersByPhone.get(r.rider).preferences;
            r.json().entrySet().forEach(e -> preferences.put(e.getKey(), e.getValue().getAsBoolean()));
            return new Response(200, preferences);
        });
        route("GET", "/api/v1/me/city-preferences/{cityId}", r -> new Response(200, Map.of("city_id", Integer.parseInt(r.pathParams.get("cityId")),
                "preselected_ride_conditions", ridersByPhone.get(r.rider).rideConditions.getOrDefault(Integer.parseInt(r.pathParams.get("cityId")), List.of()))));
        route("PUT", "/api/v1/me/city-preferences/{cityId}", r -> {
            int cityId = Integer.parseInt(r.pathParams.get("cityId"));
            List<String> conditions = new ArrayList<>();
            r.json().getAsJsonArray("preselected_ride_conditions").forEach(c -> conditions.add(c.getAsString()));
            ridersByPhone.get(r.rider).rideConditions.put(cityId, conditions);
            return new Response(200, Map.of("city_id", cityId, "preselected_ride_conditions", conditions));
        });
        route("GET", "/api/v1/me/details", r -> new Response(200, ridersByPhone.get(r.rider).details));
        route("PUT", "/api/v1/me/details", r -> {
            // Only the answers sent change: has_car, has_animal, has_children.
            r.json().entrySet().stream().filter(e -> !e.getValue().isJsonNull())
                    .forEach(e -> ridersByPhone.get(r.rider).details.put(e.getKey(), e.getValue().getAsBoolean()));
            return new Response(200, "");
        });
        mainScreenRoutes();
        route("DELETE", "/api/v1/me", r -> {
            // The account goes, and with it the rider's sessions and their refresh tokens.
            ridersByPhone.remove(r.rider);
            sessions.values().removeIf(r.rider::equals);
            refreshTokens.values().removeIf(r.rider::equals);
            return new Response(200, "");
        });
        route("PUT", "/api/v1/me/email", r -> {
            ridersByPhone.get(r.rider).email = r.field("email");
            return new Response(200, "");
        });
        route("PUT", "/api/v1/me/gender", r -> {
            ridersByPhone.get(r.rider).gender = r.field("gender");
            return new Response(200, "");
        });
        route("POST", "/api/v1/me/location", r -> {
            JsonObject body = r.json();
            ridersByPhone.get(r.rider).location = Map.of("latitude", body.get("latitude").getAsDouble(),
                    "longitude", body.get("longitude").getAsDouble(), "positioned_at", body.get("positioned_at").getAsLong());
            return new Response(200, "");
        });
        route("PUT", "/api/v1/me/birth-date", r -> {
            ridersByPhone.get(r.rider).birthDate = Long.parseLong(r.field("birth_date"));
            return new Response(200, "");
        });
        openRoute("GET", "/api/v1/cities", r -> {
            if (!r.query.containsKey("lat") || !r.query.containsKey("lng")) {
                return new Response(200, cityList);
            }
            // Near a point: the nearest city first.
            double lat = Double.parseDouble(r.query.get("lat"));
            double lng = Double.parseDouble(r.query.get("lng"));
            List<Map<String, Object>> near = new ArrayList<>(cityList);
            near.sort(java.util.Comparator.comparingDouble(c -> {
                Map<?, ?> at = (Map<?, ?>) c.get("location");
                return Math.hypot((Double) at.get("lat") - lat, (Double) at.get("lng") - lng);
            }));
            return new Response(200, near);
        });
        route("PUT", "/api/v1/account/change-password", r -> {
            String password = r.field("new_password");
            if (password == null || !password.equals(r.field("new_password_confirm"))) {
                return error(400, "passwords do not match");
            }
            ridersByPhone.get(r.rider).password = password;
            return new Response(200, "");
        });
        route("GET", "/api/v1/order-denials", r -> {
            List<Map<String, Object>> all = denials(r.rider);
            int offset = Math.min(Integer.parseInt(r.query.getOrDefault("offset", "0")), all.size());
            int limit = Integer.parseInt(r.query.getOrDefault("limit", "20"));
            return new Response(200, Map.of("denials", new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)))));
        });
        route("GET", "/api/v1/order-denials/statistics", r -> new Response(200, Map.of("denials_count", denials(r.rider).size())));
        route("DELETE", "/api/v1/order-denials", r -> {
            denials(r.rider).clear();
            return new Response(200, "");
        });
        route("DELETE", "/api/v1/order-denials/{driver-id}", r -> {
            String driverId = r.pathParams.get("driver-id");
            boolean removed = denials(r.rider).removeIf(d -> driverId.equals(((Map<?, ?>) d.get("driver")).get("id")));
            return removed ? new Response(200, "") : error(404, "no such driver in the blacklist");
        });
        // WalletApi: the rider's payment methods (cash and the cards bound through UaPay) and promo codes
        route("GET", "/api/v1/payment-methods", r -> {
            List<Map<String, Object>> methods = new ArrayList<>();
            methods.add(Map.of("payment_type", "cash", "id", CASH_ID, "description", ""));
            methods.addAll(cards(r.rider));
            Map<String, Object> body = new HashMap<>();
            body.put("payment_methods", methods);
            body.put("supported_card_bind_providers", List.of("UaPay"));
            return new Response(200, body);
        });
        route("POST", "/api/v1/payment-methods", r -> {
            String number = String.valueOf(r.field("number"));
            int month = Integer.parseInt(r.field("expiry_month"));
            int year = Integer.parseInt(r.field("expiry_year"));
            java.time.YearMonth expiry = java.time.YearMonth.of(year < 100 ? 2000 + year : year, month);
            if (!luhn(number) || expiry.isBefore(java.time.YearMonth.now()) || String.valueOf(r.field("cvv")).length() != 3) {
                return new Response(200, Map.of("status", "failure", "error_code", "1101"));
            }
            Map<String, Object> card = new HashMap<>();
            card.put("payment_type", "card");
            card.put("id", UUID.randomUUID().toString().replace("-", ""));
            card.put("description", "**** " + number.substring(number.length() - 4));
            card.put("card_type", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "other");
            cards(r.rider).add(card);
            return new Response(200, Map.of("status", "success"));
        });
        route("DELETE", "/api/v1/payment-methods/{cardId}", r -> {
            String cardId = r.pathParams.get("cardId");
            return cards(r.rider).removeIf(c -> cardId.equals(c.get("id"))) ? new Response(200, "") : error(404, "no such card");
        });
        route("PUT", "/api/v1/payment-methods/{cardId}", r -> {
            String cardId = r.pathParams.get("cardId");
            for (Map<String, Object> card : cards(r.rider)) {
                if (cardId.equals(card.get("id"))) {
                    card.put("description", r.field("description"));
                    return new Response(200, "");
                }
            }
            return error(404, "no such card");
        });
        route("POST", "/api/v1/promo-codes/apply", r -> {
            String code = String.valueOf(r.field("promo_code")).toUpperCase(Locale.ROOT);
            Map<String, Object> campaign = promoCampaigns.get(code);
            List<Map<String, Object>> applied = promoCodes(r.rider);
            if (campaign == null) {
                return apiError(400, 4095, "no such promo code");
            }
            if (applied.stream().anyMatch(p -> code.equals(p.get("code")))) {
                return apiError(400, 4096, "this promo code was used by the rider");
            }
            Map<String, Object> promo = new HashMap<>(campaign);
            promo.put("activated_at", System.currentTimeMillis() / 1000);
            applied.add(promo);
            return new Response(200, "");
        });
        route("GET", "/api/v1/promo-codes", r -> new Response(200, promoCodes(r.rider)));
        // WalletApi: the rider's own invite promo code: whether a code is free to take, its activations (the riders who applied it) and the change
        route("GET", "/api/v1/promo-codes/validation", r -> new Response(200, Map.of("is_available", isCodeFree(String.valueOf(r.query.get("code"))))));
        route("GET", "/api/v1/promo-codes/invite/statistics", r -> {
            String code = ridersByPhone.get(r.rider).inviteCode;
            List<Map<String, Object>> applied = promoCodesByPhone.values().stream().flatMap(List::stream).filter(p -> code.equals(p.get("code"))).collect(java.util.stream.Collectors.toList());
            return new Response(200, Map.of("invite_promocode", code, "is_invite_promocode_changed", ridersByPhone.get(r.rider).inviteCodeChanged,
                    "invite_promocode_activations", applied.size(), "total_discount_amount",
                    applied.stream().mapToInt(p -> ((Number) ((Map<?, ?>) p.get("discount")).get("amount")).intValue()).sum(), "currency_symbol", "\u20b4"));
        });
        route("PUT", "/api/v1/promo-codes/invite", r -> {
            Rider rider = ridersByPhone.get(r.rider);
            if (rider.inviteCodeChanged || !isCodeFree(r.field("code"))) {
                return apiError(400, 4110, "this promo code is taken");
            }
            rider.inviteCode = r.field("code").toUpperCase(Locale.ROOT);
            rider.inviteCodeChanged = true;
            return new Response(200, "");
        });
        // Api: the promo content (what's new) published to the riders
        route("GET", "/api/v1/promocontent", r -> new Response(200, promoContents));
        // Api: the stories published to the riders, and the rider's totals of a year (the year summary)
        route("GET", "/api/v1/stories", r -> new Response(200, Map.of("items", stories)));
        route("GET", "/api/v1/rider-totals", r -> new Response(200, riderTotals(r.rider, Integer.parseInt(r.query.get("year")))));
        // Api: the products near a point (available within 50 km of a city); the car classes are off the main screen
        route("GET", "/api/v2/products", r -> {
            double lat = Double.parseDouble(r.query.get("latitude"));
            double lng = Double.parseDouble(r.query.get("longitude"));
            boolean available = cityList.stream().anyMatch(c -> {
                Map<?, ?> at = (Map<?, ?>) c.get("location");
                return routeMeters(GSON.toJsonTree(List.of(Map.of("lat", lat, "lng", lng), at)).getAsJsonArray()) < 50000;
            });
            List<Object> codes = new ArrayList<>();
            products.forEach(p -> codes.add(p.get("name")));
            codes.add("delivery");
            List<Map<String, Object>> items = new ArrayList<>();
            codes.forEach(code -> items.add(Map.of("id", code, "code", code,
                    "availability", Map.of("available", available), "display_on_main_screen", MAIN_SCREEN_PRODUCTS.contains(code))));
            return new Response(200, Map.of("products", items));
        });
        // Api: the drivers near a point (within 3 km of it), where the host placed them
        route("GET", "/api/v1/drivers/locations", r -> {
            Map<String, Object> at = Map.of("lat", Double.parseDouble(r.query.get("lat")), "lng", Double.parseDouble(r.query.get("lng")));
            return new Response(200, Map.of("locations", drivers.stream().filter(d -> routeMeters(GSON.toJsonTree(List.of(at, d)).getAsJsonArray()) <= 3000)
                    .collect(java.util.stream.Collectors.toList())));
        });
        // Api: the rider's favourite addresses added (in the rider's city), changed and removed
        route("POST", "/api/v1/favorites", r -> {
            Map<String, Object> favorite = new HashMap<>(Map.of("id", UUID.randomUUID().toString(), "city_id", ridersByPhone.get(r.rider).cityId));
            favorite.put("type", r.field("type"));
            ridersByPhone.get(r.rider).favorites.add(favoriteFrom(favorite, r));
            return new Response(200, "");
        });
        route("PUT", "/api/v1/favorites/{id}", r -> ridersByPhone.get(r.rider).favorites.stream().filter(f -> f.get("id").equals(r.pathParams.get("id")))
                .findFirst().map(f -> { favoriteFrom(f, r); return new Response(200, ""); }).orElse(error(404, "no such favourite")));
        route("DELETE", "/api/v1/favorites/{id}", r -> ridersByPhone.get(r.rider).favorites.removeIf(f -> f.get("id").equals(r.pathParams.get("id")))
                ? new Response(200, "") : error(404, "no such favourite"));
        // Paying is a payment service's work, which can't be had here: a charge of a known card ends unpaid
        route("POST", "/api/v1/payments/pay-debt", r -> {
            String cardId = String.valueOf(r.field("payment_method_id"));
            if (cards(r.rider).stream().noneMatch(c -> cardId.equals(c.get("id")))) {
                return error(404, "no such card");
            }
            return apiError(400, 4220, "the card was not charged");
        });
        route("POST", "/api/v1/donations", r -> {
            String cardId = String.valueOf(r.field("payment_method_id"));
            if (cards(r.rider).stream().noneMatch(c -> cardId.equals(c.get("id")))) {
                return error(404, "no such card");
            }
            ridersByPhone.get(r.rider).donations.add(Map.of("amount", Integer.parseInt(r.field("amount")), "currency", r.field("currency"), "payment_method_id", cardId, "paid", false));
            return apiError(400, 4220, "the card was not charged");
        });
        // Api: the rider's rating of a support answer
        route("PUT", "/api/v1/agent-quality-feedbacks/{uid}", r -> {
            JsonObject feedback = r.json();
            if (!feedback.has("rating") || feedback.get("rating").getAsInt() < 1 || feedback.get("rating").getAsInt() > 5) {
                return error(400, "rating must be 1 to 5");
            }
            supportFeedbacks.put(r.pathParams.get("uid"), GSON.fromJson(feedback, Map.class));
            return new Response(200, "");
        });
        // OrdersApi
        route("GET", "/api/v2/orders-history", r -> {
            List<Map<String, Object>> all = new ArrayList<>(orders(r.rider));
            // The cursor is the page the previous answer gave as next (the app's first request sends -1 or page 1).
            int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("cursor", "-1")));
            int limit = Integer.parseInt(r.query.getOrDefault("limit", "20"));
            int from = Math.min(all.size(), (page - 1) * limit);
            int to = Math.min(all.size(), from + limit);
            Map<String, Object> body = new HashMap<>();
            body.put("items", all.subList(from, to));
            body.put("total", all.size());
            body.put("completed", all.stream().filter(o -> "completed".equals(o.get("status"))).count());
            body.put("canceled", all.stream().filter(o -> "canceled".equals(o.get("status"))).count());
            body.put("next_cursor", to < all.size() ? page + 1 : 0);
            body.put("has_more_items", to < all.size());
            return new Response(200, body);
        });
        // Api (the rider's notifications, of one type: Order or Bulk)
        route("GET", "/api/v1/notifications", r -> {
            List<Map<String, Object>> all = new ArrayList<>(notifications(r.rider));
            all.removeIf(n -> !String.valueOf(n.get("type")).equalsIgnoreCase(r.query.get("type")));
            int size = Integer.parseInt(r.query.getOrDefault("pageSize", "50"));
            int from = Math.min(all.size(), (Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1"))) - 1) * size);
            int to = Math.min(all.size(), from + size);
            return new Response(200, Map.of("has_more_items", to < all.size(), "items", all.subList(from, to)));
        });
        // OrdersApi: the notifications about one of the rider's orders, newest first
        route("GET", "/api/v1/orders/{uid}/notifications", r -> new Response(200, notifications(r.rider).stream()
                .filter(n -> r.pathParams.get("uid").equals(n.get("order_id"))).collect(java.util.stream.Collectors.toList())));
        route("DELETE", "/api/v1/orders-history/{uid}", r -> {
            String uid = r.pathParams.get("uid");
            return orders(r.rider).removeIf(o -> uid.equals(o.get("id"))) ? new Response(200, "") : error(404, "no such order");
        });
        route("POST", "/api/v1/orders/{uid}/send-report", r -> {
            String uid = r.pathParams.get("uid");
            if (orders(r.rider).stream().noneMatch(o -> uid.equals(o.get("id")))) {
                return error(404, "no such order");
            }
            reportOutbox.put(String.valueOf(r.query.get("email")), uid);
            return new Response(200, "");
        });
        // OrdersApi: the rider's rating of a past order's (or delivered parcel's) driver and the comment on the trip, kept on the order;
        // one star blacklists the driver where the rider's city has the blacklist on
        route("POST", "/api/v1/orders/{uid}/feedbacks", r -> {
            String uid = r.pathParams.get("uid");
            JsonObject feedback = r.json();
            int rating = feedback.has("rating") ? feedback.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                return error(400, "rating must be 1 to 5");
            }
            Map<String, Object> order = java.util.stream.Stream.concat(orders(r.rider).stream(), ridersByPhone.get(r.rider).pastDeliveries.stream())
                    .filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            if (order == null) {
                return error(404, "no such order");
            }
            order.put("rating", rating);
            order.put("comment", feedback.has("comment") ? feedback.get("comment").getAsString() : "");
            Map<?, ?> driver = (Map<?, ?>) order.get("driver");
            if (rating == 1 && driver != null && citySettings(ridersByPhone.get(r.rider).cityId).driverBlacklistEnabled) {
                denyDriver(r.rider, uid, (String) driver.get("id"), (String) driver.get("name"), (String) ((Map<?, ?>) order.get("vehicle")).get("license_plate"));
            }
            return new Response(200, "");
        });
        // OrdersApi: a driver's feedbacks: the ratings and comments that riders gave the trips this driver served, newest first
        route("GET", "/api/v1/drivers/{driverUID}/feedbacks", r -> {
            String driverId = r.pathParams.get("driverUID");
            List<Map<String, Object>> items = new ArrayList<>();
            ordersByPhone.forEach((phone, orders) -> new ArrayList<>(orders).stream()
                    .filter(o -> o.get("driver") != null && driverId.equals(((Map<?, ?>) o.get("driver")).get("id")) && ((Number) o.get("rating")).intValue() > 0)
                    .forEach(o -> items.add(Map.of("id", items.size() + 1, "order_uid", o.get("id"), "client_name", ridersByPhone.get(phone).name,
                            "comment", o.get("comment"), "rating", o.get("rating"), "editable", phone.equals(r.rider), "created_at", o.get("created_at")))));
            items.sort((a, b) -> Long.compare(((Number) b.get("created_at")).longValue(), ((Number) a.get("created_at")).longValue()));
            return new Response(200, Map.of("items", items, "has_more_items", false));
        });
        // OrdersApi: a tip for a past order's driver, asked of the rider's card and kept on the order; a charge ends unpaid
        route("POST", "/api/v1/orders/{uid}/tips", r -> {
            String uid = r.pathParams.get("uid");
            String cardId = String.valueOf(r.field("payment_method_id"));
            Map<String, Object> order = orders(r.rider).stream().filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            if (order == null || cards(r.rider).stream().noneMatch(c -> cardId.equals(c.get("id")))) {
                return error(404, "no such order or card");
            }
            order.put("tips", Map.of("tips_amount", Integer.parseInt(r.field("tips_amount")), "payment_method_id", cardId, "paid", false));
            return apiError(400, 4220, "the card was not charged");
        });
        // OrdersApi: the traffic on an order's route: the route's time at 30 km/h (as the fare estimate takes it); no traffic jams are known here
        route("GET", "/api/v1/orders/{uid}/traffic", r -> {
            String uid = r.pathParams.get("uid").replace("-", "");
            Map<String, Object> order = orders(r.rider).stream().filter(o -> uid.equals(((String) o.get("id")).replace("-", ""))).findFirst().orElse(null);
            if (order == null) {
                return error(404, "no such order");
            }
            double meters = routeMeters(GSON.toJsonTree(((Map<?, ?>) order.get("route")).get("points")).getAsJsonArray());
            return new Response(200, Map.of("route_time", Math.round(meters / 1000 / 30 * 3600), "route_traffic_level", 0, "region_traffic_level", 0));
        });
        route("GET", "/api/v1/orders/{uid}", r -> {
            String uid = r.pathParams.get("uid");
            return orders(r.rider).stream().filter(o -> uid.equals(o.get("id"))).findFirst()
                    .map(o -> new Response(200, o)).orElseGet(() -> error(404, "no such order"));
        });
        // ChatApi: the chat of a rider's active order with its driver
        route("POST", "/api/v1/orders/{uid}/chats/{driverId}", r -> {
            if (activeOrderWith(r.rider, r.pathParams.get("uid"), r.pathParams.get("driverId")) == null) {
                return error(404, "no such active order with this driver");
            }
            chat(r.pathParams.get("uid"));
            return new Response(200, "");
        });
        route("POST", "/api/v1/orders/{uid}/chats/{driverId}/messages", r -> {
            if (activeOrderWith(r.rider, r.pathParams.get("uid"), r.pathParams.get("driverId")) == null) {
                return error(404, "no such active order with this driver");
            }
            addChatMessage(r.pathParams.get("uid"), ridersByPhone.get(r.rider).uid, r.field("random_id"), r.field("message"));
            return new Response(200, "");
        });
        route("PUT", "/api/v1/orders/{uid}/chats/{driverId}/messages", r -> {
            for (JsonElement item : r.json().getAsJsonArray("items")) {
                JsonObject change = item.getAsJsonObject();
                chat(r.pathParams.get("uid")).stream().filter(m -> !change.get("id").isJsonNull() && m.get("id").equals(change.get("id").getAsInt()))
                        .forEach(m -> m.put("status", change.get("status").getAsString()));
            }
            return new Response(200, "");
        });
        route("GET", "/api/v1/orders/{uid}/chats/{driverId}/messages", r -> {
            List<Map<String, Object>> all = new ArrayList<>(chat(r.pathParams.get("uid")));
            int from = Math.min(all.size(), Integer.parseInt(r.query.getOrDefault("page", "0")));
            int to = Math.min(all.size(), from + Integer.parseInt(r.query.getOrDefault("limit", "50")));
            return new Response(200, Map.of("items", all.subList(from, to), "has_more", to < all.size()));
        });
        route("GET", "/api/v1/orders/{uid}/chats/{driverId}/unread", r -> new Response(200, Map.of("has_unread_messages",
                chat(r.pathParams.get("uid")).stream().anyMatch(m -> r.pathParams.get("driverId").equals(m.get("sender_id")) && !"read".equals(m.get("status"))))));
        // TicketsApi: a support ticket (an accident, things lost in a trip, a missed address), kept for the rider
        route("POST", "/api/v1/tickets", r -> {
            if (r.field("ticket_type") == null || r.field("ticket_reason") == null) {
                return error(400, "ticket_type and ticket_reason are required");
            }
            tickets(r.rider).add(GSON.fromJson(r.json(), Map.class));
            return new Response(200, "");
        });
        // NotificationsApi: the registration service subscribes this device's push token for the signed-in rider
        route("POST", "/api/v1/notifications/subscribe", r -> {
            ridersByPhone.get(r.rider).pushDevices.put(r.field("token"), r.field("device"));
            return new Response(200, "");
        });
        // NotificationsApi: signing out unsubscribes the device's push token from the rider
        route("POST", "/api/v1/notifications/unsubscribe", r -> {
            ridersByPhone.get(r.rider).pushDevices.remove(String.valueOf(r.field("token")));
            return new Response(200, "");
        });
        // ua.com.evrivel.analytics.api.Api: the analytics sender's event batches (its URL is this stand-in's, with a trailing slash)
        openRoute("POST", "/api/v1/events/_bulk", r -> {
            JsonParser.parseString(r.body).getAsJsonArray().forEach(e -> analyticsEvents.add(e.getAsJsonObject()));
            return new Response(200, "");
        });
        // AddressesApi: the address search (the places whose name holds the query, in the city asked or the rider's) and a place's details
        route("GET", "/api/v1/addresses/autocomplete", r -> {
            String query = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            // The province is a city's code; without it, the rider's city.
            Object city = cityList.stream().filter(c -> c.get("code").equals(r.query.get("province"))).findFirst()
                    .map(c -> c.get("id")).orElse(ridersByPhone.get(r.rider).cityId);
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map<String, Object> place : places) {
                if (details.size() < Integer.parseInt(r.query.getOrDefault("count", "20")) && place.get("city_id").equals(city)
                        && place.get("name").toString().toLowerCase(Locale.ROOT).contains(query)) {
                    details.add(Map.of("id", place.get("id"), "name", place.get("name"), "original_name", place.get("name"),
                            "additional_info", place.get("description")));
                }
            }
            return new Response(200, Map.of("details", details, "source_type", "Evrivel"));
        });
        // The map's pickup: the places within 100 m of the point, nearest first (the app asks for 50 m, a
        // geocoder's answer rounds to the nearest house)
        route("GET", "/api/v1/addresses/nearest", r -> {
            double lat = Double.parseDouble(r.query.get("lat"));
            double lng = Double.parseDouble(r.query.get("lng"));
            java.util.function.ToDoubleFunction<Map<String, Object>> away = p -> {
                Map<?, ?> at = (Map<?, ?>) p.get("centroid");
                return Math.hypot(((Double) at.get("lat") - lat) * 111_000, ((Double) at.get("lng") - lng) * 111_000 * Math.cos(Math.toRadians(lat)));
            };
            List<Map<String, Object>> details = places.stream().filter(p -> away.applyAsDouble(p) <= 100)
                    .sorted(java.util.Comparator.comparingDouble(away)).collect(java.util.stream.Collectors.toList());
            return new Response(200, Map.of("details", details, "source_type", "Evrivel", "pickup_recommendations", List.of()));
        });
        route("GET", "/api/v1/addresses/recent", r -> new Response(200, Map.of("routes", orders(r.rider).stream()
                .limit(Integer.parseInt(r.query.getOrDefault("size", "10"))).map(o -> o.get("route")).collect(java.util.stream.Collectors.toList()))));
        route("GET", "/api/v1/addresses/{addressId}", r -> places.stream().filter(p -> p.get("id").equals(r.pathParams.get("addressId")))
                .findFirst().map(p -> new Response(200, Map.of("detail", p, "source_type", "Evrivel"))).orElse(error(404, "no such place")));
        // Api: the rider's favourite addresses
        route("GET", "/api/v1/favorites", r -> new Response(200, ridersByPhone.get(r.rider).favorites));
        // OrdersApi: the products, their fare estimates, and ordering and cancelling a ride
        route("GET", "/api/v1/tariffs", r -> new Response(200, Map.of("products", products)));
        route("POST", "/api/v1/fare-estimate", r -> {
            JsonObject request = r.json();
            double meters = routeMeters(request.getAsJsonObject("route").getAsJsonArray("points"));
            long seconds = Math.round(meters / 1000 / 30 * 3600);
            JsonObject selected = request.has("selected_options") && request.get("selected_options").isJsonObject()
                    ? request.getAsJsonObject("selected_options") : null;
            List<Map<String, Object>> fares = new ArrayList<>();
            for (Map<String, Object> product : products) {
                Map<?, ?> tariff = (Map<?, ?>) product.get("tariff");
                float cost = Math.max((Float) tariff.get("cost_min"), (float) (meters / 1000 * (Float) tariff.get("cost_per_distance")
                        + seconds / 60.0 * (Float) tariff.get("cost_per_minute")));
                // The most a rider may offer: the same route at the suburban rate.
                float high = Math.max((Float) tariff.get("cost_min"), (float) (meters / 1000 * (Float) tariff.get("suburban_cost_per_distance")
                        + seconds / 60.0 * (Float) tariff.get("cost_per_minute")));
                boolean chosen = selected != null && product.get("product_id").equals(selected.get("product_type").getAsString());
                Map<String, Object> fare = new HashMap<>();
                fare.put("available", true);
                fare.put("availability", Map.of("available", true));
                fare.put("initial_extra_cost", 0);
                fare.put("extra", chosen ? selected.get("extra_cost").getAsFloat() : 0);
                fare.put("low", Math.round(cost));
                fare.put("high", Math.round(high));
                fare.put("multiplier", 1);
                fare.put("product_type", product.get("product_id"));
                fare.put("currency", tariff.get("currency"));
                fare.put("currency_symbol", tariff.get("currency_symbol"));
                fares.add(fare);
            }
            // The app names the estimate (fare_id) and orders by that name.
            String fareId = request.has("fare_id") && !request.get("fare_id").isJsonNull()
                    ? request.get("fare_id").getAsString() : UUID.randomUUID().toString();
            fareEstimates.put(fareId, fares);
            fareRoutes.put(fareId, request.getAsJsonObject("route").getAsJsonArray("points"));
            Map<String, Object> route = new HashMap<>();
            route.put("legs", List.of());
            route.put("distance_meters", meters);
            route.put("duration_seconds", seconds);
            Map<String, Object> body = new HashMap<>();
            body.put("fare_id", fareId);
            body.put("product_fares", fares);
            body.put("route", route);
            body.put("currency", "UAH");
            body.put("currency_symbol", "\u20b4");
            return new Response(200, body);
        });
        route("POST", "/api/v1/orders", r -> {
            JsonObject request = r.json();
            List<Map<String, Object>> fares = fareEstimates.get(r.field("fare_id"));
            String productType = r.field("product_type");
            Map<String, Object> fare = fares == null ? null
                    : fares.stream().filter(f -> f.get("product_type").equals(productType)).findFirst().orElse(null);
            if (fare == null) {
                return apiError(400, 4241, "no fare estimate for this product");
            }
            Rider rider = ridersByPhone.get(r.rider);
            long now = System.currentTimeMillis() / 1000;
            float extra = ((Number) fare.get("extra")).floatValue();
            Map<String, Object> cost = new HashMap<>();
            cost.put("cost", ((Number) fare.get("low")).floatValue() + extra);
            cost.put("cost_high", fare.get("high"));
            cost.put("cost_low", fare.get("low"));
            cost.put("cost_multiplier", fare.get("multiplier"));
            cost.put("extra_cost", extra);
            cost.put("distance", 0);
            cost.put("currency", fare.get("currency"));
            cost.put("currency_symbol", fare.get("currency_symbol"));
            Map<String, Object> order = new HashMap<>();
            order.put("id", UUID.randomUUID().toString());
            order.put("status", "processing");
            order.put("created_at", now);
            order.put("pickup_time", now);
            order.put("expiry_age", 600);
            order.put("expires_at", now + 600);
            order.put("created_by", Map.of("id", rider.uid, "name", rider.name, "phone", rider.phone));
            order.put("riders", List.of(Map.of("id", rider.uid, "name", rider.name, "phone", rider.phone)));
            order.put("product_type", productType);
            order.put("product_conditions", GSON.fromJson(request.get("product_conditions"), List.class));
            order.put("payment_method", Map.of("payment_type", "cash", "id", r.field("payment_method_id")));
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonElement point : fareRoutes.get(r.field("fare_id"))) {
                JsonObject at = point.getAsJsonObject();
                points.add(Map.of("address_name", at.get("name").getAsString(), "lat", at.get("lat").getAsDouble(), "lng", at.get("lng").getAsDouble()));
            }
            order.put("route", Map.of("entrance", request.has("entrance") && !request.get("entrance").isJsonNull()
                    ? request.get("entrance").getAsInt() : 0, "comment", r.field("comment"), "points", points));
            order.put("cost", cost);
            order.put("idle", Map.of("time", 0, "cost", 0, "is_active", false));
            order.put("rating", 0);
            // A new order is active until it ends, and the orders history holds it from the start.
            rider.activeOrders.add(order);
            orders(r.rider).add(0, order);
            return new Response(200, order);
        });
        // OrdersApi: the rider changes the active order's payment method to one of the rider's own, or its price (the extra cost over the low bound)
        route("PUT", "/api/v1/orders/{uid}", r -> {
            String uid = r.pathParams.get("uid");
            Map<String, Object> order = ridersByPhone.get(r.rider).activeOrders.stream().filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            String methodId = r.field("payment_method_id");
            Map<String, Object> method = CASH_ID.equals(methodId) ? Map.of("payment_type", "cash", "id", CASH_ID)
                    : cards(r.rider).stream().filter(c -> c.get("id").equals(methodId)).findFirst().orElse(null);
            if (order == null || methodId != null && method == null) {
                return error(404, order == null ? "no such active order" : "no such payment method");
            }
            if (method != null) {
                order.put("payment_method", Map.of("payment_type", method.get("payment_type"), "id", methodId));
            }
            if (r.field("extra_cost") != null) {
                @SuppressWarnings("unchecked") Map<String, Object> cost = (Map<String, Object>) order.get("cost");
                float extra = Float.parseFloat(r.field("extra_cost"));
                cost.put("extra_cost", extra);
                cost.put("cost", ((Number) cost.get("cost_low")).floatValue() + extra);
            }
            return new Response(200, order);
        });
        // OrdersApi: a change of the active order (a new route or ride conditions) priced under the app's fare_id, and the priced change applied
        route("POST", "/api/v1/orders/{uid}/estimates", r -> {
            String uid = r.pathParams.get("uid");
            Map<String, Object> order = ridersByPhone.get(r.rider).activeOrders.stream().filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            if (order == null) {
                return error(404, "no such active order");
            }
            JsonObject request = r.json();
            Map<String, Object> change = new HashMap<>(Map.of("order", uid));
            float cost = ((Number) ((Map<?, ?>) order.get("cost")).get("cost")).floatValue();
            if (request.has("order_route") && request.get("order_route").isJsonObject()) {
                com.google.gson.JsonArray points = request.getAsJsonObject("order_route").getAsJsonArray("points");
                Map<?, ?> tariff = (Map<?, ?>) products.stream().filter(p -> p.get("product_id").equals(order.get("product_type"))).findFirst().orElseThrow().get("tariff");
                double km = routeMeters(points) / 1000;
                // The new route at the order's tariff, at 30 km/h as the fare estimate counts it.
                cost = Math.round(Math.max((Float) tariff.get("cost_min"), (float) (km * (Float) tariff.get("cost_per_distance") + km / 30 * 60 * (Float) tariff.get("cost_per_minute"))));
                change.put("points", points);
            }
            if (request.has("ride_conditions") && request.get("ride_conditions").isJsonArray()) {
                change.put("ride_conditions", GSON.fromJson(request.get("ride_conditions"), List.class));
            }
            change.put("cost", cost);
            String fareId = request.get("fare_id").getAsString();
            orderChanges.put(fareId, change);
            return new Response(200, Map.of("fare_id", fareId, "order_cost_info",
                    Map.of("cost", cost, "currency_code", "UAH", "currency_symbol", "\u20b4", "product_type", order.get("product_type"))));
        });
        route("POST", "/api/v1/orders/{uid}/apply-changes", r -> {
            String uid = r.pathParams.get("uid");
            Map<String, Object> order = ridersByPhone.get(r.rider).activeOrders.stream().filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            Map<String, Object> change = orderChanges.get(String.valueOf(r.field("fare_id")));
            if (order == null || change == null || !uid.equals(change.get("order"))) {
                return error(404, order == null ? "no such active order" : "no such change of this order priced");
            }
            orderChanges.remove(r.field("fare_id"));
            if (change.containsKey("points")) {
                List<Map<String, Object>> points = new ArrayList<>();
                for (JsonElement point : (com.google.gson.JsonArray) change.get("points")) {
                    JsonObject at = point.getAsJsonObject();
                    points.add(Map.of("address_name", at.get("name").getAsString(), "lat", at.get("lat").getAsDouble(), "lng", at.get("lng").getAsDouble()));
                }
                @SuppressWarnings("unchecked") Map<String, Object> route = new HashMap<>((Map<String, Object>) order.get("route"));
                route.put("points", points);
                order.put("route", route);
            }
            if (change.containsKey("ride_conditions")) {
                order.put("ride_conditions", change.get("ride_conditions"));
            }
            // The payment method the change is paid with: one of the rider's own cards
            JsonElement method = r.json().has("payment_method") ? r.json().getAsJsonObject("payment_method").get("id") : null;
            cards(r.rider).stream().filter(c -> method != null && !method.isJsonNull() && c.get("id").equals(method.getAsString())).findFirst()
                    .ifPresent(card -> order.put("payment_method", Map.of("payment_type", card.get("payment_type"), "id", card.get("id"))));
            @SuppressWarnings("unchecked") Map<String, Object> cost = new HashMap<>((Map<String, Object>) order.get("cost"));
            cost.put("cost", change.get("cost"));
            order.put("cost", cost);
            return new Response(200, "");
        });
        route("DELETE", "/api/v1/orders/{uid}", r -> {
            String uid = r.pathParams.get("uid");
            Map<String, Object> order = orders(r.rider).stream().filter(o -> uid.equals(o.get("id"))).findFirst().orElse(null);
            if (order == null) {
                return error(404, "no such order");
            }
            ridersByPhone.get(r.rider).activeOrders.remove(order);
            order.put("status", "canceled");
            order.put("cancel_reason", r.field("reason"));
            return new Response(200, Map.of("status", "canceled", "cancel_reason", r.field("reason")));
        });
    }

    /** The routes the main screen calls at its start, from what the rider has (nothing until a job adds it). */
    private void mainScreenRoutes() {
        // OrdersApi: the rider's active orders
        route("GET", "/api/v1/orders", r -> new Response(200, ridersByPhone.get(r.rider).activeOrders));
        // DeliveryApi: the rider's delivery orders that are not finished yet
        route("GET", "/api/v1/delivery-orders/active", r -> new Response(200, Map.of("items", ridersByPhone.get(r.rider).activeDeliveries)));
        // DeliveryApi: a delivery's fare estimate (the crow-flies length from pick-up to drop-off at the delivery rate: 9 UAH a km, 50 at
        // least), ordering it by that estimate (the order searches a courier, as the active list shows it) and one delivery order
        route("POST", "/api/v1/delivery-orders/fare-estimates", r -> {
            JsonObject request = r.json();
            com.google.gson.JsonArray points = new com.google.gson.JsonArray();
            for (String point : List.of("pickup_point", "dropoff_point")) {
                JsonObject at = request.getAsJsonObject(point);
                JsonObject latLng = new JsonObject();
                latLng.add("lat", at.get("latitude"));
                latLng.add("lng", at.get("longitude"));
                points.add(latLng);
            }
            double meters = routeMeters(points);
            int recommended = Math.max(50, (int) Math.round(meters / 1000 * 9));
            String fareId = UUID.randomUUID().toString();
            deliveryFares.put(fareId, request);
            Map<String, Object> body = new HashMap<>();
            body.put("fare_id", fareId);
            body.put("currency", "UAH");
            body.put("currency_symbol", "\u20b4");
            body.put("cost", Map.of("minimum", recommended, "recommended", recommended, "maximum", recommended * 2, "surge_multiplier", 1.0));
            body.put("route", Map.of("distance", Map.of("city", Math.round(meters), "suburban", 0),
                    "duration_seconds", Math.round(meters / 1000 / 30 * 3600), "overview_polyline", ""));
            return new Response(200, body);
        });
        route("PUT", "/api/v1/delivery-orders", r -> {
            JsonObject request = r.json();
            JsonObject fare = deliveryFares.get(r.field("fare_id"));
            if (fare == null) {
                return apiError(400, 4241, "no fare estimate for this delivery");
            }
            Rider rider = ridersByPhone.get(r.rider);
            Map<String, Object> waypoints = new HashMap<>();
            for (String point : List.of("pickup", "dropoff")) {
                waypoints.put(point, GSON.fromJson(fare.get(point + "_point"), Map.class));
            }
            waypoints.put("intermediate", List.of());
            Map<String, Object> order = new HashMap<>();
            order.put("id", UUID.randomUUID().toString());
            order.put("status", "processing");
            order.put("sender", GSON.fromJson(request.get("sender"), Map.class));
            order.put("receiver", GSON.fromJson(request.get("recipient"), Map.class));
            order.put("creator", Map.of("id", rider.uid, "name", rider.name, "phone", rider.phone));
            order.put("route", Map.of("points", waypoints, "overview_polyline", "", "distance", Map.of("city", 0, "suburban", 0)));
            order.put("payment", Map.of("cost", request.get("agreed_cost").getAsFloat(), "currency", "UAH", "currency_symbol", "\u20b4",
                    "payment_method", GSON.fromJson(request.get("payment_method"), Map.class)));
            order.put("comment", String.valueOf(r.field("comment")));
            order.put("times", Map.of("creation", System.currentTimeMillis() / 1000));
            rider.activeDeliveries.add(order);
            return new Response(200, "");
        });
        route("GET", "/api/v1/delivery-orders/{uid}", r -> java.util.stream.Stream.concat(ridersByPhone.get(r.rider).activeDeliveries.stream(),
                ridersByPhone.get(r.rider).pastDeliveries.stream())
                .filter(o -> o.get("id").toString().replace("-", "").equals(r.pathParams.get("uid").replace("-", ""))).findFirst()
                .map(o -> new Response(200, o)).orElse(error(404, "no such delivery order")));
    }

    private Response signIn(Request r) {
        String grant = r.field("grant_type");
        String phone;
        if ("refresh_token".equals(grant)) {
            phone = refreshTokens.remove(String.valueOf(r.field("refresh_token")));
            if (phone == null) {
                return error(400, "invalid_grant");
            }
        } else {
            String login = r.field("username");
            String password = r.field("password");
            Rider rider = riderByLogin(login);
            boolean codeMatches = password != null && password.equals(outbox.get(login));
            boolean passwordMatches = rider != null && rider.password != null && rider.password.equals(password);
            if (rider == null && codeMatches) {
                // The code is right but no rider has this phone yet: the app offers registration.
                return apiError(404, 4405, "no rider with this phone");
            }
            if (rider == null || !(codeMatches || passwordMatches)) {
                return error(400, "invalid_grant");
            }
            if (codeMatches) {
                outbox.remove(login);
            }
            phone = rider.phone;
        }
        return new Response(200, issueToken(phone, r.field("client_id")));
    }

    /** Creates a session for the rider with this phone (creating the rider), as sign-in does. */
    public Map<String, Object> issueToken(String phone, String clientId) {
        Rider rider = ridersByPhone.computeIfAbsent(phone, Rider::new);
        String access = jwt(rider);
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, phone);
        refreshTokens.put(refresh, phone);
        long now = System.currentTimeMillis();
        int expiresIn = 24 * 3600;
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        Map<String, Object> token = new HashMap<>();
        token.put("access_token", access);
        token.put("token_type", "bearer");
        token.put("refresh_token", refresh);
        token.put("client_id", clientId == null ? "" : clientId);
        token.put("expires_in", expiresIn);
        token.put("expires", format.format(new Date(now + expiresIn * 1000L)));
        token.put("issued", format.format(new Date(now)));
        token.put("app_uid", rider.uid);
        token.put("is_corporate", false);
        return token;
    }

    /**
     * The access token as the app reads it, a JWT: its body carries the rider's app_uid under
     * "properties" (no role claim: a personal account), signed with HMAC-SHA256 by this stand-in's key.
     */
    private String jwt(Rider rider) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> body = new HashMap<>();
        body.put("sub", rider.uid);
        body.put("jti", UUID.randomUUID().toString());
        body.put("iat", now);
        body.put("exp", now + 24 * 3600);
        body.put("properties", Map.of("app_uid", rider.uid));
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendCode(String phone) {
        outbox.put(phone, newCode());
    }

    private static String newCode() {
        return String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /** The last sign-in code sent to this phone: what the rider would read in the SMS. */
    public String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** The rider's order denials (the drivers the rider has blacklisted), newest first. */
    public List<Map<String, Object>> denials(String phone) {
        return denialsByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Blacklists a driver for the rider with this phone, as the rider's one-star rating of an
     * order that this driver served (in a city with the blacklist on) does.
     */
    public void denyDriver(String phone, String orderId, String driverId, String driverName, String licensePlate) {
        Map<String, Object> driver = new HashMap<>();
        driver.put("id", driverId);
        driver.put("name", driverName);
        driver.put("rating", 5.0);
        driver.put("completed_orders", 0);
        driver.put("disability_type", "");
        driver.put("registered_at", System.currentTimeMillis() / 1000);
        Map<String, Object> denial = new HashMap<>();
        denial.put("order_id", orderId);
        denial.put("driver", driver);
        denial.put("vehicle", Map.of("license_plate", licensePlate));
        denial.put("product_type", "standard");
        denials(phone).add(0, denial);
    }

    /** The rider's bound cards, as the payment methods list shows them. */
    public List<Map<String, Object>> cards(String phone) {
        return cardsByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The promo codes the rider has applied. */
    public List<Map<String, Object>> promoCodes(String phone) {
        return promoCodesByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Whether no campaign and no rider's invite holds this code. */
    private boolean isCodeFree(String code) {
        String upper = code.toUpperCase(Locale.ROOT);
        return !promoCampaigns.containsKey(upper) && ridersByPhone.values().stream().noneMatch(rider -> upper.equals(rider.inviteCode));
    }

    /** Starts a campaign whose code takes this percent off a ride (a host's set-up): riders can apply it. */
    public void addPromoCampaign(String code, String campaignName, int percent) {
        Map<String, Object> discount = new HashMap<>();
        discount.put("amount", percent);
        discount.put("unit", "percent");
        discount.put("currency", "UAH");
        discount.put("currency_symbol", "\u20b4");
        Map<String, Object> campaign = new HashMap<>();
        campaign.put("code", code.toUpperCase(Locale.ROOT));
        campaign.put("campaign_name", campaignName);
        campaign.put("number_of_applies_left", 1);
        campaign.put("discount", discount);
        promoCampaigns.put(code.toUpperCase(Locale.ROOT), campaign);
    }

    /** A favourite address as GET /api/v1/favorites answers it, from what the rider sent. */
    private static Map<String, Object> favoriteFrom(Map<String, Object> favorite, Request r) {
        JsonObject sent = r.json();
        Map<String, Object> point = new HashMap<>();
        point.put("address_name", r.field("address_name"));
        point.put("entrance", r.field("entrance"));
        point.put("house_number", r.field("house_number"));
        point.put("point", Map.of("lat", sent.get("latitude").getAsDouble(), "lng", sent.get("longitude").getAsDouble()));
        point.put("source_type", r.field("source_type"));
        favorite.put("name", r.field("name"));
        favorite.put("comment", r.field("comment"));
        favorite.put("address_point", point);
        return favorite;
    }

    /** Publishes a piece of promo content (what's new) of this priority (the app shows the lowest first) to every rider; returns its id. */
    public String addPromoContent(String title, String text, int priority) {
        Map<String, Object> promo = new HashMap<>();
        String id = UUID.randomUUID().toString();
        promo.put("id", id);
        promo.put("content_type", "news");
        promo.put("title", title);
        promo.put("text", text);
        promo.put("img_id", UUID.randomUUID().toString());
        promo.put("permalink", "promo_content/" + id);
        promo.put("priority", priority);
        promoContents.add(promo);
        return id;
    }

    /** Publishes a story of one image whose button (its link) has this title and url to every rider; returns its id. */
    public String addStory(String name, String imageUrl, String linkTitle, String linkUrl) {
        String id = UUID.randomUUID().toString();
        Map<String, Object> image = new HashMap<>(Map.of("url", imageUrl));
        if (linkUrl != null) {
            image.put("link", Map.of("title", linkTitle, "url", linkUrl));
        }
        stories.add(Map.of("id", id, "name", name, "image_urls", List.of(imageUrl), "images", List.of(image)));
        return id;
    }

    /** The rider's totals of a year (GET /api/v1/rider-totals): the orders completed that year, their kilometres and the longest. */
    private Map<String, Object> riderTotals(String phone, int year) {
        Map<String, Object> totals = new HashMap<>();
        int count = 0;
        long meters = 0;
        Map<String, Object> longest = null;
        double longestMeters = -1;
        for (Map<String, Object> order : orders(phone)) {
            java.util.Calendar at = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            at.setTimeInMillis(((Number) order.get("created_at")).longValue() * 1000);
            if (!"completed".equals(order.get("status")) || at.get(java.util.Calendar.YEAR) != year) {
                continue;
            }
            double length = routeMeters(GSON.toJsonTree(((Map<?, ?>) order.get("route")).get("points")).getAsJsonArray());
            count++;
            meters += Math.round(length);
            if (length > longestMeters) {
                longestMeters = length;
                longest = Map.of("order_id", order.get("id"), "distance", (int) Math.round(length / 1000));
            }
        }
        totals.put("completed_count", count);
        totals.put("total_distance", (int) Math.round(meters / 1000.0));
        totals.put("longest_order", longest);
        return totals;
    }

    /** The rider's rating of the support answer with this feedback id, as sent (text, rating, comment). */
    public Map<String, Object> supportFeedback(String feedbackId) {
        return supportFeedbacks.get(feedbackId);
    }

    /** A card number's Luhn check, as a card issuer's. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    /** A product (car class) the riders may order, with its tariff, in the shape the app's Product reads. */
    private void addProduct(String type, float perKm, float perMinute, float costMin) {
        Map<String, Object> tariff = new HashMap<>();
        tariff.put("cost_per_distance", perKm);
        tariff.put("suburban_cost_per_distance", perKm * 1.5f);
        tariff.put("cost_per_minute", perMinute);
        tariff.put("cost_min", costMin);
        tariff.put("distance_min", 2);
        tariff.put("currency", "UAH");
        tariff.put("currency_symbol", "\u20b4");
        // The app takes the product's name for its car class type (standard, kids ...), as it sends it back.
        products.add(Map.of("product_id", type, "name", type, "tariff", tariff));
    }

    /** The length of a route through these points ({lat, lng} each), as the crow flies between them. */
    private static double routeMeters(com.google.gson.JsonArray points) {
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            JsonObject a = points.get(i - 1).getAsJsonObject();
            JsonObject b = points.get(i).getAsJsonObject();
            double dLat = Math.toRadians(b.get("lat").getAsDouble() - a.get("lat").getAsDouble());
            double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.get("lat").getAsDouble()))
                    * Math.cos(Math.toRadians(b.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            meters += 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
        return meters;
    }

    /** A city the rider may choose, in the shape the app's City reads. */
    private void addPlace(int cityId, String street, String number, double lat, double lng) {
        Map<String, Object> place = new HashMap<>();
        place.put("id", UUID.randomUUID().toString());
        place.put("city_id", cityId);
        place.put("street", street);
        place.put("number", number);
        place.put("name", street + " " + number);
        place.put("description", cityList.stream().filter(c -> c.get("id").equals(cityId)).findFirst().map(c -> c.get("name")).orElse(""));
        place.put("centroid", Map.of("lat", lat, "lng", lng));
        place.put("is_place", false);
        place.put("is_restricted_pickup_sector", false);
        places.add(place);
    }

    private void addCity(int id, String name, String code, double lat, double lng) {
        Map<String, Object> city = new HashMap<>();
        city.put("id", id);
        city.put("name", name);
        city.put("code", code);
        city.put("time_zone", 2);
        city.put("country_code", "UA");
        city.put("currency", Map.of("code", "UAH", "symbol", "\u20b4", "precision", 1));
        city.put("location", Map.of("lat", lat, "lng", lng));
        city.put("calling_code", "+380");
        cityList.add(city);
    }

    /** The rider's profile as GET /api/v1/me answers it (UserRemote). */
    private static Map<String, Object> profile(Rider rider) {
        Map<String, Object> me = new HashMap<>();
        me.put("uid", rider.uid);
        me.put("phone", rider.phone);
        me.put("approved_phone", true);
        me.put("email", rider.email);
        me.put("first_name", rider.name);
        me.put("rating", rider.rating);
        me.put("city_id", rider.cityId);
        me.put("is_corporate", false);
        me.put("locale_id", rider.localeId);
        me.put("gender", rider.gender);
        me.put("birth_date", rider.birthDate);
        me.put("wallets", List.of(Map.of("id", rider.uid, "amount", rider.walletBalance, "currency", "UAH", "currency_symbol", "\u20b4")));
        return me;
    }

    /** The rider's orders, newest first, as the orders history holds them. */
    public List<Map<String, Object>> orders(String phone) {
        return ordersByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The order whose trip report was last sent to this e-mail: what the rider would read in the mail. */
    public String lastTripReport(String email) {
        return reportOutbox.get(email);
    }

    /** The support tickets the rider sent, oldest first, as sent (ticket_type, ticket_reason, order_id ...). */
    public List<Map<String, Object>> tickets(String phone) {
        return ticketsByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The rider's notifications, newest first. */
    public List<Map<String, Object>> notifications(String phone) {
        return notificationsByPhone.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** A notification about an order (of message_type, e.g. "car_found") sent to the rider now. */
    public void notifyAboutOrder(String phone, String orderId, String messageType, String message) {
        Map<String, Object> notification = new HashMap<>();
        notification.put("id", UUID.randomUUID().toString());
        notification.put("type", "Order");
        notification.put("order_id", orderId);
        notification.put("message_type", messageType);
        notification.put("message", message);
        notification.put("sent_at", System.currentTimeMillis() / 1000);
        notifications(phone).add(0, notification);
    }

    /**
     * A finished order ("completed" or "canceled") of the rider with this phone, from one address to
     * another at this cost, served by this driver; returns its id.
     */
    public String addPastOrder(String phone, String status, String from, String to, double cost, String driverName) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> order = new HashMap<>();
        order.put("id", UUID.randomUUID().toString().replace("-", ""));
        order.put("pickup_time", now);
        order.put("created_at", now);
        order.put("status", status);
        order.put("rating", 0);
        order.put("order_system", "ride");
        order.put("route", Map.of("entrance", 0, "comment", "", "points", List.of(
                Map.of("address_name", from, "lat", 50.45, "lng", 30.52), Map.of("address_name", to, "lat", 50.44, "lng", 30.54))));
        order.put("payment_method", Map.of("payment_type", "cash", "id", "cash"));
        order.put("cost", Map.of("cost", cost, "cost_high", cost, "cost_low", cost, "cost_multiplier", 1, "extra_cost", 0,
                "distance", 0, "currency", "UAH", "currency_symbol", "\u20b4"));
        assignDriver(order, driverName);
        Rider rider = addRider(phone);
        order.put("created_by", Map.of("id", rider.uid, "name", rider.name, "phone", phone));
        order.put("riders", List.of(Map.of("id", rider.uid, "name", rider.name, "phone", phone)));
        order.put("idle", Map.of("time", 0, "cost", 0, "is_active", false));
        order.put("expiry_age", 0);
        order.put("product_type", "standard");
        orders(phone).add(0, order);
        return (String) order.get("id");
    }

    /** An order under way (status "accepted", "arrived", "running" ...) with its driver, active for the rider. */
    public String addActiveOrder(String phone, String status, String from, String to, double cost, String driverName) {
        String id = addPastOrder(phone, status, from, to, cost, driverName);
        rider(phone).activeOrders.add(orders(phone).get(0));
        return id;
    }

    /** A driver of this name (in a white Skoda Octavia) serves the order. */
    private static void assignDriver(Map<String, Object> order, String driverName) {
        Map<String, Object> driver = new HashMap<>();
        driver.put("id", UUID.randomUUID().toString());
        driver.put("name", driverName);
        driver.put("phone", "380670000000");
        driver.put("rating", 5.0);
        driver.put("marks_count", 0);
        driver.put("disability_type", "");
        order.put("driver", driver);
        order.put("vehicle", Map.of("license_plate", "AA0000AA", "brand", "Skoda", "model", "Octavia", "color", "white",
                "comfort_level", "standard"));
    }

    /** A driver of this name accepts the rider's searching order: it is accepted and served by that driver. */
    public void acceptOrder(String phone, String orderId, String driverName) {
        Map<String, Object> order = withId(rider(phone).activeOrders, orderId);
        assignDriver(order, driverName);
        order.put("status", "accepted");
    }

    /** The driver ends the rider's active order: it is completed and no longer active. */
    public void completeOrder(String phone, String orderId) {
        Map<String, Object> order = withId(rider(phone).activeOrders, orderId);
        order.put("status", "completed");
        rider(phone).activeOrders.remove(order);
    }

    /** The driver (or the service) cancels the rider's active order for this reason ("driver", "dispatcher" ...): it is no longer active. */
    public void cancelOrder(String phone, String orderId, String reason) {
        Map<String, Object> order = withId(rider(phone).activeOrders, orderId);
        order.put("status", "canceled");
        order.put("cancel_reason", reason);
        rider(phone).activeOrders.remove(order);
    }

    /** A driver is on the road at this point, heading this way (degrees from north); returns the driver's id. */
    public String placeDriver(double lat, double lng, int bearing) {
        String id = UUID.randomUUID().toString();
        drivers.add(Map.of("id", id, "lat", lat, "lng", lng, "bearing", bearing));
        return id;
    }

    /** The order of that id in the rider's list. */
    private static Map<String, Object> withId(List<Map<String, Object>> orders, String orderId) {
        return orders.stream().filter(o -> orderId.equals(o.get("id"))).findFirst().orElseThrow();
    }

    /** A courier of this name accepts the rider's parcel, which searched a courier: the order is accepted, and the rider's hub hears it. */
    public void acceptDelivery(String phone, String orderId, String courierName) {
        Map<String, Object> order = withId(rider(phone).activeDeliveries, orderId);
        assignDriver(order, courierName);
        @SuppressWarnings("unchecked") Map<String, Object> courier = (Map<String, Object>) order.get("driver");
        courier.put("completed_orders", 0);
        order.put("vehicle", Map.of("license_plate", "AA0001AA", "make", "Renault", "model", "Kangoo", "color", "white"));
        order.put("status", "accepted");
        pushDeliveryStatus(phone, order);
    }

    /** The courier delivers the rider's parcel: the order is completed and no longer active, and the rider's hub hears it. */
    public void deliverParcel(String phone, String orderId) {
        Map<String, Object> order = withId(rider(phone).activeDeliveries, orderId);
        order.put("status", "completed");
        rider(phone).activeDeliveries.remove(order);
        rider(phone).pastDeliveries.add(order);
        pushDeliveryStatus(phone, order);
    }

    /** Whether the rider's app holds the order hub open. */
    public boolean onHub(String phone) {
        return hubsOf(phone).findAny().isPresent();
    }

    /** The rider's open connections to the order hub. */
    private java.util.stream.Stream<HubConnection> hubsOf(String phone) {
        return hubs.stream().filter(h -> h.rider.equals(phone) && h.isOpen());
    }

    /** The hub closes the rider's connections (a close message, type 7), as a server that restarts does. */
    public void closeHub(String phone) {
        hubsOf(phone).forEach(h -> {
            h.send(Map.of("type", 7));
            hubs.remove(h);
        });
    }

    /** DeliveryOrderStatusChanged to the rider's hub: the order's state, in the shape the app's order state event reads. */
    private void pushDeliveryStatus(String phone, Map<String, Object> order) {
        Map<?, ?> route = (Map<?, ?>) order.get("route");
        List<Map<String, Object>> points = new ArrayList<>();
        for (String type : List.of("pickup", "dropoff")) {
            Map<?, ?> point = (Map<?, ?>) ((Map<?, ?>) route.get("points")).get(type);
            points.add(Map.of("type", type, "address", String.valueOf(point.get("address")), "entrance", "", "comment", "",
                    "location", Map.of("latitude", point.get("latitude"), "longitude", point.get("longitude"))));
        }
        Map<String, Object> state = new HashMap<>();
        state.put("order_id", order.get("id"));
        state.put("status", order.get("status"));
        state.put("driver", order.get("driver"));
        state.put("vehicle", order.get("vehicle"));
        state.put("payment", order.get("payment"));
        state.put("route", Map.of("points", points, "distance_meters", ((Map<?, ?>) route.get("distance")).get("city"),
                "suburban_distance_meters", ((Map<?, ?>) route.get("distance")).get("suburban"), "overview_polyline", ""));
        state.put("placed_at", ((Map<?, ?>) order.get("times")).get("creation"));
        Map<String, Object> event = Map.of("order_event_type", order.get("status"), "order_state", state);
        hubsOf(phone).forEach(h -> h.send(Map.of("type", 1, "target", "DeliveryOrderStatusChanged", "arguments", List.of(event))));
    }

    /** The messages of an order's chat, oldest first (id, message, random_id, sender_id, sent_at, status). */
    public List<Map<String, Object>> chat(String orderId) {
        return chatsByOrder.computeIfAbsent(orderId.replace("-", ""), o -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The driver of the rider's active order (a ride or a parcel) writes in its chat. */
    public void driverSays(String phone, String orderId, String text) {
        Map<String, Object> order = withId(activeOrdersAndDeliveries(phone).toList(), orderId);
        addChatMessage(orderId, (String) ((Map<?, ?>) order.get("driver")).get("id"), UUID.randomUUID().toString(), text);
    }

    private void addChatMessage(String orderId, String senderId, String randomId, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("id", chat(orderId).size() + 1);
        message.put("message", text);
        message.put("random_id", randomId);
        message.put("sender_id", senderId);
        message.put("sent_at", System.currentTimeMillis() / 1000);
        message.put("status", "sent");
        chat(orderId).add(message);
    }

    /** The rider's active rides and active parcels. */
    private java.util.stream.Stream<Map<String, Object>> activeOrdersAndDeliveries(String phone) {
        return java.util.stream.Stream.concat(ridersByPhone.get(phone).activeOrders.stream(), ridersByPhone.get(phone).activeDeliveries.stream());
    }

    private Map<String, Object> activeOrderWith(String phone, String orderId, String driverId) {
        return activeOrdersAndDeliveries(phone).filter(o -> orderId.replace("-", "").equals(((String) o.get("id")).replace("-", ""))
                && driverId.replace("-", "").equals(((String) ((Map<?, ?>) o.get("driver")).get("id")).replace("-", ""))).findFirst().orElse(null);
    }

    /** The settings of the city with this id, kept from its first use. */
    public CitySettings citySettings(int cityId) {
        return cities.computeIfAbsent(cityId, id -> new CitySettings());
    }

    public Rider rider(String phone) {
        return ridersByPhone.get(phone);
    }

    /** Adds a rider with this phone, as a registration made earlier would have (a host's set-up). */
    public Rider addRider(String phone) {
        return ridersByPhone.computeIfAbsent(phone, Rider::new);
    }

    /** The rider whose phone or e-mail this login is. */
    private Rider riderByLogin(String login) {
        if (login == null || login.isEmpty()) {
            return null;
        }
        Rider rider = ridersByPhone.get(login);
        if (rider != null) {
            return rider;
        }
        for (Rider each : ridersByPhone.values()) {
            if (login.equalsIgnoreCase(each.email)) {
                return each;
            }
        }
        return null;
    }

    /** The names (event_type) of the analytics events received, in the order they came. */
    public List<String> analyticsEventNames() {
        List<String> names = new ArrayList<>();
        analyticsEvents.forEach(e -> names.add(e.get("event_type").getAsString()));
        return names;
    }

    /** An error in the app's own shape: its HTTP code, and the sub-code the screens branch on. */
    private static Response apiError(int status, int subCode, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", status);
        error.put("sub_code", subCode);
        error.put("message", message);
        return new Response(status, Map.of("code", status, "error", error));
    }

    /** An error as the app's error parser (HttpErrorConverter) reads it: {code, error: {code, message}}. */
    private static Response error(int status, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", status);
        error.put("message", message);
        return new Response(status, Map.of("code", status, "error", error));
    }

    /** A route that only a signed-in rider may call: the router answers 401 when no session is sent. */
    private void route(String method, String pattern, Handler handler) {
        addRoute(method, pattern, handler, true);
    }

    /** A route that answers without a session (registration and sign-in). */
    private void openRoute(String method, String pattern, Handler handler) {
        addRoute(method, pattern, handler, false);
    }

    private void addRoute(String method, String pattern, Handler handler, boolean signedIn) {
        Matcher m = PARAM.matcher(pattern);
        List<String> names = new ArrayList<>();
        while (m.find()) {
            names.add(m.group(1));
        }
        Pattern regex = Pattern.compile("^" + PARAM.matcher(pattern.replace(".", "\\.")).replaceAll("([^/]+)") + "/?$");
        routes.add(new Object[] {method, regex, names, handler, signedIn});
    }

    /**
     * Starts on a free loopback port, over TLS (the app's client speaks TLS 1.2 only: its connection
     * specs hold no cleartext); returns the base URL that the app is pointed at.
     */
    public String start() throws IOException {
        Server https = listen();
        // Each stand-in gets a port no earlier one had: an earlier test's app may still poll its own stand-in,
        // and with that test's session a new one on the same port answers 401, which signs the new test's rider out.
        while (!PORTS_USED.add(port(https))) {
            Server taken = https;
            https = listen();
            stop(taken);
        }
        server = https;
        return "https://127.0.0.1:" + port(server);
    }

    /** A Jetty server on a free loopback port, over TLS: the order hub's WebSocket at /signalr/orders, every other request to serve. */
    private Server listen() throws IOException {
        Server jetty = new Server();
        SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setSslContext(trustCertificate());
        ServerConnector connector = new ServerConnector(jetty, tls, new HttpConnectionFactory());
        connector.setHost(InetAddress.getLoopbackAddress().getHostAddress());
        jetty.addConnector(connector);
        WebSocketUpgradeHandler hub = WebSocketUpgradeHandler.from(jetty, container -> container.addMapping("/signalr/orders", this::openHub));
        hub.setHandler(new org.eclipse.jetty.server.Handler.Abstract() {
            @Override
            public boolean handle(org.eclipse.jetty.server.Request request, org.eclipse.jetty.server.Response response, Callback callback) throws IOException {
                serve(request, response, callback);
                return true;
            }
        });
        jetty.setHandler(hub);
        try {
            jetty.start();
        } catch (Exception e) {
            throw new IOException(e);
        }
        return jetty;
    }

    private static int port(Server jetty) {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    private static void stop(Server jetty) {
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The order hub takes a connection with a signed-in rider's access token (the app's client sends it as a bearer). */
    private Object openHub(ServerUpgradeRequest upgrade, ServerUpgradeResponse response, Callback callback) {
        String auth = upgrade.getHeaders().get("Authorization");
        String rider = auth == null ? null : sessions.get(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (rider == null) {
            org.eclipse.jetty.server.Response.writeError(upgrade, response, callback, 401);
            return null;
        }
        return new HubConnection(rider);
    }

    /**
     * A rider's connection to the order hub, in SignalR's JSON hub protocol: records of JSON that each
     * end with 0x1E; the handshake ({"protocol":"json","version":1}) is answered {}, a ping (type 6)
     * with a ping, which keeps the client's server timeout from ending the connection, and a close
     * (type 7) closes it. The hub invokes the app's handlers (type 1) as the riders' orders change.
     * Public, as Jetty calls its listener methods from outside.
     */
    public final class HubConnection extends Session.Listener.AbstractAutoDemanding {
        private final String rider;
        private boolean handshaken;

        HubConnection(String rider) {
            this.rider = rider;
        }

        @Override
        public void onWebSocketText(String text) {
            for (String record : text.split(RECORD_SEPARATOR)) {
                JsonObject message = record.isEmpty() ? null : JsonParser.parseString(record).getAsJsonObject();
                if (message == null) {
                    continue;
                }
                if (!handshaken) {
                    handshaken = "json".equals(message.get("protocol").getAsString());
                    send(handshaken ? Map.of() : Map.of("error", "the hub speaks the json protocol only"));
                    if (handshaken) {
                        hubs.add(this);
                    } else {
                        getSession().close();
                    }
                } else if (message.get("type").getAsInt() == 6) {
                    send(Map.of("type", 6));
                } else if (message.get("type").getAsInt() == 7) {
                    hubs.remove(this);
                    getSession().close();
                }
            }
        }

        synchronized void send(Object message) {
            getSession().sendText(GSON.toJson(message) + RECORD_SEPARATOR, org.eclipse.jetty.websocket.api.Callback.NOOP);
        }
    }

    /**
     * The stand-in's own certificate for 127.0.0.1, made by the JDK's keytool once in this process
     * and trusted here as a device trusts a certificate installed on it (the default trust store is
     * set to one that holds it). The host calls this before the app builds its client (a test's
     * @BeforeClass), as the app's client keeps the trust it was built with.
     */
    public static synchronized SSLContext trustCertificate() throws IOException {
        try {
            char[] password = "stand-in".toCharArray();
            String made = System.getProperty("backend.standIn.keys");
            if (made == null) {
                Path dir = Files.createTempDirectory("backend-stand-in");
                Path keys = dir.resolve("keys.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                        "-keystore", keys.toString(), "-storepass", "stand-in", "-keypass", "stand-in")
                        .redirectErrorStream(true).start();
                String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool made no certificate: " + said);
                }
                KeyStore trusted = KeyStore.getInstance("PKCS12");
                trusted.load(null, null);
                trusted.setCertificateEntry("stand-in", load(keys, password).getCertificate("stand-in"));
                Path trust = dir.resolve("trusted.p12");
                try (OutputStream out = Files.newOutputStream(trust)) {
                    trusted.store(out, password);
                }
                System.setProperty("javax.net.ssl.trustStore", trust.toString());
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
                System.setProperty("backend.standIn.keys", keys.toString());
                made = keys.toString();
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(load(Paths.get(made), password), password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(Path file, char[] password) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, password);
        }
        return store;
    }

    public void stop() {
        if (server != null) {
            // The hub closes its connections as it ends (a close message, type 7).
            hubs.stream().filter(HubConnection::isOpen).forEach(h -> h.send(Map.of("type", 7)));
            hubs.clear();
            stop(server);
        }
    }

    @SuppressWarnings("unchecked")
    // One request at a time, as the JDK's server took them.
    private synchronized void serve(org.eclipse.jetty.server.Request exchange, org.eclipse.jetty.server.Response reply, Callback callback) throws IOException {
        String body = Content.Source.asString(exchange, StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getHeaders().get("Content-Type"));
        Map<String, String> parts = contentType.startsWith("multipart/") ? multipart(body, contentType)
                : contentType.startsWith("application/x-www-form-urlencoded") ? form(body) : new HashMap<>();
        String auth = exchange.getHeaders().get("Authorization");
        String rider = auth == null ? null : sessions.get(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        String path = exchange.getHttpURI().getDecodedPath();
        Request request = new Request(exchange.getMethod(), path, form(exchange.getHttpURI().getQuery()), parts, body, rider);
        Response response = error(404, "no such endpoint: " + request.method + " " + path);
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(path);
            if (route[0].equals(request.method) && m.matches()) {
                List<String> names = (List<String>) route[2];
                for (int i = 0; i < names.size(); i++) {
                    request.pathParams.put(names.get(i), m.group(i + 1));
                }
                try {
                    response = (Boolean) route[4] && rider == null ? error(401, "unauthorized")
                            : ((Handler) route[3]).handle(request);
                } catch (RuntimeException e) {
                    response = error(400, String.valueOf(e.getMessage()));
                }
                break;
            }
        }
        if (response.status == 404 && response.body.contains("no such endpoint")) {
            // What the app asked for that no job has needed yet: the host sees it in the log.
            System.err.println("backend stand-in: no such endpoint: " + request.method + " " + path);
        }
        reply.setStatus(response.status);
        reply.getHeaders().put("Content-Type", "application/json; charset=utf-8");
        Content.Sink.write(reply, true, response.body, callback);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static Map<String, String> multipart(String body, String contentType) {
        Map<String, String> values = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return values;
        }
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String value = part.substring(split + 4);
            values.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return values;
    }
}
