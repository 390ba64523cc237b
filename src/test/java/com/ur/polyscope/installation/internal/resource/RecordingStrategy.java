/*
 * Gives resource tests a control strategy whose proxies are plain strings. It logs each grant and
 * revoke as a line, so a test can compare the log with an expected list.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.resource.HasControl;
import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControlStrategy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A resource's control strategy that records what it hears: the controller is the controller id. */
public class RecordingStrategy implements ResourceControlStrategy<String, String> {
    /**
     * A copy-on-write list, so appending while a test iterates cannot throw; entries read like
     * "grant tool proxy of gripper".
     */
    public final List<String> heard = new CopyOnWriteArrayList<String>();

    @Override
    public String createResourceProxy(String resource, HasControl hasControl) {
        return "proxy of " + resource;
    }

    @Override
    public String createControllerProxy(ResourceControlRequest request) {
        // The controller proxy is the controller's id, e.g. "tool" for a ResourceControllerInfo
        // created with "tool".
        return request.getResourceControllerInfo().getId();
    }

    @Override
    public void onGrantControl(String controller, String resource) {
        heard.add("grant " + controller + " " + resource);
    }

    @Override
    public void onRevokeControl(String controller, String resource) {
        heard.add("revoke " + controller + " " + resource);
    }
}
