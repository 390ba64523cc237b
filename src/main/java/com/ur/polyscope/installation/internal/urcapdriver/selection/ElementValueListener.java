/*
 * Bridges the inner combo box input to the outer ComboBoxInput. ComboBoxInput registers one of
 * these on its inner input, and every change is routed through UncaughtExceptionAspect. The
 * implementation then passes the element's getValue() result to the outer input's listener field.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ValueListener used for translating the ComboBoxElement given from the inner Userinput into a user defined T-object.
 */
class ElementValueListener implements ValueChangedListener{

    private static JoinPoint.StaticPart onValueChangedJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * The outer input whose listener field is read at each change, so a listener set later still
     * receives values.
     */
    final ComboBoxInput comboBoxInput;

    ElementValueListener(ComboBoxInput comboBoxInput){
        this.comboBoxInput = comboBoxInput;
    }

    public void onValueChanged(ComboBoxElement v) {
        JoinPoint point = Factory.makeJP(onValueChangedJoinPoint, this, this, v);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new ElementValueListenerClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onValueChanged(Object value) {
        // Entry point from the untyped interface; any argument that is not a ComboBoxElement fails
        // the cast with a ClassCastException.
        onValueChanged((ComboBoxElement) value);
    }

     static void onValueChangedImpl(ElementValueListener elementValueListener, ComboBoxElement comboBoxElement, JoinPoint joinPoint) {
         elementValueListener.comboBoxInput.listener.onValueChanged(comboBoxElement.getValue());
     }

    private static void initJoinPoints() {
        Factory factory = new Factory("ComboBoxInput.java", ElementValueListener.class);
        onValueChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onValueChanged",
                "com.ur.polyscope.installation.internal.urcapdriver.selection.ElementValueListener",
                "com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxElement", "value", "", "void"),
                63);
    }

}
