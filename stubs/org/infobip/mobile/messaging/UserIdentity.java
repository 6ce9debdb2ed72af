// Stands in for Infobip Mobile Messaging's UserIdentity (the phones and external id of a user).
package org.infobip.mobile.messaging;

import java.util.Set;

public class UserIdentity {
    private Set<String> phones;
    private String externalUserId;

    public Set<String> getPhones() {
        return phones;
    }

    public void setPhones(Set<String> phones) {
        this.phones = phones;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }
}
