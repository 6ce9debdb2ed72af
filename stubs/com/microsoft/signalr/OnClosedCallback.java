// Stands in for the SignalR Java client's OnClosedCallback (com.microsoft.signalr, not served).
package com.microsoft.signalr;

public interface OnClosedCallback {
    void invoke(Exception exception);
}
