/*
 * Turns a failed network call into user-facing feedback through callbacks. handle sorts the
 * throwable by type. An IOException becomes a fixed no-connection message. An HttpException has
 * its error body parsed with Gson into a ServerError, whose sub code picks a localized string. Any
 * other throwable is thrown back wrapped in OnErrorNotImplementedException. For HTTP failures the
 * callbacks run in a fixed order: the parsed ServerError first, then the unauthorised action when
 * the status is 401 or the body says so, and finally the chosen message. Both parse paths log the
 * exception through Logr.
 */
package ua.com.renritra.lib.network;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.adapter.rxjava.HttpException;

import rx.exceptions.OnErrorNotImplementedException;

import rx.functions.Action0;
import rx.functions.Action1;
import com.google.gson.Gson;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.ServerError;

/**
 * Holds no state, and all its methods are static, so any error handler can call it without an
 * instance.
 */
public class NetworkErrorHandler {

    /**
     * serverErrorCallback and messageCallback are null-checked before use, but
     * unauthorisedCallback is called without a check whenever an HTTP failure counts as
     * unauthorised, so callers must pass a real action if a 401 can occur.
     */
    public static void handle(Throwable throwable,
                              Context context,
                              Action1<ServerError> serverErrorCallback,
                              Action1<String> messageCallback,
                              Action0 unauthorisedCallback) {
        // Connection-level failures carry no response, so only the message callback is used here
        // and the unauthorised action is never triggered.
        if (throwable instanceof IOException) {
            parse((IOException) throwable, context, messageCallback);
        } else if (throwable instanceof HttpException) {
            parse((HttpException) throwable, context, serverErrorCallback, messageCallback, unauthorisedCallback);
        } else {
            // Throwables that are neither I/O nor HTTP errors, for example a NullPointerException,
            // are not swallowed: they propagate to the caller inside this wrapper.
            throw new OnErrorNotImplementedException(throwable);
        }
    }

    /**
     * Convenience overload for callers that do not need the parsed ServerError; it passes null for
     * that callback, which the HTTP path checks before calling.
     */
    public static void handle(Throwable throwable,
                              Context context,
                              Action1<String> messageCallback,
                              Action0 unauthorisedCallback) {
        handle(throwable, context, null, messageCallback, unauthorisedCallback);
    }

    private static void parse(IOException ex,
                              Context context,
                              Action1<String> messageCallback) {
        if (messageCallback != null) {
            // The same no-connection text is used for every IOException, including a
            // SocketTimeoutException, since no finer distinction is made.
            messageCallback.call(context.getString(R.string.error_no_connection));
        }

        Logr.e(ex);
    }

