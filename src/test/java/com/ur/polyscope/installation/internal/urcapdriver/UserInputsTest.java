/*
 * Checks, one input kind at a time, how registered user inputs behave on the opened node: range
 * validation, checkbox clicks, keypad entry of numbers, strings and IP addresses, refusal at
 * registration, and extra error validators. Each test registers inputs, opens the node with a
 * preamble service that writes nothing, and drives widgets through the base class's helpers. It
 * then checks the data model, the widget text, the input's value and what listeners heard.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.internal.urcapdriver.number.IntegerInput;
import com.ur.swing.number.NumberField;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.DoubleUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.InvalidUserInputRange;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.StringUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class UserInputsTest extends DriverNodeTestBase {

    @Test
    void theRangeValidatorGivesTheTranslatedMessageOutsideTheRange() {
        // Cast to the internal IntegerInput class to reach its range validator.
        IntegerInput force = (IntegerInput) configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        InputValidator<Integer> range = force.getValidator();

        // Both bounds are inclusive: 0 and 100 pass, while -1 and 101 fail.
        assertTrue(range.isValid(0));
        assertTrue(range.isValid(100));
        assertFalse(range.isValid(-1));
        assertFalse(range.isValid(101));
        // The message is built from min, max and unit (0, 100, "N"), not from the refused value.
        assertEquals("Value must be between 0 and 100 N", range.getMessage(101));
    }

    @Test
    void clickingTheCheckboxStoresAndTellsTheValue() {
        BooleanUserInput enabled = configuration.registerBooleanInput("enabled", "Enabled", true);
        enabled.setValueChangedListener(heard::add);
        openNode(writer -> { });

        // Flips the registered default true to false.
        widget("enabled", JCheckBox.class).doClick();

        // The default true given to get means the check only passes if false was actually written
        // under "enabled_b".
        assertEquals(false, model.get("enabled_b", true));
        assertFalse(enabled.getValue());
        // Waited for because the listener may run on its own thread.
        awaitHeard(false);
    }

    @Test
    void numbersWithinTheRangeAreStoredAndTold() {
        IntegerUserInput force = configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        DoubleUserInput speed = configuration.registerDoubleInput("speed", "Speed", "mm/s", 50.0, 0.0, 150.0);
        force.setValueChangedListener(heard::add);
        speed.setValueChangedListener(heard::add);
        openNode(writer -> { });

        assertNull(enterOnKeypad(widget("force", NumberField.class), "70"));
        // A comma is taken as the decimal separator; the field shows the value back as "2.5".
        assertNull(enterOnKeypad(widget("speed", NumberField.class), "2,5"));

        // Integers are stored under the id plus "_i", doubles under the id plus "_d".
        assertEquals(70, model.get("force_i", 0));
        assertEquals(2.5, model.get("speed_d", 0.0));
        assertEquals("70", widget("force", NumberField.class).getText());
        assertEquals("2.5", widget("speed", NumberField.class).getText());
        awaitHeard(70);
        awaitHeard(2.5);
    }

    @Test
    void aRefusedNumberChangesNeitherTheDataModelNorTheField() {
        configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        configuration.registerDoubleInput("speed", "Speed", "mm/s", 50.0, 0.0, 150.0);
        openNode(writer -> { });
        NumberField forceField = widget("force", NumberField.class);
        NumberField speedField = widget("speed", NumberField.class);

        // Three refusals: above the range, a fraction on an integer field, and below a double
        // range, whose bounds print as 0.0 and 150.0.
        assertEquals("Value must be between 0 and 100 N", enterOnKeypad(forceField, "120"));
        assertEquals("Not a Number", enterOnKeypad(forceField, "4.5"));
        assertEquals("Value must be between 0.0 and 150.0 mm/s", enterOnKeypad(speedField, "-1"));

        // The registered defaults 40 and 50.0 stay in both the model and the fields.
        assertEquals(40, model.get("force_i", 0));
        assertEquals(50.0, model.get("speed_d", 0.0));
        assertEquals("40", forceField.getText());
        assertEquals("50.0", speedField.getText());
    }

    @Test
    void aBadRangeOrDefaultIsRefusedAtRegistration() {
        // Refused for a minimum above the maximum, and for a default of 200.0 outside 0.0..150.0.
        assertThrows(InvalidUserInputRange.class, () -> configuration.registerIntegerInput("force", "Force", "N", 40, 100, 0));
        assertThrows(InvalidUserInputRange.class, () -> configuration.registerDoubleInput("speed", "Speed", "mm/s", 200.0, 0.0, 150.0));
        // A refused registration writes nothing to the model.
        assertFalse(model.isSet("force_i"));
        assertFalse(model.isSet("speed_d"));
    }

    @Test
    void theKeyboardShowsTheTextAndEntersTheNewOne() {
        StringUserInput name = configuration.registerStringInput("name", "Name", "jaws");
        name.setValueChangedListener(heard::add);
        openNode(writer -> { });
        JTextField nameField = widget("name", JTextField.class);

        // The keyboard opens prefilled with the current value.
        JDialog keyboard = clickForKeypad(nameField);
        assertEquals("jaws", keypadField(keyboard).getText());
        assertNull(enter(keyboard, "claws"));

        assertEquals("claws", nameField.getText());
        assertEquals("claws", name.getValue());
        // Strings are stored with a "$" prefix, so "claws" is kept as "$claws" while getValue
        // gives "claws".
        assertEquals("$claws", model.get("name_s", ""));
        awaitHeard("claws");
    }

    @Test
    void aValidIpAddressIsStoredAndAnInvalidOneRefused() {
        StringUserInput address = configuration.registerIPAddressInput("address", "IP address", "127.0.0.1");
        openNode(writer -> { });
        NumberField addressField = widget("address", NumberField.class);
        assertEquals("127.0.0.1", addressField.getText());

        assertNull(enterOnKeypad(addressField, "10.0.0.7"));
        // An octet of 300 is refused; only the presence of a message is checked, not its text.
        assertNotNull(enterOnKeypad(addressField, "300.0.0.7"));

        assertEquals("10.0.0.7", address.getValue());
        assertEquals("10.0.0.7", addressField.getText());
    }

    @Test
    void anExtraValidatorChecksOnTopOfTheInputsOwnAndRevalidatesTheShownWidget() {
        IntegerUserInput force = configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        StringUserInput name = configuration.registerStringInput("name", "Name", "jaws");
        openNode(writer -> { });
        NumberField forceField = widget("force", NumberField.class);
        JTextField nameField = widget("name", JTextField.class);

        // Setting a validator on the open node revalidates at once: 40 is even and "jaws" is
        // taken, so both widgets show the message as tooltip.
        force.setErrorValidator(validator(value -> value % 2 == 1, "Odd numbers only"));
        name.setErrorValidator(validator(value -> !value.equals("jaws"), "Name taken"));
        assertEquals("Odd numbers only", forceField.getToolTipText());
        assertEquals("Name taken", nameField.getToolTipText());

        // 42 fails only the extra check. 101 is odd, so the range check is the one that refuses
        // it. 41 passes both and clears the tooltip.
        assertEquals("Odd numbers only", enterOnKeypad(forceField, "42"));
        assertEquals("Value must be between 0 and 100 N", enterOnKeypad(forceField, "101"));
        assertNull(enterOnKeypad(forceField, "41"));
        assertEquals(41, force.getValue());
        assertNull(forceField.getToolTipText());

        // Passing null removes the extra validator and clears the tooltip.
        name.setErrorValidator(null);
        assertNull(nameField.getToolTipText());
    }
}
