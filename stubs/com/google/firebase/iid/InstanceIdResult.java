// Stands in for Firebase Instance ID's result (com.google.firebase:firebase-iid), which can't be had
// here: the id and the push token of this app instance.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
