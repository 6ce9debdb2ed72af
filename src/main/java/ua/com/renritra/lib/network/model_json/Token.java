/*
 * Holds an authorization token payload that Gson maps from JSON keys such as access_token,
 * refresh_token and expires_in, and that Realm can store as a model. The public getters and the
 * two presence checks read through the realmGet$ accessors rather than the fields, so they return
 * stored values when Realm manages the object. The realmSet$ accessors are the only write path.
 * PreferenceModule also keeps a Token as JSON under the AUTH key.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.TokenRealmProxyInterface;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

@RealmClass
public class Token implements RealmModel, TokenRealmProxyInterface {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("authorized")
    @Expose
    private boolean authorized;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    /**
     * expires and issued stay raw strings and expiresIn stays an int; nothing here parses or
     * compares them.
     */
    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("expires_in")
    @Expose
    private int expiresIn;

    @SerializedName("issued")
    @Expose
    private String issued;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    @SerializedName("token_type")
    @Expose
    private String tokenType;

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public boolean getAuthorized() {
        return realmGet$authorized();
    }

    /**
     * Replaces only the refresh token with a fixed literal and leaves the access token unchanged,
     * so after this call hasBearerAndRefreshToken depends on the access token alone.
     */
    public void mockRefresh() {
        realmSet$refreshToken("flajasdf");
    }

    /**
     * Both writes go through realmSet$, so on a Realm-managed instance this must run inside a
     * write transaction.
     */
    public void mockTokens() {
        realmSet$refreshToken("flajasdf");
        realmSet$accessToken("dkfljasdlkfj");
    }

    /**
     * Needs both tokens; a token with an access token but no refresh token passes hasBearerToken
     * yet fails this check.
     */
    public boolean hasBearerAndRefreshToken() {
        return TextUtils.notEmpty(realmGet$accessToken()) && TextUtils.notEmpty(realmGet$refreshToken());
    }

    public boolean hasBearerToken() {
        return TextUtils.notEmpty(realmGet$accessToken());
    }

    /**
     * Plain field reads and writes; for a managed object Realm's proxy overrides these accessors,
     * which is why the getters above call them instead of reading fields.
     */
    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public boolean realmGet$authorized() {
        return authorized;
    }

    @Override
    public String realmGet$clientId() {
        return clientId;
    }

    @Override
    public String realmGet$expires() {
        return expires;
    }

    @Override
    public int realmGet$expiresIn() {
        return expiresIn;
    }

    @Override
    public String realmGet$issued() {
        return issued;
    }

    @Override
    public String realmGet$refreshToken() {
        return refreshToken;
    }

    @Override
    public String realmGet$tokenType() {
        return tokenType;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$authorized(boolean authorized) {
        this.authorized = authorized;
    }

    @Override
    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void realmSet$expires(String expires) {
        this.expires = expires;
    }

    @Override
    public void realmSet$expiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    @Override
    public void realmSet$issued(String issued) {
        this.issued = issued;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void realmSet$tokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
