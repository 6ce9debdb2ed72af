// Stands in for the SignalR Java client's Action2 (com.microsoft.signalr, not served): a handler of
// two hub event arguments.
package com.microsoft.signalr;

public interface Action2<T1, T2> {
    void invoke(T1 param1, T2 param2);
}
