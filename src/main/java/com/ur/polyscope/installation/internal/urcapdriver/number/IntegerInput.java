/*
 * Integer-valued user input stored in a DataModel under the key from getModelId, with
 * postfixModelId supplying "_i" to the base class. Reads fall back to the default value, writes go
 * straight to the model, and the RangeValidator is handed to the base class.
 */
package com.ur.polyscope.installation.internal.urcapdriver.number;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.domain.data.DataModel;

public class IntegerInput extends AbstractUserInput<Integer>implements IntegerUserInput {

    public IntegerInput(String id,
            int defaultValue,
            RangeValidator validator,
            DataModel model,
            ExceptionHandler exceptionHandler,
            ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
        super(id,
                defaultValue,
                model,
                validator,
                exceptionHandler,
                consoleLoggerExceptionHandler);
    }


    @Override
    protected String postfixModelId() {
        return "_i";
    }


    @Override
    protected Integer doGetValue() {
        // The default is passed as the fallback, so an unset key reads back as the default value.
        return getModel().get(getModelId(), getDefaultValue());
    }


    @Override
    public void doSetValue(Integer value) {
        getModel().set(getModelId(), value);
    }
}
