// Stands in for Firebase Instance ID (com.google.firebase:firebase-iid), which can't be had here:
// there is no Firebase project, so the instance id is a random id kept in the process until it is
// deleted.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    /** The push token is the instance id here: there is no messaging server to issue one. */
    public Task<InstanceIdResult> getInstanceId() {
        final String current = getId();
        return Tasks.forResult(new InstanceIdResult() {
            @Override public String getId() { return current; }
            @Override public String getToken() { return current; }
        });
    }

    public synchronized void deleteInstanceId() throws IOException {
        id = null;
    }
}
