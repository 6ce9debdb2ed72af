/*
 * Singleton factory: create always returns INSTANCE, but each get builds a new PhoneCase.
 */
package ua.com.renritra.lib.features.order;

import dagger.internal.Factory;

public enum PhoneCase_Factory implements Factory<PhoneCase> {
    INSTANCE;

    public static Factory<PhoneCase> create() {
        return INSTANCE;
    }

    @Override
    public PhoneCase get() {
        return new PhoneCase();
    }
}
