package ua.com.renritra.lib.network.model_json;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;

/**
 * Kind of a saved address: the rider's home, work, or a general address under a name of the
 * rider's own (AddressFragment's modes AddHome, AddWork and AddAddress). An Address keeps it by
 * name as its place type.
 */
public enum AddressType {
    Home, Work, General;

    /**
     * The preset title and icon of a home or work address; a general one shows its own name.
     */
    public static Pair<Integer, Integer> retrieveTitleAndIcon(AddressType addressType) {
        return addressType == Home
                ? Pair.create(R.string.address_home, R.drawable.ic_app_shortcut_home)
                : Pair.create(R.string.address_work, R.drawable.ic_app_shortcut_work);
    }
}
