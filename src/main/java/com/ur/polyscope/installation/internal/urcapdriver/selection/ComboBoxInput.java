/*
 * Backs a selectable combo box user input whose chosen element is stored in a DataModel as an id
 * plus a display name. The outer class holds a ComboBoxModel and its resolver. The inner
 * ComboBoxInputUserInput maps stored ids back to list elements, falling back to the initial
 * selection or a placeholder. The public getValue and setValueChangedListener methods each build
 * an AspectJ join point and hand a closure to UncaughtExceptionAspect, whose around advice runs
 * the matching static Impl method. Changes on the inner input reach an ElementValueListener, which
 * forwards them to the listener the outer input currently holds. After deprecate(), getValueImpl
 * throws and isDefined reports true.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.installation.internal.urcapdriver.common.Deprecateable;
import com.ur.polyscope.installation.internal.urcapdriver.common.HasID;
import com.ur.polyscope.installation.internal.urcapdriver.common.ThreadSafeChangeListener;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.driver.general.userinput.CannotAccessDeprecatedUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.DuplicateElementID;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementListCannotBeEmpty;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.InvalidSelection;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class contains intrinsic magic handling the properties of a combo box:
 * <ul>
 *   <li>getting the id of an element list</li>
 *   <li>ensuring the initial selected element is a member of the list</li>
 *   <li>maintaining the ValueChangedListener related to the user input and notifying it whenever an element is selected.</li>
 *   <li>getting a Placeholder value</li>
 * </ul>
 *
 * @param <T> the type of the selectable elements
 */
public class ComboBoxInput<T> implements SelectableUserInput<T>, HasID, Deprecateable {

    /**
     * Suffix added to the model id to form a second DataModel key, which holds the display name of
     * the stored selection next to its id.
     */
    private static final String DISPLAY_NAME = "DisplayName";

    /**
     * Non-static inner class, so it can read the outer comboBoxModel, resolver, initialSelection,
     * uninitializedSelection and isDeprecated; the outer constructor assigns the two selection
     * fields before creating it.
     */
    public final class ComboBoxInputUserInput extends AbstractUserInput<ComboBoxElement<T>> {
        /**
         * Private, so the only instance is the one the outer constructor creates with the chosen
         * default element.
         */
        private ComboBoxInputUserInput(String id, ComboBoxElement<T> defaultValue, DataModel model,
                                       ExceptionHandler exceptionHandler, ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
            super(id, defaultValue, model, exceptionHandler, consoleLoggerExceptionHandler);
        }

        @Override
        protected String postfixModelId() {
            return "_select";
        }

        @Override
        public void doSetValue(ComboBoxElement<T> value) {
            DataModel model = getModel();
            // Null and placeholder values clear both keys instead of being stored. A later
            // getSelectedId then falls back to the initial selection id, or to null, which leads
            // to the placeholder, when there is no initial selection.
            if (value == null || value.isPlaceholder()) {
                model.remove(getModelId());
                model.remove(getModelId()+DISPLAY_NAME);
            } else {
                // The display name is stored beside the id so doGetValue can still build an
                // element for an id that is no longer in the list.
                model.set(getModelId(), value.getId());
                model.set(getModelId() + DISPLAY_NAME, value.getDisplayName());
            }
        }

        @Override
        public ComboBoxElement<T> getDefaultValue() {
            // The constructor sets exactly one of initialSelection and uninitializedSelection, so
            // this never returns null.
            if (initialSelection != null) {
                return initialSelection;
            }
            return uninitializedSelection;
        }

        /**
         * Retrieves Java implementation of an Element interface.
         * No element will be allocated if the id is not found in the Iterable.
         *
         * @param selectionId the id of the element to look up
         * @return the corresponding Java implementation of an Element interface, or null if not found.
         */
        public ComboBoxElement<T> getValueById(String selectionId) {
            // The list is fetched from comboBoxModel on every call rather than cached. Each hit
            // builds a new element, and the first element with a matching id wins.
            List<T> values = comboBoxModel.getList();
            for (T value : values) {
                // selectionId must be non-null because equals is called on it; doGetValue checks
                // for null before calling here.
                if (selectionId.equals(resolver.getId(value))) {

                    String selectionDisplayName = resolver.getDisplayName(value);

                    return new ComboBoxElement<T>(selectionId, selectionDisplayName, value);
                }
            }
            return null;
        }

        @Override
        protected ComboBoxElement<T> doGetValue() {
            // Example: stored id "b" with list ids [a, b] gives b's element with its object.
            // Stored id "x" gives a new element with id "x", the stored display name and a null
            // object. Nothing stored and no initial selection gives the placeholder.
            String selectionId = getSelectedId();

            if (selectionId == null) {
                return getDefaultValue();
            }
            ComboBoxElement<T> selected = getValueById(selectionId);
            if (selected == null) {
                // An empty string is used when no display name was stored under the companion key.
                String selectionDisplayName = getModel().get(getModelId() + DISPLAY_NAME, "");
                selected = new ComboBoxElement<>(selectionId, selectionDisplayName, null);
            }
            return selected;
        }

