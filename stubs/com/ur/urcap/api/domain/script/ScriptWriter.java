// Stand-in for PolyScope's URCap API: collects the lines of a script.
package com.ur.urcap.api.domain.script;

public class ScriptWriter {
    private final StringBuilder script = new StringBuilder();

    public void appendLine(String line) {
        script.append(line).append('\n');
    }

    @Override
    public String toString() {
        return script.toString();
    }
}
