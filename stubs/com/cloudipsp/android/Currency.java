// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the currencies an order can be made in.
package com.cloudipsp.android;

public enum Currency { UAH, RUB, USD, EUR, GBP, KZT }
