package app.payment.model;

import auth3.Token;

/**
 * Holds the current token; force on saveToken asks to replace it even when one is present. The
 * client id and secret go with every token refresh.
 */
public interface AuthSession {
    void saveToken(Token token, boolean force);
    void clearSession();
    String getClientId();
    String getClientSecret();
    Token getToken();
}
