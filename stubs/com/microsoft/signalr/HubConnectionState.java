// Stands in for the SignalR Java client's HubConnectionState (com.microsoft.signalr, not served).
package com.microsoft.signalr;

public enum HubConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
