package rx.exceptions;

import java.util.HashSet;
import java.util.Set;

import ua.com.evrivel.internal.PluginRegistry;
import ua.com.evrivel.internal.ThrowableUtils;

/**
 * Attaches the value being emitted to errors raised while emitting it.
 */
public final class OnErrorThrowable extends RuntimeException {

    /**
     * Adds the given value as the last cause of {@code e}, unless the last cause already carries it.
     * A {@code null} throwable is replaced by a {@link NullPointerException}.
     * @param e the throwable
     * @param value the value to add as cause for {@code e} if necessary
     * @return the throwable with the value attached
     */
    public static Throwable a(Throwable e, Object value) {
        Throwable throwable;
        if (e == null) {
            throwable = new NullPointerException();
        } else {
            throwable = e;
        }
        Throwable lastCause = ThrowableUtils.getLastCause(throwable);
        // The values are compared by identity. An equal but distinct value still adds a new cause,
        // while attaching the same value twice adds it only once.
        if (!(lastCause instanceof OnNextValue) || ((OnNextValue)lastCause).a() != value) {
            ThrowableUtils.addCause(throwable, new OnNextValue(value));
        }
        return throwable;
    }

    /**
     * Carries the value that was being emitted when an error occurred.
     */
    public static class OnNextValue extends RuntimeException {

        private final Object a_3;

        public OnNextValue(Object value) {
            // The text is rendered once, at construction, so later changes to the value do not
            // alter the message.
            super("OnError while emitting onNext value: " + a(value));
            this.a_3 = value;
        }

        static String a(Object value) {
            String result;
            if (value == null) {
                result = "null";
            } else if (a.a.contains(value.getClass())) {
                result = value.toString();
            }
            else if (value instanceof String) {
                result = (String)value;
            }
            else if (value instanceof Enum) {
                result = ((Enum)value).name();
            } else {
                String s = PluginRegistry.getInstance().getValueRenderer().render(value);
                // If the renderer returns null, the class name is used. A Date would show as
                // "java.util.Date.class".
                result = s != null ? s : value.getClass().getName() + ".class";
            }
            return result;
        }

        /**
         * This is the original object, which a(Throwable, Object) checks by identity.
         */
        public Object a() {
            return a_3;
        }

        // Boxed primitive types whose toString() is used directly.
        static final class a {
            static final Set<Class<?>> a = a();

            private static Set<Class<?>> a() {
                Set<Class<?>> set = new HashSet<Class<?>>();
                set.add(Boolean.class);
                set.add(Character.class);
                set.add(Byte.class);
                set.add(Short.class);
                set.add(Integer.class);
                set.add(Long.class);
                set.add(Float.class);
                set.add(Double.class);
                return set;
            }
        }

    }

}
