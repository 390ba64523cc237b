// Stand-in for PolyScope: a validation strategy that keeps a value range; it checks by the strategy it decorates.
package com.ur.swing.validation;

public class AutoCorrectionRangeDecorator implements ValidationStrategy {
    private final ValidationStrategy strategy;

    public AutoCorrectionRangeDecorator(ValidationStrategy strategy, double minimum, double maximum) {
        this.strategy = strategy;
    }

    @Override
    public boolean isValid(String text) {
        return strategy.isValid(text);
    }

    @Override
    public String getErrorMessage(String text) {
        return strategy.getErrorMessage(text);
    }
}
