// Stand-in for PolyScope: what a ServicesBinder binds into PolyScope's injector.
package com.ur.injection;

public interface Binder {

    <T> void bindClass(Class<T> type, Class<? extends T> implementation);

    <T> void bindInstance(Class<T> type, T instance);

    /** Adds the implementation to the injected {@code Set} of the type. */
    <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation);

    /** Declares the injected {@code Set} of the type, empty until a bundle adds to it. */
    <T> void bindExtensionPoint(Class<T> type);

    /** Injects the static members of the type. */
    void requestStaticBinding(Class<?> type);

    /** Injects the instance once the injector is built. */
    <T> T injectWhenReady(T instance);
}
