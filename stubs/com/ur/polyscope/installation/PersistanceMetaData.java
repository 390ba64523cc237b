// Stand-in for PolyScope: where an installation is saved and under which name.
package com.ur.polyscope.installation;

public class PersistanceMetaData {
    private final String directory;
    private final String name;

    public PersistanceMetaData(String directory, String name) {
        this.directory = directory;
        this.name = name;
    }

    public String directory() {
        return directory;
    }

    public String name() {
        return name;
    }
}
