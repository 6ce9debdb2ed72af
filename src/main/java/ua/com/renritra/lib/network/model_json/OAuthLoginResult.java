/*
 * Gson model of an OAuth login response, holding a status string, a message, and a nested Data
 * with a Token and OAuthUserData. The status string is kept raw and never cached. Each call to
 * getLoginStatus, isAuthoriseCompleted or isRegisterCompleted parses it again through
 * LoginStatus.create, which logs any value it cannot match and maps it to Default.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.logs.Logr;

public class OAuthLoginResult {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("data")
    private Data data;

    @Expose
    @SerializedName("message")
    private String message;

    public static class Data {
        @Expose
        @SerializedName("token")
        private Token token;

        @Expose
        @SerializedName("userData")
        private OAuthUserData userData;

        public Token getToken() {
            return token;
        }

        public void setToken(Token token) {
            this.token = token;
        }

        public OAuthUserData getUserData() {
            return userData;
        }

        public void setUserData(OAuthUserData userData) {
            this.userData = userData;
        }
    }

    public enum LoginStatus {
        AuthorizeCompleted,
        NeedRegisterUser,
        RegisterUserComlited,
        Default;

        /**
         * valueOf matches the exact constant name, case included, so "authorizeCompleted" falls
         * back to Default. NullPointerException is caught as well, because valueOf throws it for a
         * null status, which gives Default too.
         */
        public static LoginStatus create(String rawType) {
            try {
                return valueOf(rawType);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logr.e(e, "Notification type ->" + rawType);
                return Default;
            }
        }
    }

    /**
     * Parses status on each call, so a later setStatus is seen at once.
     */
    public boolean isAuthoriseCompleted() {
        return getLoginStatus() == LoginStatus.AuthorizeCompleted;
    }

    public boolean isRegisterCompleted() {
        return getLoginStatus() == LoginStatus.RegisterUserComlited;
    }

    public LoginStatus getLoginStatus() {
        return LoginStatus.create(status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
