/*
 * Keeps, per type, the ordered set of request objects added while the service is enabled, and
 * protects them across installation resets and loads. A URCaps reset or a pre-load event backs up
 * the current requests and empties the live map. A successful load then discards the backup, and a
 * failed load puts it back. Both listener interfaces are registered strongly with the injected
 * EventManager.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationListener;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.resource.ResourceControlRequestService;
import com.ur.util.event.EventManager;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ResourceControlRequestServiceImpl implements ResourceControlRequestService, InstallationListener,
        InstallationStateListener {

    /**
     * While false, addRequest drops requests silently; getRequests and clear still work.
     */
    private volatile boolean enable;

    //requests per type, each kept in insertion order
    private Map<Class<?>, Set<Object>> requests = new HashMap<Class<?>, Set<Object>>();

    //copy of the requests taken before an installation is reset or loaded, restored if loading fails
    private Map<Class<?>, Set<Object>> requestsBackup = new HashMap<Class<?>, Set<Object>>();

    @Inject
    public ResourceControlRequestServiceImpl(final EventManager eventManager) {
        eventManager.addStrongListener(InstallationListener.class, this);
        eventManager.addStrongListener(InstallationStateListener.class, this);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void addRequest(Class<?> type, Object request) {
        if (!isEnable()) {
            return;
        }
        Set<Object> set = requests.get(type);
        if (set == null) {
            set = new LinkedHashSet<Object>();
            requests.put(type, set);
        }
        // The set ignores a request that is already present.
        set.add(request);
    }

    @Override
    public Object[] getRequests(Class<?> type) {
        Set<Object> set = requests.get(type);
        if (set == null) {
            // Unknown types give an empty array rather than null.
            return new Object[0];
        }
        return set.toArray();
    }

    @Override
    public void clear() {
        requests.clear();
    }

    @Override
    public void onInstallationEvent(Event event) {
        //back up the requests before the installation is reset or loaded
        if (event.getType() != EventType.RESET_INSTALLATION_URCAPS
                && event.getType() != EventType.PRE_LOAD_INSTALLATION) {
            return;
        }

        backupRequests();
        clear();
    }

    private void clearBackup() {
        requestsBackup.clear();
    }

    private void backupRequests() {
        clearBackup();
        // Only the map entries are copied, so the backup points at the same set objects; those
        // sets stay intact because clear only drops the live map's entries.
        requestsBackup.putAll(requests);
    }

    private void restoreBackup() {
        clear();
        // Restores the sets as they were at the last backup, discarding requests added during the
        // failed load.
        requests.putAll(requestsBackup);
    }

    @Override
    public void installationLoaded(Installation installation) {
        clearBackup();
    }

    @Override
    public void installationLoadFailed() {
        restoreBackup();
    }

    @Override
    public void installationModified() {
    }

    @Override
    public void installationSaved() {
    }
}
