// Stands in for the SignalR Java client's TransportEnum (com.microsoft.signalr, not served).
package com.microsoft.signalr;

public enum TransportEnum {
    ALL,
    WEBSOCKETS,
    LONG_POLLING
}
