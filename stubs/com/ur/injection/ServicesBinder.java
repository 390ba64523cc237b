// Stand-in for PolyScope: a bundle's bindings into PolyScope's injector.
package com.ur.injection;

public interface ServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);
}
