package app.payment.model;

import app.city2.User;

/**
 * The push service's view of the rider: push registration on and off, the phone it is reached on,
 * the rider it is personalized for, and depersonalize, which drops that rider on logout.
 */
public interface UserDataManager {
    void enablePush(String phone);
    void updatePhone(String phone);
    void disablePush();
    void syncUser(User currentUser);
    void depersonalize();
}
