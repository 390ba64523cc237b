// Stand-in for PolyScope: gives the services of PolyScope's injector.
package com.ur.injection;

public interface Builder {

    <T> T get(Class<T> type);
}
