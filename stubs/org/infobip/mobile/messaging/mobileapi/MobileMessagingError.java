// Stands in for Infobip Mobile Messaging's MobileMessagingError (an SDK call's failure).
package org.infobip.mobile.messaging.mobileapi;

public class MobileMessagingError {
    private final String code;
    private final String message;

    public MobileMessagingError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
