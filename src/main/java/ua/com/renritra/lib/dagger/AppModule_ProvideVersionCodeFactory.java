package ua.com.renritra.lib.dagger;

import ua.com.evrivel.internal.yl;

public final class AppModule_ProvideVersionCodeFactory implements yl<Integer> {
  private final AppModule module;

  public AppModule_ProvideVersionCodeFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The int is autoboxed, so result is never null and the exception is unreachable for this
   * module.
   */
  @Override
  public Integer get() {  
    Integer result = module.provideVersionCode();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static yl<Integer> create(AppModule module) {
    return new AppModule_ProvideVersionCodeFactory(module);
  }
}
