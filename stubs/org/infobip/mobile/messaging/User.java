// Stands in for Infobip Mobile Messaging's User (the push user and its identity).
package org.infobip.mobile.messaging;

import java.util.Set;

public class User {
    private final UserIdentity identity;

    public User(UserIdentity identity) {
        this.identity = identity;
    }

    public Set<String> getPhones() {
        return identity == null ? null : identity.getPhones();
    }

    public String getExternalUserId() {
        return identity == null ? null : identity.getExternalUserId();
    }
}
