// Stand-in for PolyScope: lays a form out in rows, each item spanning columns and rows of a grid.
package com.ur.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormBuilder {
    private final Map<JComponent, GridBagConstraints> items = new LinkedHashMap<JComponent, GridBagConstraints>();
    private int row;
    private int column;

    public enum PanelConstraints {
        SPAN_2_COLUMNS(2, 1),
        SPAN_3_COLUMNS(3, 1),
        SPAN_4_COLUMNS(4, 1),
        SPAN_6_COLUMNS(6, 1),
        SPAN_3_ROWS(1, 3);

        private final int columns;
        private final int rows;

        PanelConstraints(int columns, int rows) {
            this.columns = columns;
            this.rows = rows;
        }
    }

    public FormBuilder description(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder label(String text, PanelConstraints... constraints) {
        return component(new JLabel(text), constraints);
    }

    public FormBuilder label(JComponent label, PanelConstraints... constraints) {
        return component(label, constraints);
    }

    public FormBuilder spacer() {
        return component(new JLabel());
    }

    public FormBuilder component(JComponent component, PanelConstraints... constraints) {
        GridBagConstraints cell = new GridBagConstraints();
        cell.gridx = column;
        cell.gridy = row;
        for (PanelConstraints each : constraints) {
            cell.gridwidth = Math.max(cell.gridwidth, each.columns);
            cell.gridheight = Math.max(cell.gridheight, each.rows);
        }
        cell.fill = GridBagConstraints.HORIZONTAL;
        cell.anchor = GridBagConstraints.NORTHWEST;
        cell.weightx = 1;
        cell.insets = new Insets(5, 5, 5, 5);
        items.put(component, cell);
        column += cell.gridwidth;
        return this;
    }

    public FormBuilder end() {
        return end(1);
    }

    public FormBuilder end(int rows) {
        row += rows;
        column = 0;
        return this;
    }

    public void setOnPanel(JPanel panel) {
        panel.setLayout(new GridBagLayout());
        for (Map.Entry<JComponent, GridBagConstraints> each : items.entrySet()) {
            panel.add(each.getKey(), each.getValue());
        }
        GridBagConstraints rest = new GridBagConstraints();
        rest.gridy = row;
        rest.weighty = 1;
        panel.add(Box.createGlue(), rest);
    }
}
