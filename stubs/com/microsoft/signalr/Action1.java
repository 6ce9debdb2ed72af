// Stands in for the SignalR Java client's Action1 (com.microsoft.signalr, not served): a handler of
// one hub event argument.
package com.microsoft.signalr;

public interface Action1<T1> {
    void invoke(T1 param1);
}
