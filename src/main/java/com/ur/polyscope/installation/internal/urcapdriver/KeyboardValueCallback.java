/*
 * Callback for the on-screen string keyboard opened by ColumnLayoutStrategy.ShowKeyboardOnClick.
 * onOk goes through UncaughtExceptionAspect: it packs itself, the value and a join point into a
 * KeyboardValueClosure, whose run calls onOkBody. onOkBody stores the value in the owner's user
 * input and then shows the input's value in the text field.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;

import javax.swing.JTextField;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KeyboardValueCallback extends KeyboardInputCallback<String> {
    final ColumnLayoutStrategy.ShowKeyboardOnClick owner;
    private final JTextField textField;

    KeyboardValueCallback(ColumnLayoutStrategy.ShowKeyboardOnClick owner, JTextField textField) {
        this.owner = owner;
        this.textField = textField;
    }

    @Override
    public void onOk(String value) {
        // Runs the body through the uncaught-exception aspect
        JoinPoint joinPoint = Factory.makeJP(onOkJoinPoint, this, this, value);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The order must match the casts in KeyboardValueClosure.run: callback, value, join point.
        Object[] state = new Object[]{this, value, joinPoint};
        aspect.aroundMethod(new KeyboardValueClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void onOkBody(KeyboardValueCallback target, String value, JoinPoint thisJoinPoint) {
        target.owner.userInput.setValue(value);
        // The field shows the value read back from the input after setValue, not the raw keyboard
        // text, so it displays whatever the input stored.
        target.textField.setText(target.owner.userInput.getValue());
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block but with no initializer, so the value assigned by
     * initJoinPoints during class initialization is kept.
     */
    private static JoinPoint.StaticPart onOkJoinPoint;

    private static void initJoinPoints() {
        Factory fact = new Factory("ColumnLayoutStrategy.java", KeyboardValueCallback.class);
        onOkJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onOk", "com.ur.polyscope.installation.internal.urcapdriver.KeyboardValueCallback", "java.lang.String", "value", "", "void"), 165);
    }
}
