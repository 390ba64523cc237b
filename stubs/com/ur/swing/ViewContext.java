// Stand-in for PolyScope: makes the widgets and forms of its screens.
package com.ur.swing;

public class ViewContext {

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory();
    }

    public FormBuilder createFormBuilder() {
        return new FormBuilder();
    }
}
