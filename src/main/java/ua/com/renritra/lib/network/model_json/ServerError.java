/*
 * Gson model of an error response: an "error" object carrying code, sub_code, message and raw
 * model_errors, plus a uid. The int constants name sub-code values. The is... helpers compare the
 * parsed sub_code with them; isUnauthorised, for example, accepts either refresh-token code. Error
 * is a non-static inner class, so each instance is tied to an enclosing ServerError.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerError {

    /**
     * Plain ints compared against Error.subCode rather than an enum, so an unlisted value from the
     * server matches none of the helpers. The helpers below use DUPLICATE_ORDER, the two
     * refresh-token codes and PHONE_NOT_APPROVED.
     */
    public static final int DOMAIN_EXCEPTION = 1000;
    public static final int INVALID_API_CLIENT = 1001;
    public static final int CORP_ACCOUNT_BLOCKED = 1110;
    public static final int CORP_USER_NOT_ACTIVE = 1111;
    public static final int PHONE_BLACKLISTED = 1022;

    public static final int BASE_MODEL_EXCEPTION = 4000;

    public static final int DUPLICATE_ORDER = 4001;
    public static final int INVALID_LOCAL_POINT = 4010;
    public static final int DUPLICATE_FAVOURITE_ADDRESS = 4011;
    public static final int INVALID_ROUTE = 4020;
    public static final int INVALID_PHONE = 4030;
    public static final int INVALID_PICKUP_TIME = 4040;
    public static final int EMAIL_NOT_UNIQUE = 4050;
    public static final int REGISTER_USER_FAILED = 4051;
    public static final int MOBILE_BY_KEY_VALIDATION_FAILED = 4080;
    public static final int MOBILE_DEVICE_SERVICE_TYPE_VALIDATION_FAILED = 4081;
    public static final int PROMO_CODE_NOT_FOUND = 4095;
    public static final int PROMO_WAS_USED_BY_USER = 4096;

    public static final int GRANT_FAILED = 4300;
    public static final int USER_HOST_LOCKED = 1031;
    public static final int API_NOT_ACTIVE = 1032;
    public static final int API_CLIENT_NOT_FOUND = 4305;
    public static final int API_CLIENT_NOT_ACTIVE = 4306;
    public static final int API_CLIENT_PASSWORD_INCORECT = 4307;
    public static final int API_CLIENT_INCORECT = 4308;
    public static final int API_REFRESH_TOKEN_INCORECT = 4310;
    public static final int API_REFRESH_TOKEN_EXPIRED = 4311;
    public static final int PHONE_NOT_APPROVED = 1021;
    public static final int FORBIDDEN = 4290;
    public static final int TOO_MANY_CANCELATIONS = 4291;
    public static final int APPROVE_PHONE_TOO_MANY_REQUESTS = 4292;

    public static final int INSUFFICIENT_FUNDS = 1101;
    public static final int UNPAID_CREDIT = 1102;

    public static final int O_AUTH_AUTHORIZE_ERROR = 1200;
    public static final int O_AUTH_BIND_ACCOUNT_ERROR = 1210;
    public static final int O_AUTH_REGISTER_USER_ERROR = 1220;

    public static final int SERVER_EXCEPTION = 5000;
    public static final int DATA_ACCESS_EXCEPTION = 5001;
    public static final int COST_CALCULATION_EXCEPTION = 5002;

    /**
     * Starts as an empty Error whose subCode is 0, which matches none of the constants; setError
     * can replace it, including with null.
     */
    @Expose
    @SerializedName("error")
    private Error error = new Error();

    @Expose
    @SerializedName("uid")
    private String uid;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Needs a non-null error; isPhoneNotApproved is the only helper that checks for null.
     */
    public boolean isDuplicateOrder() {
        return getError().getSubCode() == DUPLICATE_ORDER;
    }

    /**
     * True for either refresh-token failure, 4310 incorrect or 4311 expired; other grant codes
     * such as 4305 give false.
     */
    public boolean isUnauthorised() {
        return getError().getSubCode() == API_REFRESH_TOKEN_EXPIRED
                || getError().getSubCode() == API_REFRESH_TOKEN_INCORECT;
    }

    public boolean isPhoneNotApproved() {
        return
                getError() != null
                        && getError().getSubCode() == PHONE_NOT_APPROVED;
    }

    /**
     * Payload of the "error" key. code and subCode are ints that stay 0 when absent, message is
     * text, and model_errors is kept as an unparsed JsonObject.
     */
    public class Error {
        @Expose
        @SerializedName("code")
        private int code;
        @Expose
        @SerializedName("sub_code")
        private int subCode;
        @Expose
        @SerializedName("message")
        private String message;
        @Expose
        @SerializedName("model_errors")
        private JsonObject model_errors;

        public int getCode() {
            return code;
        }

        public int getSubCode() {
            return subCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public JsonObject getModel_errors() {
            return model_errors;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Error{");
            sb.append("code=").append(code);
            sb.append(", subCode=").append(subCode);
            sb.append(", message='").append(message).append('\'');
            // Prints an empty string when model_errors is null, rather than "null".
            sb.append(", model_errors=").append(model_errors != null ? model_errors.toString() : "");
            sb.append('}');
            return sb.toString();
        }
    }
}
