// Stand-in for Google Play services' Status (play-services-basement, not on the class path): the
// result code that arrives in the SMS Retriever broadcast. Serializable so it travels in an extra.
package com.google.android.gms.common.api;

import java.io.Serializable;

public final class Status implements Serializable {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
