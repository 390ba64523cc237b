// Stand-in for PolyScope: its on-screen keypad and keyboard, a small window in which the user enters a text.
package com.ur.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.function.Function;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public final class Keypad {

    private Keypad() {
    }

    /**
     * Shows the text; on Enter, {@code onEnter} gets the entered text and gives null to close the keypad,
     * or the message to show when it refuses the text.
     */
    public static void show(Component owner, String text, final Function<String, String> onEnter) {
        final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(owner));
        final JTextField field = new JTextField(text, 20);
        final JLabel message = new JLabel(" ");
        field.addActionListener(event -> {
            String refusal = onEnter.apply(field.getText());
            if (refusal == null) {
                dialog.dispose();
            } else {
                message.setText(refusal);
                dialog.pack();
            }
        });
        dialog.add(field, BorderLayout.CENTER);
        dialog.add(message, BorderLayout.SOUTH);
        field.selectAll();
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }
}
