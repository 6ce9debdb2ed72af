/*
 * Thin use-case layer over AddressRepository: each method except one passes the call straight to
 * the repository and returns its result unchanged. The exception, hasHomeAndWork, reads the full
 * list through queryForAll and reduces it to two flags. AddressFragment uses this class to load
 * one address, save it with put and delete it.
 */
package ua.com.renritra.lib.features.adresses;

import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.data.db.AddressRepository;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.Id;

public class AddressCase {

    /**
     * The only dependency, supplied by AddressCase_Factory.
     */
    private final AddressRepository addressRepository;

    public AddressCase(AddressRepository addressRepository) {
        this.addressRepository = addressRepository;
    }

    public adq<List<Address>> loadIfCacheExpired() {
        return addressRepository.loadIfCacheExpired();
    }

    public void clear() {
        addressRepository.clear();
    }

    public adq<List<Address>> queryForAll() {
        return addressRepository.queryAll();
    }

    public adq<List<Address>> load() {
        return addressRepository.load();
    }

    public adq<Void> delete(Address address) {
        return addressRepository.delete(address);
    }

    public adq<Id> put(Address address) {
        return addressRepository.put(address);
    }

    public adq<Address> query(int addressId) {
        return addressRepository.query(addressId);
    }

    public adq<List<Address>> queryAllAndCopy() {
        return addressRepository.queryAllAndCopy();
    }

    public boolean hasAddresses() {
        return addressRepository.hasAddresses();
    }

    /**
     * Each address is checked against both flags, and a flag never goes back to false once set, so
     * duplicate home or work entries change nothing. An empty list gives (false, false). For
     * example, [home, plain, home] gives (true, false). The first value of the pair is home and
     * the second is work.
     */
    public adq<Pair<Boolean, Boolean>> hasHomeAndWork() {
        return queryForAll()
                .f(addresses -> {
                    boolean hasHome = false, hasWork = false;

                    for (Address address : addresses) {
                        if (address.isHome()) {
                            hasHome = true;
                        }
                        if (address.isWork()) {
                            hasWork = true;
                        }
                    }

                    return Pair.create(hasHome, hasWork);
                });
    }
}
