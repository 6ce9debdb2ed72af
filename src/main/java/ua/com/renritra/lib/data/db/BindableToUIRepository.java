/*
 * Contract for a repository that can hand its whole stored list to the UI as an Observable.
 */
package ua.com.renritra.lib.data.db;

import java.util.List;

import rx.Observable;

public interface BindableToUIRepository<T> {

    Observable<List<T>> queryAll();
}
