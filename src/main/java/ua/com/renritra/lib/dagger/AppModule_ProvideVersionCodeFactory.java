/*
 * Adapts AppModule.provideVersionCode to Factory<Integer>, calling the module on each get and
 * autoboxing the returned int.
 */
package ua.com.renritra.lib.dagger;

import dagger.internal.Factory;

public final class AppModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AppModule module;

  public AppModule_ProvideVersionCodeFactory(AppModule module) {
    // When assertions are disabled, a null module is caught only later, as a NullPointerException
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    Integer result = module.provideVersionCode();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Integer> create(AppModule module) {
    return new AppModule_ProvideVersionCodeFactory(module);
  }
}
