/*
 * Exposes a Kodein instance with its context and trigger. Defaults supplies a default context from
 * ViewModelDelegates and a null trigger.
 */
package di.core;

public interface DIAware {

    public static final class Defaults {
        public static DIContext<?> defaultContext(DIAware dIAware) {
            return ViewModelDelegates.getDefaultContext();
        }

        public static KodeinTrigger defaultTrigger(DIAware dIAware) {
            return null;
        }
    }

    Kodein getKodein();

    DIContext<?> getKodeinContext();

    KodeinTrigger getKodeinTrigger();
}
