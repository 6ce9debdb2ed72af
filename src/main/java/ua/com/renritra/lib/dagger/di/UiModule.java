/*
 * Supplies the shared static DEFAULT instantiator instead of building a new one.
 */
package ua.com.renritra.lib.dagger.di;

import ua.com.renritra.lib.activities.ViewInstantiator;

public class UiModule {

    ViewInstantiator provideViewInstantiator() {
        return ViewInstantiator.DEFAULT;
    }

}
