/*
 * Adapts AppModule.provideIsInDebugMode to the Factory interface, calling the module afresh on
 * each get and autoboxing the primitive result to Boolean.
 */
package ua.com.renritra.lib.dagger;

import dagger.internal.Factory;

public final class AppModule_ProvideIsInDebugModeFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsInDebugModeFactory(AppModule module) {
    // Java checks assert statements only when assertions are enabled, so otherwise a null module
    // goes undetected until get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean result = module.provideIsInDebugMode();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Boolean> create(AppModule module) {
    return new AppModule_ProvideIsInDebugModeFactory(module);
  }
}