    /**
     * Cloning the buffer before reading leaves the response's own buffer unconsumed, so the error
     * body can still be read elsewhere afterwards.
     */
    private static void parse(HttpException ex,
                              Context context,
                              Action1<ServerError> serverErrorCallback,
                              Action1<String> messageCallback,
                              Action0 unauthorisedCallback) {
        // Read the error body from a copy of the buffer
        String jsonBody = ex.response().errorBody().source().buffer().clone().readUtf8();
        // Stays null when the body is empty, because Gson returns null for empty input, or when
        // parsing fails; later steps treat both cases like a body with no error object.
        ServerError error = null;

        try {
            error = new Gson().fromJson(jsonBody, ServerError.class);
        } catch (JsonSyntaxException | JsonIOException e) {
            // A malformed body is only logged here, and handling continues with error left null,
            // so the generic message or the 401 message still reaches the caller.
            Logr.e(e);
        }

        // Filled by a known sub code or by the server's message, and possibly replaced below by
        // the authorization text or the generic fallback.
        String errorMessage = null;
        if (error != null && error.getError() != null) {
            // Android resource ids are non-zero, so 0 can mark a sub code with no mapping.
            int resId = 0;
            // Each listed sub code maps to one string resource. For example, 4001 sets
            // R.string.error_server_duplicate_order, while an unlisted code such as 4002 leaves
            // resId at 0.
            switch (error.getError().getSubCode()) {
                case 1000:
                    resId = R.string.error_server_domain_exception;
                    break;
                case 1001:
                    resId = R.string.error_server_invalid_api_client;
                    break;
                case 1021:
                    resId = R.string.error_server_phone_not_approved;
                    break;
                case 1022:
                    resId = R.string.error_server_phone_blacklisted;
                    break;
                case 1031:
                    resId = R.string.error_server_user_host_locked;
                    break;
                case 1032:
                    resId = R.string.error_server_api_not_active;
                    break;
                case 1101:
                    resId = R.string.error_server_insufficient_funds;
                    break;
                case 1102:
                    resId = R.string.error_server_unpaid_credit;
                    break;
                case 1110:
                    resId = R.string.error_server_corp_account_blocked;
                    break;
                case 1111:
                    resId = R.string.error_server_corp_user_not_active;
                    break;
                case 1200:
                    resId = R.string.error_server_oauth_authorize_error;
                    break;
                case 1210:
                    resId = R.string.error_server_oauth_bind_account_error;
                    break;
                case 1220:
                    resId = R.string.error_server_oauth_register_user_error;
                    break;
                case 4000:
                    resId = R.string.error_server_base_model_exception;
                    break;
                case 4001:
                    resId = R.string.error_server_duplicate_order;
                    break;
                case 4010:
                    resId = R.string.error_server_invalid_local_point;
                    break;
                case 4011:
                    resId = R.string.error_server_duplicate_favourite_address;
                    break;
                case 4020:
                    resId = R.string.error_server_invalid_route;
                    break;
                case 4030:
                    resId = R.string.error_server_invalid_phone;
                    break;
                case 4040:
                    resId = R.string.error_server_invalid_pickup_time;
                    break;
                case 4050:
                    resId = R.string.error_server_email_not_unique;
                    break;
                case 4051:
                    resId = R.string.error_server_register_user_failed;
                    break;
                case 4080:
                    resId = R.string.error_server_mobile_by_key_validation_failed;
                    break;
                case 4081:
                    resId = R.string.error_server_mobile_device_service_type_validation_failed;
                    break;
                case 4095:
                    resId = R.string.error_server_promo_code_not_found;
                    break;
                case 4096:
                    resId = R.string.error_server_promo_was_used_by_user;
                    break;
                case 4097:
                    resId = R.string.error_server_promo_was_activated;
                    break;
                case 4098:
                    resId = R.string.error_server_promo_expired;
                    break;
                case 4290:
                    resId = R.string.error_server_forbidden;
                    break;
                case 4291:
                    resId = R.string.error_server_too_many_cancelations;
                    break;
                case 4292:
                    resId = R.string.error_server_approve_phone_too_many_requests;
                    break;
                case 4300:
                    resId = R.string.error_server_grant_failed;
                    break;
                case 5000:
                    resId = R.string.error_server_server_exception;
                    break;
                case 5001:
                    resId = R.string.error_server_data_access_exception;
                    break;
                case 5002:
                    resId = R.string.error_server_cost_calculation_exception;
                    break;
            }

            // Unknown sub codes fall back to the server's own message
            errorMessage = resId != 0 ? context.getString(resId) : error.getError().getMessage();
            // Only runs when an error object was present; the raw exception is logged at the end
            // in either case.
            Logr.e(error.getError().toString());
        }

        if (serverErrorCallback != null) {
            // The callback receives the ServerError only when it carries an error object. A body
            // such as {} parses but reaches the callback as null.
            serverErrorCallback.call(error != null && error.getError() != null ? error : null);
        }
        // Either the HTTP status or the body's own flag counts as unauthorised, and either one
        // replaces any message chosen above. For example, a 401 whose body fails to parse still
        // produces auth_authorization_error and runs the action, after the ServerError callback
        // has already received null.
        if (ex.code() == HttpURLConnection.HTTP_UNAUTHORIZED || (error != null && error.isUnauthorised())) {
            errorMessage = context.getString(R.string.auth_authorization_error);
            unauthorisedCallback.call();
        }

        // Covers an empty or unparsable body, a body without an error object, and an unlisted sub
        // code with an empty server message. For example, a 500 whose body is an HTML page ends up
        // with R.string.error_server.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = context.getString(R.string.error_server);
        }
        if (messageCallback != null && TextUtils.notEmpty(errorMessage)) {
            messageCallback.call(errorMessage);
        }

        // The exception itself is logged last, after every callback has run.
        Logr.e(ex);
    }

}
