// Stands in for Infobip Mobile Messaging's MobileMessaging (the push SDK's entry point). The SDK is
// not served: this one keeps the installation flag and the user in memory and answers at once.
package org.infobip.mobile.messaging;

import android.app.Application;

import org.infobip.mobile.messaging.mobileapi.MobileMessagingError;
import org.infobip.mobile.messaging.mobileapi.Result;

/**
 * Keeps the user and the push flag in memory and answers each call at once, on the caller's
 * thread, with a successful Result.
 */
public class MobileMessaging {
    private User user;
    private final Installation installation = new Installation();

    private MobileMessaging() {
    }

    public User getUser() {
        return user;
    }

    public Installation getInstallation() {
        return installation;
    }

    public void saveInstallation(Installation installation) {
        this.installation.setPushRegistrationEnabled(installation.isPushRegistrationEnabled());
    }

    public void saveUser(User user, ResultListener<User> listener) {
        this.user = user;
        if (listener != null) listener.onResult(new Result<User, MobileMessagingError>(user));
    }

    public void fetchUser(ResultListener<User> listener) {
        if (listener != null) listener.onResult(new Result<User, MobileMessagingError>(user));
    }

    public void personalize(UserIdentity identity, UserAttributes attributes, ResultListener<User> listener) {
        personalize(identity, attributes, false, listener);
    }

    public void personalize(UserIdentity identity, UserAttributes attributes, boolean forceDepersonalize,
                            ResultListener<User> listener) {
        // The attributes and forceDepersonalize are ignored; the saved user holds only the
        // identity.
        saveUser(new User(identity), listener);
    }

    public void depersonalize(ResultListener<SuccessPending> listener) {
        user = null;
        if (listener != null) {
            listener.onResult(new Result<SuccessPending, MobileMessagingError>(SuccessPending.Success));
        }
    }

    public abstract static class ResultListener<T> {
        public abstract void onResult(Result<T, MobileMessagingError> result);
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public Builder withMessageStore(Class<?> messageStoreClass) {
            return this;
        }

        public Builder withDisplayNotification(NotificationSettings settings) {
            return this;
        }

        public MobileMessaging build() {
            return new MobileMessaging();
        }
    }
}
