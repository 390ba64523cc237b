/*
 * Boolean user input whose value lives in the supplied DataModel: reads fall back to the
 * constructor's default when the model holds nothing under this input's key, and writes store the
 * value there directly.
 */
package com.ur.polyscope.installation.internal.urcapdriver.bool;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.domain.data.DataModel;

public class BooleanInput extends AbstractUserInput<Boolean> implements BooleanUserInput {

  public BooleanInput(
      String id,
      boolean defaultValue,
      DataModel model,
      ExceptionHandler exceptionHandler,
      ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
    super(id, defaultValue, model, exceptionHandler, consoleLoggerExceptionHandler);
  }

  @Override
  protected String postfixModelId() {
    // Suffix handed to the base class for this boolean input type.
    return "_b";
  }

  @Override
  protected Boolean doGetValue() {
    // DataModel.get with a default returns that default when no value has been stored yet, so a
    // fresh model reads as the configured default.
    return getModel().get(getModelId(), getDefaultValue());
  }

  @Override
  public void doSetValue(Boolean value) {
    getModel().set(getModelId(), value);
  }
}
