// Stands in for Infobip Mobile Messaging's Installation (the device's push settings).
package org.infobip.mobile.messaging;

public class Installation {
    private Boolean pushRegistrationEnabled;

    public Boolean isPushRegistrationEnabled() {
        return pushRegistrationEnabled;
    }

    public void setPushRegistrationEnabled(Boolean enabled) {
        this.pushRegistrationEnabled = enabled;
    }
}
