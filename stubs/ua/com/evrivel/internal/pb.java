// Stand-in for rx-preferences' Preference (f2prateek, RxJava 1) under the shrunk name the older
// version (ua.com.renritra.lib) calls it by: a() reads the value, a(value) writes it, b() tells
// whether it is set, c() deletes it, d() observes it. Preference is the class itself.
package ua.com.evrivel.internal;

import rx.Observable;

public abstract class pb<T> {

    public abstract T a();

    public abstract void a(T value);

    public abstract boolean b();

    public abstract void c();

    public abstract Observable<T> d();
}
