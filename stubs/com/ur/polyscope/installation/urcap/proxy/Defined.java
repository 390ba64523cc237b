// Stand-in for PolyScope: tells whether a URCap's setting has a valid value.
package com.ur.polyscope.installation.urcap.proxy;

public interface Defined {

    boolean isDefined();
}
