// Stands in for the SignalR Java client's Subscription (com.microsoft.signalr, not served): the
// handle of one registered event handler.
package com.microsoft.signalr;

public class Subscription {
    private final HubConnection connection;
    private final String target;
    private final Object handler;

    Subscription(HubConnection connection, String target, Object handler) {
        this.connection = connection;
        this.target = target;
        this.handler = handler;
    }

    public void unsubscribe() {
        connection.remove(target, handler);
    }
}
