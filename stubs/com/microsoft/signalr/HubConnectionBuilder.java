// Stands in for the SignalR Java client's HubConnectionBuilder (com.microsoft.signalr, not served).
package com.microsoft.signalr;

import io.reactivex.Single;

public class HubConnectionBuilder {
    private final String url;
    private Single<String> accessTokenProvider;

    private HubConnectionBuilder(String url) {
        this.url = url;
    }

    public static HubConnectionBuilder create(String url) {
        return new HubConnectionBuilder(url);
    }

    public HubConnectionBuilder shouldSkipNegotiate(boolean skipNegotiate) {
        return this;
    }

    public HubConnectionBuilder withTransport(TransportEnum transport) {
        return this;
    }

    public HubConnectionBuilder withAccessTokenProvider(Single<String> accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
        return this;
    }

    public HubConnection build() {
        return new HubConnection(url, accessTokenProvider);
    }
}
