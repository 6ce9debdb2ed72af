// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the client that pays an order with a card. No gateway can be reached here, so a payment is never
// made: a valid card gets a declined receipt, an invalid one a failure.
package com.cloudipsp.android;

public final class Cloudipsp {
    public interface PayCallback {
        void onPaidProcessed(Receipt receipt);

        void onPaidFailure(Exception e);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    public final int merchantId;
    private final CloudipspWebView webView;

    public Cloudipsp(int merchantId, CloudipspWebView webView) {
        this.merchantId = merchantId;
        this.webView = webView;
    }

    public void pay(Card card, Order order, PayCallback callback) {
        if (!card.isValidCardNumber() || !card.isValidExpireDate() || !card.isValidCvv()) {
            callback.onPaidFailure(new Exception("Invalid card"));
        } else {
            callback.onPaidProcessed(new Receipt(Receipt.Status.declined, 1000, order.id));
        }
    }
}
