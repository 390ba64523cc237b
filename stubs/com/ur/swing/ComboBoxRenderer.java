// Stand-in for PolyScope: shows a combo box's items by a RenderingStrategy, items in error in red.
package com.ur.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public final class ComboBoxRenderer {

    private ComboBoxRenderer() {
    }

    public static void bindRenderer(JComboBox comboBox, final RenderingStrategy strategy) {
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, strategy.getText(value), index,
                        isSelected, cellHasFocus);
                label.setIcon(strategy.getIcon(value));
                if (strategy.hasError(value)) {
                    label.setForeground(Color.RED);
                }
                return label;
            }
        });
    }
}
