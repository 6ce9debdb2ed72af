package ua.com.renritra.lib.data.db;

import java.util.List;

import ua.com.evrivel.internal.adq;

/**
 * Repositories whose full contents can be queried as one list for display.
 */
public interface BindableToUIRepository<T> {

    adq<List<T>> queryAll();
}
