// Stand-in for PolyScope: a field showing a number and its unit; the number is entered on the keypad.
package com.ur.swing.number;

import com.ur.swing.Keypad;
import com.ur.swing.units.ValueConverter;
import com.ur.swing.validation.ValidationStrategy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;

import javax.swing.JTextField;

public class NumberField extends JTextField {
    private final ActionListener listener;
    private ValidationStrategy[] validationStrategies = {};
    private ValueConverter valueConverter = NumberFieldBorderable.DUMMY_CONVERTER;
    private NumberFormat format;
    private Mode mode = Mode.DECIMAL;
    private String unit;
    private Number value;

    public NumberField(ActionListener listener) {
        this.listener = listener;
        setEditable(false);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                Keypad.show(NumberField.this, getText(), NumberField.this::enter);
            }
        });
    }

    public void setValueConverter(ValueConverter valueConverter) {
        this.valueConverter = valueConverter;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setFormat(NumberFormat format) {
        this.format = format;
    }

    public void setErrorValidationStrategy(ValidationStrategy... validationStrategies) {
        this.validationStrategies = validationStrategies;
    }

    public void setValue(Number value) {
        this.value = value;
        setText(format == null ? String.valueOf(value) : format.format(value));
    }

    public Number getValue() {
        return value;
    }

    /** Shows whether the shown text is valid. */
    public void forceValidation() {
        String message = check(getText());
        setToolTipText(message);
        setForeground(message == null ? Color.BLACK : Color.RED);
    }

    /** Takes what the user entered: gives the message when refused, else keeps it and fires the listener. */
    private String enter(String text) {
        String message = check(text);
        if (message == null) {
            if (mode == Mode.IP_ADDRESS) {
                setText(text);
            } else {
                setValue(valueConverter.toValue(Double.parseDouble(text.replace(',', '.'))));
            }
            forceValidation();
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text));
        }
        return message;
    }

    private String check(String text) {
        for (ValidationStrategy each : validationStrategies) {
            if (!each.isValid(text)) {
                return each.getErrorMessage(text);
            }
        }
        return null;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (unit != null) {
            g.drawString(unit, getWidth() - g.getFontMetrics().stringWidth(unit) - 6, getBaseline(getWidth(), getHeight()));
        }
    }
}
