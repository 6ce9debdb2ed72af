// Stands in for Infobip Mobile Messaging's SuccessPending (the outcome of depersonalize).
package org.infobip.mobile.messaging;

public enum SuccessPending {
    Pending,
    Success
}
