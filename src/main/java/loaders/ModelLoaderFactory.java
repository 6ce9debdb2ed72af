package loaders;

import cb.Lazy;

import reflect.PropertyRef;

import orderui2.Injector;

/**
 * Provides a lazily resolved injector for a property of a receiver.
 */

public interface ModelLoaderFactory<T extends Object> {
    /**
     * Provides a lazy injector for the given receiver and property.
     *
     * @param client receiver that owns the property.
     * @param property reference to the property being provided.
     */
    Lazy<Injector> load(T client, PropertyRef<?> property);
}
