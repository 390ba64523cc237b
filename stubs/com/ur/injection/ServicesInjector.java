// Stand-in for PolyScope: its injector, which binds and loads ServicesBinders in one Guice injector.
package com.ur.injection;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;

public class ServicesInjector implements Builder {
    private final Injector injector;

    public ServicesInjector(final ServicesBinder... servicesBinders) {
        injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                for (ServicesBinder each : servicesBinders) {
                    each.bind(new GuiceBinder(binder()));
                }
            }
        });
        for (ServicesBinder each : servicesBinders) {
            each.load(this);
        }
    }

    @Override
    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }

    private static class GuiceBinder implements Binder {
        private final com.google.inject.Binder binder;

        GuiceBinder(com.google.inject.Binder binder) {
            this.binder = binder;
        }

        @Override
        public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
            binder.bind(type).to(implementation);
        }

        @Override
        public <T> void bindInstance(Class<T> type, T instance) {
            binder.bind(type).toInstance(instance);
        }

        @Override
        public <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation) {
            Multibinder.newSetBinder(binder, type).addBinding().to(implementation);
        }

        @Override
        public <T> void bindExtensionPoint(Class<T> type) {
            Multibinder.newSetBinder(binder, type);
        }

        @Override
        public void requestStaticBinding(Class<?> type) {
            binder.requestStaticInjection(type);
        }

        @Override
        public <T> T injectWhenReady(T instance) {
            binder.requestInjection(instance);
            return instance;
        }
    }
}
