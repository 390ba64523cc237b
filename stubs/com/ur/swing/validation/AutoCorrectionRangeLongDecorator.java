// Stand-in for PolyScope: the AutoCorrectionRangeDecorator of whole numbers.
package com.ur.swing.validation;

public class AutoCorrectionRangeLongDecorator extends AutoCorrectionRangeDecorator {

    public AutoCorrectionRangeLongDecorator(ValidationStrategy strategy, long minimum, long maximum) {
        super(strategy, minimum, maximum);
    }
}
