// Stand-in for PolyScope: tells whether a request has control of its resource.
package com.ur.polyscope.installation.resource;

public interface HasControl {

    boolean hasControl();
}
