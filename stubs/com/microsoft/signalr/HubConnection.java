// Stands in for the SignalR Java client's HubConnection (com.microsoft.signalr, not served). The
// backend stand-in has no SignalR hub, so no hub event ever arrives: start() only moves the state to
// CONNECTED and keeps the handlers, stop() moves it back and tells the onClosed callbacks. The app
// still learns an order's state through its REST calls.
package com.microsoft.signalr;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HubConnection {
    private final String url;
    private final Single<String> accessTokenProvider;
    private final Map<String, List<Object>> handlers = new HashMap<>();
    private final List<OnClosedCallback> onClosedCallbacks = new ArrayList<>();
    private volatile HubConnectionState connectionState = HubConnectionState.DISCONNECTED;

    HubConnection(String url, Single<String> accessTokenProvider) {
        this.url = url;
        this.accessTokenProvider = accessTokenProvider;
    }

    public HubConnectionState getConnectionState() {
        return connectionState;
    }

    public String getBaseUrl() {
        return url;
    }

    public Completable start() {
        return Completable.fromAction(() -> connectionState = HubConnectionState.CONNECTED);
    }

    public Completable stop() {
        return Completable.fromAction(() -> {
            boolean wasConnected = connectionState == HubConnectionState.CONNECTED;
            connectionState = HubConnectionState.DISCONNECTED;
            if (wasConnected) {
                for (OnClosedCallback callback : new ArrayList<>(onClosedCallbacks)) {
                    callback.invoke(null);
                }
            }
        });
    }

    public void onClosed(OnClosedCallback callback) {
        onClosedCallbacks.add(callback);
    }

    public synchronized <T1> Subscription on(String target, Action1<T1> callback, Class<T1> param1) {
        List<Object> list = handlers.get(target);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(target, list);
        }
        list.add(callback);
        return new Subscription(this, target, callback);
    }

    public synchronized <T1, T2> Subscription on(String target, Action2<T1, T2> callback, Class<T1> param1, Class<T2> param2) {
        List<Object> list = handlers.get(target);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(target, list);
        }
        list.add(callback);
        return new Subscription(this, target, callback);
    }

    synchronized void remove(String target, Object handler) {
        List<Object> list = handlers.get(target);
        if (list != null) {
            list.remove(handler);
        }
    }
}
