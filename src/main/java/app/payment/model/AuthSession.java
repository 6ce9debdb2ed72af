package app.payment.model;

import auth3.Token;

/**
 * Holds the current token; force on updateToken asks to replace it even when one is present.
 */
public interface AuthSession {
    void updateToken(Token token, boolean force);
    void clearSession();
    String getSessionKey();
    String getRefreshKey();
    Token getToken();
}
