/*
 * Mirrors the user's cards from the remote API into local storage. It also tracks in memory
 * whether the cards have been loaded since this object was created or last cleared. load fetches
 * the cards, replaces the stored set and then lowers the firstTimeLoad flag, while clear wipes the
 * store and raises the flag again. The first read goes to the network; later reads come from
 * storage.
 */
package ua.com.renritra.lib.data.db;

import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Card;

public class CardRepository implements BindableToUIRepository<Card> {

    private final RealmDbInteractor<Card> storageInteractor;
    private final INetworkService networkService;
    /**
     * This flag is per instance and not persisted, so a new CardRepository starts out wanting a
     * network load even when cards are already stored.
     */
    private boolean firstTimeLoad = true;

    public CardRepository(RealmDbInteractor<Card> storageInteractor,
                          INetworkService networkService) {
        this.storageInteractor = storageInteractor;
        this.networkService = networkService;
    }

    public void clear() {
        storageInteractor.deleteAll(Card.class);
        firstTimeLoad = true;
    }

    public void clearAndPut(List<Card> items) {
        storageInteractor.deleteAllAndPut(items, Card.class);
    }

    public Card queryAndCopy(String id) {
        return storageInteractor.queryAndCopySync(Card.class, "id", id);
    }

    public adq<List<Card>> queryAllAndCopy() {
        return storageInteractor.queryAllAndCopy(Card.class);
    }

    @Override
    public adq<List<Card>> queryAll() {
        return storageInteractor.queryAll(Card.class).f(qr -> qr);
    }

    public void delete(Card card) {
        storageInteractor.delete(card, Card.class);
    }

    public adq<List<Card>> queryAllAndCopyOrLoadIfFirstTime() {
        // Through this method, the network is used only while firstTimeLoad is true; afterwards
        // the stored cards are copied until clear raises the flag again.
        return firstTimeLoad ? load().b(ajq.c()) :
                queryAllAndCopy().b(aeb.a());
    }

    public adq<List<Card>> load() {
        return networkService.evrivelApi().cards()
                .a(aeb.a())
                .b(this::clearAndPut)
                .b(i -> firstTimeLoad = false);
    }

    public adq<List<Card>> loadIfFirstTime() {
        // Once cards have been loaded, this returns adq.b() instead of making a network call.
        return firstTimeLoad ? load() : adq.b();
    }

    public adq<Void> edit(Card card) {
        return networkService.evrivelApi().editCard(card.getId(), card)
                .d(i -> load().f(crd -> null));
    }
}
