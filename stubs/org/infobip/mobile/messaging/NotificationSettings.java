// Stands in for Infobip Mobile Messaging's NotificationSettings (how the SDK shows a push).
package org.infobip.mobile.messaging;

import android.content.Context;

/**
 * Holds three display options set through its Builder. This stub's Builder ignores its Context, so
 * unset options stay false, null or 0, unlike the SDK, which fills in defaults.
 */
public class NotificationSettings {
    private final boolean multipleNotifications;
    private final Class<?> callbackActivity;
    private final int defaultIcon;

    private NotificationSettings(boolean multipleNotifications, Class<?> callbackActivity, int defaultIcon) {
        this.multipleNotifications = multipleNotifications;
        this.callbackActivity = callbackActivity;
        this.defaultIcon = defaultIcon;
    }

    public boolean areMultipleNotificationsEnabled() {
        return multipleNotifications;
    }

    public Class<?> getCallbackActivity() {
        return callbackActivity;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public static class Builder {
        private boolean multipleNotifications;
        private Class<?> callbackActivity;
        private int defaultIcon;

        public Builder(Context context) {
        }

        public Builder withMultipleNotifications() {
            multipleNotifications = true;
            return this;
        }

        public Builder withCallbackActivity(Class<?> activityClass) {
            callbackActivity = activityClass;
            return this;
        }

        public Builder withDefaultIcon(int icon) {
            defaultIcon = icon;
            return this;
        }

        public NotificationSettings build() {
            return new NotificationSettings(multipleNotifications, callbackActivity, defaultIcon);
        }
    }
}
