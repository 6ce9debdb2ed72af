/*
 * Keeps locally stored Address records in step with a remote API and records when the list was
 * last fetched. Adding, editing and deleting go to the network first and are then mirrored into
 * storage through RealmDbInteractor. load replaces the whole stored set and stamps lastLoad, while
 * clear wipes both the records and the stamp. loadIfCacheExpired uses CacheValidator against that
 * stamp to decide whether to contact the network at all.
 */
package ua.com.renritra.lib.data.db;

import io.realm.Sort;

import java.util.Calendar;
import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.Id;

public class AddressRepository implements BindableToUIRepository<Address> {

    private final Preference<Long> lastLoad;
    private final RealmDbInteractor<Address> storageInteractor;
    private final INetworkService networkService;
    private final CacheValidator cacheValidator;

    public AddressRepository(Preference<Long> lastLoad,
                             RealmDbInteractor<Address> storageInteractor,
                             INetworkService networkService,
                             CacheValidator cacheValidator) {
        this.storageInteractor = storageInteractor;
        this.lastLoad = lastLoad;
        this.networkService = networkService;
        this.cacheValidator = cacheValidator;
    }

    public void clear() {
        storageInteractor.deleteAll(Address.class);
        lastLoad.delete();
    }

    public void clearAndPut(List<Address> items) {
        storageInteractor.deleteAllAndPut(items, Address.class);
        // The stamp is set only after the store has been replaced, so the age checked by
        // loadIfCacheExpired runs from the last full replacement.
        lastLoad.set(Calendar.getInstance().getTimeInMillis());
    }

    public adq<Id> put(Address address) {
        return networkService.evrivelApi().addEditAddress(address)
                .b(id -> storageInteractor.putOrUpdate(address, adr -> adr.setId(id.getId()), Address.class));
    }

    public adq<Void> delete(Address address) {
        return networkService.evrivelApi().deleteAddress(String.valueOf(address.getId()))
                .a(aeb.a())
                .b(d -> storageInteractor.delete(address, Address.class));
    }

    public adq<List<Address>> load() {
        // Requests with the fixed arguments "1" and "100". Whatever list comes back replaces every
        // stored address through clearAndPut.
        return networkService.evrivelApi().getAddresses("1", "100")
                .a(aeb.a())
                .b(this::clearAndPut);
    }

    public adq<Address> query(Integer id) {
        return storageInteractor.query(Address.class, "id", id.intValue());
    }

    @Override
    public adq<List<Address>> queryAll() {
        return storageInteractor.queryAll(Address.class)
                .f(qr -> qr.a("placeType", Sort.DESCENDING));
    }

    public adq<List<Address>> queryAllAndCopy() {
        return storageInteractor.queryAllAndCopy(Address.class,
                qr -> qr.a("placeType", Sort.DESCENDING));
    }

    public boolean hasAddresses() {
        return storageInteractor.hasItems(Address.class);
    }

    public adq<List<Address>> loadIfCacheExpired() {
        // With the 28-day window, a stamp 30 days old gives 30/28 = 1 and triggers load. A fresher
        // stamp skips the network and wraps a null list instead.
        return cacheValidator.isCacheExpired(lastLoad.get(), 28L) ?
                load() : adq.a((List<Address>) null);
    }
}