        private String getSelectedId() {
            String defaultId = null;
            // With an initial selection and nothing stored, the model returns the initial id,
            // which then resolves through getValueById just like a stored id.
            if (initialSelection != null) {
                defaultId = initialSelection.getId();
            }
            return getModel().get(getModelId(), defaultId);
        }

        /**
         * @return the list of contributed Java implementations of Element interface.
         */
        public Object[] getValues() {
            // Order of the returned array: first the current value when it is neither placeholder
            // nor defined, then the placeholder when there is no initial selection, then one
            // element per list item in list order.
            ArrayList<ComboBoxElement<T>> list = new ArrayList<>();

            // add the current value if not already part of the elements list.

            ComboBoxElement<T> selected = getValue();

            // The placeholder is excluded here because it is added separately below when there is
            // no initial selection.
            if (!selected.isPlaceholder() && !selected.isDefined()){
                list.add(selected);
            }

            // Non-null only when the model had no initial selection.
            if (uninitializedSelection != null) {
                list.add(uninitializedSelection);
            }
            List<T> values = comboBoxModel.getList();
            for (T elementObject : values) {
                String elementId = resolver.getId(elementObject);
                String elementDisplayName = resolver.getDisplayName(elementObject);
                // Elements are rebuilt on every call, so each returned array holds new objects.
                ComboBoxElement<T> elementImpl = new ComboBoxElement<>(elementId, elementDisplayName, elementObject);
                list.add(elementImpl);
            }
            return list.toArray();
        }

        @Override
        public boolean isDefined() {
            // A deprecated input counts as defined whatever its selection.
            if (isDeprecated) {
                return true;
            }
            ComboBoxElement<T> selected = getValue();
            return selected.isDefined();
        }
    }

    /**
     * Static descriptions of the getValue and setValueChangedListener executions. initJoinPoints
     * fills them in the static block, and Factory.makeJP combines them with this and the arguments
     * on every call.
     */
    private static JoinPoint.StaticPart getValueJoinPoint;
    private static JoinPoint.StaticPart setValueChangedListenerJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * One shared no-op listener, used as the default and whenever null is passed, so code reading
     * listener needs no null check.
     */
    private static final ValueChangedListener NULL_LISTENER = new NullListener();
	private final ComboBoxModel<T> comboBoxModel;
    private final ElementResolver<T> resolver;
    private final ExceptionHandler exceptionHandler;
    private final ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;
    /**
     * Element for the model's initial selection, or null when the model has none;
     * uninitializedSelection is its counterpart, and exactly one of the two is non-null.
     */
    private final ComboBoxElement<T> initialSelection;
    /**
     * Placeholder with a null id and a null object, carrying the model's uninitialized display
     * name.
     */
    private final ComboBoxElement<T> uninitializedSelection;
	private final ComboBoxInputUserInput userInput;
    /**
     * Package-private so ElementValueListener can read it at each change;
     * setValueChangedListenerImpl writes it.
     */
    ValueChangedListener<T> listener = NULL_LISTENER;
    /**
     * Set by deprecate() and never cleared.
     */
    private boolean isDeprecated = false;

