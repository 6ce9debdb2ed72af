package app.payment.model;

import org.kodein.di.Kodein;

/**
 * Supplies the application's root Kodein container.
 */
public interface ConfigProvider {
    Kodein provideKodein();
}
