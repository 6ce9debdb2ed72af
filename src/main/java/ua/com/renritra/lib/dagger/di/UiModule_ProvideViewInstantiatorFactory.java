/*
 * Adapts UiModule.provideViewInstantiator to the Factory interface, calling the module on each
 * get. Because the module hands back the static DEFAULT field, every get returns that same
 * instance.
 */
package ua.com.renritra.lib.dagger.di;

import dagger.internal.Factory;
import ua.com.renritra.lib.activities.ViewInstantiator;

public final class UiModule_ProvideViewInstantiatorFactory implements Factory<ViewInstantiator> {
  private final UiModule module;

  public UiModule_ProvideViewInstantiatorFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewInstantiator get() {  
    ViewInstantiator result = module.provideViewInstantiator();
    // A null from the module is turned into an immediate NullPointerException here instead of
    // being passed on to callers.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ViewInstantiator> create(UiModule module) {
    return new UiModule_ProvideViewInstantiatorFactory(module);
  }
}
