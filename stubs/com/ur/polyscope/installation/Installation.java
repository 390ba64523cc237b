// Stand-in for PolyScope: an installation, with its metadata and components.
package com.ur.polyscope.installation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Installation {
    private final Map<Class<?>, Object> metaData = new HashMap<Class<?>, Object>();
    private final Map<Class<?>, InstallationComponent> components = new HashMap<Class<?>, InstallationComponent>();

    public Installation() {
        setMetaData(new PersistanceMetaData(new File(System.getProperty("user.home"), "programs").getPath(), "default"));
    }

    public Object getMetaData(Class<?> type) {
        return metaData.get(type);
    }

    public void setMetaData(Object data) {
        metaData.put(data.getClass(), data);
    }

    public <T extends InstallationComponent> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public void setComponent(InstallationComponent component) {
        components.put(component.getClass(), component);
    }
}
