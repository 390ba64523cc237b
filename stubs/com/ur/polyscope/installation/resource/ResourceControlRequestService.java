// Stand-in for PolyScope: collects the requests made while URCaps start.
package com.ur.polyscope.installation.resource;

public interface ResourceControlRequestService {

    void setEnable(boolean enable);

    void addRequest(Class<?> type, Object request);

    Object[] getRequests(Class<?> type);

    void clear();
}
