// Stand-in for PolyScope's URCap API: where a driver URCap registers the inputs and texts of its installation screen.
package com.ur.urcap.api.contribution.driver.general.userinput;

import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.DoubleUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.StringUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;

import java.util.List;

import javax.swing.Icon;

public interface CustomUserInputConfiguration {

    BooleanUserInput registerBooleanInput(String id, String label, boolean defaultValue);

    IntegerUserInput registerIntegerInput(String id, String label, String unit, int defaultValue, int minValue, int maxValue);

    DoubleUserInput registerDoubleInput(String id, String label, String unit, double defaultValue, double minValue, double maxValue);

    StringUserInput registerIPAddressInput(String id, String label, String defaultValue);

    StringUserInput registerStringInput(String id, String label, String defaultValue);

    <T> SelectableUserInput<T> registerPreselectedComboBoxInput(String id, String label, T selectedElement, List<T> elements,
            ElementResolver<T> resolver);

    <T> SelectableUserInput<T> registerComboBoxInput(String id, String label, String placeholder, List<T> elements,
            ElementResolver<T> resolver);

    <T> T deprecateUserInput(UserInput<T> userInput);

    TextComponent addText(String label, String text);

    TextComponent addText(String label, Icon icon, String text);

    void addFiller();

    void setDescriptionText(String text);
}
