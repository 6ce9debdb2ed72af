// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the payment order a card binding is checked against.
package com.cloudipsp.android;

public final class Order {
    public enum Verification { amount, code }

    public final int amount;
    public final String currency;
    public final String id;
    public final String description;
    public final String email;
    private String serverCallbackUrl;
    private boolean verification;
    private boolean requiredRecToken;
    private Verification verificationType = Verification.amount;

    public Order(int amount, String currency, String id, String description, String email) {
        this.amount = amount;
        this.currency = currency;
        this.id = id;
        this.description = description;
        this.email = email;
    }

    public void setServerCallbackUrl(String url) { serverCallbackUrl = url; }

    public String getServerCallbackUrl() { return serverCallbackUrl; }

    public void setVerification(boolean enabled) { verification = enabled; }

    public boolean isVerification() { return verification; }

    public void setRequiredRecToken(boolean required) { requiredRecToken = required; }

    public boolean isRequiredRecToken() { return requiredRecToken; }

    public void setVerificationType(Verification type) { verificationType = type; }

    public Verification getVerificationType() { return verificationType; }
}
