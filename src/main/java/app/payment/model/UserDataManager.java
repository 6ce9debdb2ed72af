package app.payment.model;

import app.city2.User;

/**
 * depersonalize is a separate step from clearUserData for removing identifying fields.
 */
public interface UserDataManager {
    void setUser(User user);
    void setEmail(String email);
    void setUserId(String userId);
    void clearUserData();
    void depersonalize();
}
