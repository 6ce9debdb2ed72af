package app.payment.model;

/**
 * What the session layer asks of the app when a token refresh runs or the session ends
 * (app.session.SessionController implements it; app.net.AuthInterceptor calls it).
 */
public interface StateListener {
    void logout();
    void showProgress();
    void hideProgress();
    void restartApp();
    void openLoginScreen();
}