	/**
	 * Performs no validation itself; checkComboBoxModel is the separate static check for an empty
	 * list, duplicate ids and an initial selection outside the list.
	 */
	public ComboBoxInput(String id, ComboBoxModel<T> comboBoxModel,
			DataModel datamodel,
			ExceptionHandler exceptionHandler,ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {

		this.comboBoxModel = comboBoxModel;
		// The resolver is fetched once here and reused for every id and display-name lookup.
		this.resolver = comboBoxModel.getResolver();
		this.exceptionHandler = exceptionHandler;
        this.consoleLoggerExceptionHandler  = consoleLoggerExceptionHandler;

        T initialSelectionValue = comboBoxModel.getInitialSelection();
        if (initialSelectionValue != null) {
            String initialSelectionId = resolver.getId(initialSelectionValue);
            String initialSelectionDisplayName = resolver.getDisplayName(initialSelectionValue);

            initialSelection = new ComboBoxElement(initialSelectionId, initialSelectionDisplayName, initialSelectionValue);
            uninitializedSelection = null;
            userInput = new ComboBoxInputUserInput(id, initialSelection, datamodel, exceptionHandler,consoleLoggerExceptionHandler);
        } else {
            initialSelection = null;
            uninitializedSelection = new ComboBoxElement(null, comboBoxModel.getUninitializedSelection(), null);

            userInput = new ComboBoxInputUserInput(id, uninitializedSelection, datamodel, exceptionHandler,consoleLoggerExceptionHandler);
        }

        // Until setValueChangedListener is called, forwarded changes reach NULL_LISTENER and are
        // dropped.
        userInput.setValueChangedListener(new ElementValueListener(this));
	}

    @Override
    public String getId() {
        return userInput.getId();
    }

    @Override
    public String getModelId() {
        return userInput.getModelId();
    }
                    
    @Override
    public void deprecate() {
        // Only flips the flag; getValueImpl and the inner isDefined read it.
        isDeprecated = true;
    }


    /**
     * No-op ValueChangedListener whose single instance is NULL_LISTENER; its onValueChanged still
     * passes through UncaughtExceptionAspect like the other advised methods.
     */
    static class NullListener implements ValueChangedListener {
        private static JoinPoint.StaticPart onValueChangedJoinPoint;

        static {
            initJoinPoints();
        }

        private NullListener() {}

        // Ignores every change.
        static void onValueChangedImpl(ComboBoxInput.NullListener nullListener, Object value, JoinPoint joinPoint){}

        @Override
        public void onValueChanged(Object value){
            JoinPoint point = Factory.makeJP(onValueChangedJoinPoint, this, this, value);
            UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
            aspect.aroundMethod(new NullListenerClosure(new Object[]{this, value, point}).linkClosureAndJoinPoint(69648));
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("ComboBoxInput.java", NullListener.class);
            onValueChangedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onValueChanged",
                    "com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput$NullListener",
                    "java.lang.Object", "value", "", "void"), 232);
        }
    }

    /**
     * @return the java implementation of the currently selected value.
     */
    @Override
    public T getValue() {
        JoinPoint point = Factory.makeJP(getValueJoinPoint, this, this);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // runs getValueImpl through the uncaught exception aspect
        return (T) aspect.aroundMethod(new GetValueClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
    }

    /**
     * A deprecated input throws CannotAccessDeprecatedUserInput before the selection is read.
     */
    static Object getValueImpl(ComboBoxInput<?> input, JoinPoint point) {
        if(input.isDeprecated){
            throw new CannotAccessDeprecatedUserInput("Do not access a deprecated user input. Use the return value of deprecateUserInput() instead.");
        }
        // The caller receives the element's getValue() result, not the ComboBoxElement itself.
        ComboBoxElement<?> selected = input.userInput.getValue();
        return selected.getValue();
    }


    /**
     * Sets the listener that is notified with the selected value whenever the combo box value changes.
     * @param listener the listener, or null to remove it
     */
    @Override
    public void setValueChangedListener(ValueChangedListener<T> listener) {
        JoinPoint point = Factory.makeJP(setValueChangedListenerJoinPoint, this, this, listener);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new SetValueChangedListenerClosure(new Object[]{this, listener, point}).linkClosureAndJoinPoint(69648));
    }

    static void setValueChangedListenerImpl(ComboBoxInput input, ValueChangedListener listener, JoinPoint point) {
        // Null resets to the shared no-op listener. Any other listener is wrapped in
        // ThreadSafeChangeListener with this input's handlers. Only one listener is held, so each
        // call replaces the previous one.
        input.listener = (listener == null) ? NULL_LISTENER :
                new ThreadSafeChangeListener<>(listener, input.exceptionHandler, input.consoleLoggerExceptionHandler);
    }

    /**
     * @return the instance internal UserInput implementation
     */
    public ComboBoxInputUserInput getUserInput() {
        return userInput;
    }


    /**
     * Checks run in this order: empty list, then duplicate ids, then whether the initial
     * selection's id is in the list. Example: ids [a, b, a] throw DuplicateElementID at the second
     * a, and ids [a, b] with initial id c throw InvalidSelection.
     */
    public static <T> void checkComboBoxModel(String id, ComboBoxModel<T> comboBoxModel) {
        List<T> list = comboBoxModel.getList();
        if (list.isEmpty()) {
            throw new ElementListCannotBeEmpty(String.format("Trying to register '%s' with an empty list of elements", id));
        }

        ElementResolver<T> resolver = comboBoxModel.getResolver();
        Set<String> ids = getIds(comboBoxModel.getList(), resolver);

        T initialSelectionValue = comboBoxModel.getInitialSelection();
        if (initialSelectionValue != null) {
            ensureInitialValueContained(resolver.getId(initialSelectionValue), ids);
        }
    }


    private static void ensureInitialValueContained(String initialId, Set<String> ids) {
        if (!ids.contains(initialId))
            throw new InvalidSelection(String.format(
                    "Initial selection element with id `%s` was not found in the list of the elements to be selectable in the combo box.",
                    initialId));
    }

    /**
     * HashSet.add returns false for an id that is already present, which marks the duplicate; one
     * null id is accepted, and a second null counts as a duplicate.
     */
    private static <T> Set<String> getIds(List<T> values, ElementResolver<T> resolver) {
        Set<String> ids = new HashSet<String>();
        for (T each : values) {
            if (!ids.add(resolver.getId(each))) {
                throw new DuplicateElementID(String.format("Several elements resolved to the same `%s` id.", resolver.getId(each)));
            }
        }
        return ids;
    }

    /**
     * Describes getValue and setValueChangedListener as method-execution join points; this must
     * run before either method is called, which the static block ensures.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ComboBoxInput.java", ComboBoxInput.class);
        getValueJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getValue",
                "com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput", "", "", "",
                "java.lang.Object"), 85);
        setValueChangedListenerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setValueChangedListener",
                "com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput",
                "com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener", "listener", "", "void"),
                94);
    }

}
