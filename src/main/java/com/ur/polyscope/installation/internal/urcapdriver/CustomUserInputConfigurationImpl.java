/*
 * Collects what a driver URCap puts on its installation screen: boolean, integer, double,
 * IP-address, string and combo-box inputs, text lines, fillers and a description. The view then
 * reads back the widget builders for them. Each register or add call builds an input from the
 * current data model and the two exception handlers, then stores it with its builder in one shared
 * RegisteredUserInputs, which the getters read. The register, deprecate and add calls and
 * setDescriptionText first pass through UncaughtExceptionAspect's around advice, with a join point
 * describing the call. Their real work sits in static body methods reached through closures.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.TextResource;
import com.ur.polyscope.installation.internal.urcapdriver.bool.BooleanInput;
import com.ur.polyscope.installation.internal.urcapdriver.bool.CheckBoxBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.common.Deprecateable;
import com.ur.polyscope.installation.internal.urcapdriver.common.HasID;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.number.DoubleInput;
import com.ur.polyscope.installation.internal.urcapdriver.number.DoubleNumberFieldBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.number.IntegerInput;
import com.ur.polyscope.installation.internal.urcapdriver.number.IntegerNumberFieldBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.number.RangeValidator;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxFieldBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel;
import com.ur.polyscope.installation.internal.urcapdriver.string.IpAddressInputValidator;
import com.ur.polyscope.installation.internal.urcapdriver.string.IpAddressNumberFieldBuilder;
import com.ur.polyscope.installation.internal.urcapdriver.string.StringInput;
import com.ur.polyscope.installation.internal.urcapdriver.string.TextComponentImpl;
import com.ur.polyscope.installation.internal.urcapdriver.string.TextFieldBuilder;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.swing.number.Mode;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.TextComponent;
import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.DoubleUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.StringUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;
import com.ur.urcap.api.domain.data.DataModel;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.swing.Icon;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * The installation screen of a driver URCap: the URCap registers its user inputs, texts and fillers here,
 * and the view shows them.
 */
public class CustomUserInputConfigurationImpl implements CustomUserInputConfiguration, ViewElements {
   /**
    * Passed only to the RangeValidator built for integer and double inputs, together with the
    * unit.
    */
   private final TextResource textResource;
   /**
    * Both handlers go, as a pair, into every input constructed here. No other code in this class
    * uses them.
    */
   private final ExceptionHandler exceptionHandler;
   private final ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;
   /**
    * Single store for every input, text line and filler registered here, each with the widget
    * builder the view uses. It is created with the instance, so it is never null, and
    * getWidgetBuilders, containsKey and isEmpty all read from it.
    */
   private final RegisteredUserInputs registeredUserInputs = new RegisteredUserInputs();
   /**
    * Null until setDataModel is called. Each input is constructed with the value this field holds
    * at the moment of its registration, and reassigning the field later does not change what was
    * passed to earlier inputs.
    */
   private DataModel dataModel;
   /**
    * Starts as an empty string, so getDescriptionText returns "" rather than null before
    * setDescriptionText runs. Afterwards it returns whatever was passed, null included.
    */
   private String descriptionText = "";
   /**
    * Static signature records, one for each advised public method. Every call hands its record to
    * Factory.makeJP, so all of them must be set before the first call.
    */
   private static JoinPoint.StaticPart registerBooleanInputJoinPoint;
   private static JoinPoint.StaticPart registerIntegerInputJoinPoint;
   private static JoinPoint.StaticPart registerDoubleInputJoinPoint;
   private static JoinPoint.StaticPart registerIPAddressInputJoinPoint;
   private static JoinPoint.StaticPart registerStringInputJoinPoint;
   private static JoinPoint.StaticPart registerPreselectedComboBoxInputJoinPoint;
   private static JoinPoint.StaticPart registerComboBoxInputJoinPoint;
   private static JoinPoint.StaticPart registerDynamicComboBoxInputJoinPoint;
   private static JoinPoint.StaticPart deprecateUserInputJoinPoint;
   private static JoinPoint.StaticPart addTextJoinPoint;
   private static JoinPoint.StaticPart addTextWithIconJoinPoint;
   private static JoinPoint.StaticPart addFillerJoinPoint;
   private static JoinPoint.StaticPart setDescriptionTextJoinPoint;

   static {
      // Runs once when the class is initialised, before any constructor, so no instance method can
      // reach makeJP while a record is still null.
      initJoinPoints();
   }

   /**
    * Injection supplies the three collaborators. The data model is not among them and arrives
    * later through setDataModel.
    */
   @Inject
   public CustomUserInputConfigurationImpl(TextResource textResource, ExceptionHandler exceptionHandler,
                                           ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
      this.textResource = textResource;
      this.exceptionHandler = exceptionHandler;
      this.consoleLoggerExceptionHandler = consoleLoggerExceptionHandler;
   }

   /**
    * Call this before registering inputs: each register body reads the field when it builds its
    * input, so an input registered earlier is built with null.
    */
   public void setDataModel(DataModel dataModel) {
      this.dataModel = dataModel;
   }

   // Each public method enters UncaughtExceptionAspect's around advice through its highest-numbered closure;
   // each body above the lowest runs the next lower closure itself, without the aspect, and the lowest holds the body.
   @Override
   public BooleanUserInput registerBooleanInput(String id, String label, boolean defaultValue) {
      // The runtime join point pairs the static record with this object as both caller and target
      // and the boxed arguments. The advice can thus see which method ran and with which values.
      JoinPoint point = Factory.makeJP(registerBooleanInputJoinPoint, this, this, new Object[] { id, label, defaultValue });
      // The closure's state array holds this, the arguments in declaration order and the join
      // point, matching the parameter order of the static body methods. The advice returns Object,
      // which is cast back to the declared type.
      return (BooleanUserInput) around(new CustomUserInputConfigurationImpl$AjcClosure5(new Object[] { this, id, label, defaultValue, point }));
   }

   @Override
   public IntegerUserInput registerIntegerInput(String id, String label, String unit, int defaultValue, int minValue, int maxValue) {
      // The int arguments are boxed in the same order as the parameter list recorded for this
      // method in initJoinPoints.
      JoinPoint point = Factory.makeJP(registerIntegerInputJoinPoint, this, this, new Object[] { id, label, unit, defaultValue, minValue, maxValue });
      return (IntegerUserInput) around(new CustomUserInputConfigurationImpl$AjcClosure11(new Object[] { this, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   @Override
   public DoubleUserInput registerDoubleInput(String id, String label, String unit, double defaultValue, double minValue, double maxValue) {
      // Same arrangement as the integer variant, with the three doubles boxed as Double instead of
      // Integer.
      JoinPoint point = Factory.makeJP(registerDoubleInputJoinPoint, this, this, new Object[] { id, label, unit, defaultValue, minValue, maxValue });
      return (DoubleUserInput) around(new CustomUserInputConfigurationImpl$AjcClosure17(new Object[] { this, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   @Override
   public StringUserInput registerIPAddressInput(String id, String label, String defaultValue) {
      // The IP-address and plain string variants share this argument shape; only their bodies and
      // their static records differ.
      JoinPoint point = Factory.makeJP(registerIPAddressInputJoinPoint, this, this, new Object[] { id, label, defaultValue });
      return (StringUserInput) around(new CustomUserInputConfigurationImpl$AjcClosure23(new Object[] { this, id, label, defaultValue, point }));
   }

   @Override
   public StringUserInput registerStringInput(String id, String label, String defaultValue) {
      JoinPoint point = Factory.makeJP(registerStringInputJoinPoint, this, this, new Object[] { id, label, defaultValue });
      return (StringUserInput) around(new CustomUserInputConfigurationImpl$AjcClosure29(new Object[] { this, id, label, defaultValue, point }));
   }

   @Override
   public <T> SelectableUserInput<T> registerPreselectedComboBoxInput(String id, String label, T selectedElement, List<T> elements,
                                                                      ElementResolver<T> resolver) {
      JoinPoint point = Factory.makeJP(registerPreselectedComboBoxInputJoinPoint, this, this, new Object[] { id, label, selectedElement, elements, resolver });
      // The cast is unchecked because T is erased: at run time the result is only checked as a
      // SelectableUserInput.
      return (SelectableUserInput<T>) around(new CustomUserInputConfigurationImpl$AjcClosure35(new Object[] { this, id, label, selectedElement, elements, resolver, point }));
   }

   @Override
   public <T> SelectableUserInput<T> registerComboBoxInput(String id, String label, String placeholder, List<T> elements,
                                                           ElementResolver<T> resolver) {
      JoinPoint point = Factory.makeJP(registerComboBoxInputJoinPoint, this, this, new Object[] { id, label, placeholder, elements, resolver });
      return (SelectableUserInput<T>) around(new CustomUserInputConfigurationImpl$AjcClosure41(new Object[] { this, id, label, placeholder, elements, resolver, point }));
   }

   /**
    * Takes a model the caller built and keeps that object itself. The two combo-box methods above
    * instead build their model here from a copy of the element list.
    */
   public <T> SelectableUserInput<T> registerDynamicComboBoxInput(String id, String label, ComboBoxModel<T> comboBoxModel) {
      JoinPoint point = Factory.makeJP(registerDynamicComboBoxInputJoinPoint, this, this, new Object[] { id, label, comboBoxModel });
      return (SelectableUserInput<T>) around(new CustomUserInputConfigurationImpl$AjcClosure45(new Object[] { this, id, label, comboBoxModel, point }));
   }

   @Override
   public <T> T deprecateUserInput(UserInput<T> userInput) {
      // Uses the single-argument makeJP overload instead of an argument array; the resulting join
      // point carries the one argument the same way.
      JoinPoint point = Factory.makeJP(deprecateUserInputJoinPoint, this, this, userInput);
      return (T) around(new CustomUserInputConfigurationImpl$AjcClosure49(new Object[] { this, userInput, point }));
   }

   @Override
   public TextComponent addText(String label, String text) {
      // Two-argument makeJP overload, for the icon-less addText.
      JoinPoint point = Factory.makeJP(addTextJoinPoint, this, this, label, text);
      return (TextComponent) around(new CustomUserInputConfigurationImpl$AjcClosure53(new Object[] { this, label, text, point }));
   }

   @Override
   public TextComponent addText(String label, Icon icon, String text) {
      // The three-argument variant has its own static record, so the advice can tell the two
      // addText overloads apart by their parameter lists.
      JoinPoint point = Factory.makeJP(addTextWithIconJoinPoint, this, this, new Object[] { label, icon, text });
      return (TextComponent) around(new CustomUserInputConfigurationImpl$AjcClosure57(new Object[] { this, label, icon, text, point }));
   }

   @Override
   public void addFiller() {
      // No arguments, so makeJP gets only the record, caller and target.
      JoinPoint point = Factory.makeJP(addFillerJoinPoint, this, this);
      // The advice still returns an Object; for this void method it is ignored.
      around(new CustomUserInputConfigurationImpl$AjcClosure59(new Object[] { this, point }));
   }

   @Override
   public void setDescriptionText(String text) {
      JoinPoint point = Factory.makeJP(setDescriptionTextJoinPoint, this, this, text);
      around(new CustomUserInputConfigurationImpl$AjcClosure63(new Object[] { this, text, point }));
   }

   @Override
   public String getDescriptionText() {
      // Read directly, without the advice. It returns "" until setDescriptionText has stored
      // something else.
      return descriptionText;
   }

   @Override
   public Iterable<WidgetBuilder> getWidgetBuilders() {
      // Hands out the store's builders as RegisteredUserInputs keeps them, in its own order and
      // contents.
      return registeredUserInputs.widgetBuilders();
   }

   @Override
   public boolean containsKey(String key) {
      // The key is matched against the ids under which inputs were registered.
      return registeredUserInputs.containsId(key);
   }

   @Override
   public boolean isEmpty() {
      // Empty exactly when the store reports zero elements to be shown. That count comes from
      // RegisteredUserInputs, not from how many register calls were made.
      return registeredUserInputs.numberOfElementsToBeShown() == 0;
   }

   private static Object around(AroundClosure closure) {
      // The closure is linked to its join point before the aspect instance's around advice
      // receives it. Whatever the advice returns becomes the public method's result.
      return UncaughtExceptionAspect.aspectOf().aroundMethod(closure.linkClosureAndJoinPoint(69648));
   }

   /**
    * Runs a closure directly with its captured state, bypassing the advice. Unlike around, it is
    * used inside the body chain.
    */
   private static Object proceed(AroundClosure closure) {
      try {
         return closure.run(closure.getState());
      } catch (RuntimeException | Error e) {
         // Unchecked exceptions and errors pass through unchanged, so callers see the body's own
         // exception type, for example one thrown by a range check.
         throw e;
      } catch (Throwable t) {
         // Checked throwables are wrapped because none of the public methods declares any. The
         // original stays reachable as the cause of the wrapper.
         throw new UndeclaredThrowableException(t);
      }
   }

   /**
    * Shared by all three combo-box variants, which differ only in how the model is obtained.
    */
   private SelectableUserInput registerComboBox(String id, String label, ComboBoxModel comboBoxModel) {
      // The model check runs first, so if it throws, no input has been built and nothing has been
      // added to the store.
      ComboBoxInput.checkComboBoxModel(id, comboBoxModel);
      ComboBoxInput input = new ComboBoxInput(id, comboBoxModel, dataModel, exceptionHandler, consoleLoggerExceptionHandler);
      // Combo boxes go through registerSelectableInput, while all other inputs use registerInput.
      registeredUserInputs.registerSelectableInput(input, new ComboBoxFieldBuilder(label, input));
      return input;
   }

   /**
    * The icon may be null: the icon-less addText and addFiller both pass null.
    */
   private TextComponent registerText(String label, Icon icon, String text) {
      TextComponentImpl textComponent = new TextComponentImpl(label, icon, text);
      // Text lines and fillers share this store with the inputs, but have no id and no widget
      // builder passed here.
      registeredUserInputs.registerText(textComponent);
      return textComponent;
   }

   /**
    * Builds the checkbox input from its id and default, then registers it with a CheckBoxBuilder.
    * The label lives only in the builder and never in the input.
    */
   static final BooleanUserInput registerBooleanInput_aroundBody0(CustomUserInputConfigurationImpl self, String id, String label, boolean defaultValue, JoinPoint point) {
      BooleanInput input = new BooleanInput(id, defaultValue, self.dataModel, self.exceptionHandler, self.consoleLoggerExceptionHandler);
      self.registeredUserInputs.registerInput(input, new CheckBoxBuilder(label, input));
      return input;
   }

   /**
    * A middle link of the chain: proceed runs the next closure with the very same state, so the
    * arguments reach the body unchanged.
    */
   static final BooleanUserInput registerBooleanInput_aroundBody2(CustomUserInputConfigurationImpl self, String id, String label, boolean defaultValue, JoinPoint point) {
      return (BooleanUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure1(new Object[] { self, id, label, defaultValue, point }));
   }

   static final BooleanUserInput registerBooleanInput_aroundBody4(CustomUserInputConfigurationImpl self, String id, String label, boolean defaultValue, JoinPoint point) {
      return (BooleanUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure3(new Object[] { self, id, label, defaultValue, point }));
   }

   static final IntegerUserInput registerIntegerInput_aroundBody6(CustomUserInputConfigurationImpl self, String id, String label, String unit, int defaultValue, int minValue, int maxValue, JoinPoint point) {
      // The range check receives default, min and max before the validator or the input exist, so
      // if it throws, nothing is registered. For example, default 5 with min 0 and max 10 goes on
      // to build the validator with bounds 0 and 10.
      RangeValidator.validateMinMaxRange(defaultValue, minValue, maxValue);
      // The validator keeps the bounds and the unit, together with the text resource, and the
      // input is constructed with it.
      RangeValidator<Integer> validator = new RangeValidator<Integer>(minValue, maxValue, unit, self.textResource);
      IntegerInput input = new IntegerInput(id, defaultValue, validator, self.dataModel, self.exceptionHandler, self.consoleLoggerExceptionHandler);
      // Mode.INTEGER selects an integer field; the double path below differs only in its types and
      // in Mode.DECIMAL.
      self.registeredUserInputs.registerInput(input, new IntegerNumberFieldBuilder(label, unit, Mode.INTEGER, input));
      return input;
   }

   static final IntegerUserInput registerIntegerInput_aroundBody8(CustomUserInputConfigurationImpl self, String id, String label, String unit, int defaultValue, int minValue, int maxValue, JoinPoint point) {
      return (IntegerUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure7(new Object[] { self, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   static final IntegerUserInput registerIntegerInput_aroundBody10(CustomUserInputConfigurationImpl self, String id, String label, String unit, int defaultValue, int minValue, int maxValue, JoinPoint point) {
      return (IntegerUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure9(new Object[] { self, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   static final DoubleUserInput registerDoubleInput_aroundBody12(CustomUserInputConfigurationImpl self, String id, String label, String unit, double defaultValue, double minValue, double maxValue, JoinPoint point) {
      // Same ordering as the integer body: the bounds are checked before anything is built or
      // registered.
      RangeValidator.validateMinMaxRange(defaultValue, minValue, maxValue);
      RangeValidator<Double> validator = new RangeValidator<Double>(minValue, maxValue, unit, self.textResource);
      DoubleInput input = new DoubleInput(id, defaultValue, validator, self.dataModel, self.exceptionHandler, self.consoleLoggerExceptionHandler);
      // Mode.DECIMAL gives the field decimal entry, matching the double input behind it.
      self.registeredUserInputs.registerInput(input, new DoubleNumberFieldBuilder(label, unit, Mode.DECIMAL, input));
      return input;
   }

   static final DoubleUserInput registerDoubleInput_aroundBody14(CustomUserInputConfigurationImpl self, String id, String label, String unit, double defaultValue, double minValue, double maxValue, JoinPoint point) {
      return (DoubleUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure13(new Object[] { self, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   static final DoubleUserInput registerDoubleInput_aroundBody16(CustomUserInputConfigurationImpl self, String id, String label, String unit, double defaultValue, double minValue, double maxValue, JoinPoint point) {
      return (DoubleUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure15(new Object[] { self, id, label, unit, defaultValue, minValue, maxValue, point }));
   }

   static final StringUserInput registerIPAddressInput_aroundBody18(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      // The only string path with a validator. This StringInput constructor takes the data model
      // before the validator, unlike the plain-string one below, which has no validator.
      StringInput input = new StringInput(id, defaultValue, self.dataModel, new IpAddressInputValidator(), self.exceptionHandler, self.consoleLoggerExceptionHandler);
      // Shown through IpAddressNumberFieldBuilder rather than the TextFieldBuilder used for plain
      // strings.
      self.registeredUserInputs.registerInput(input, new IpAddressNumberFieldBuilder(label, input));
      return input;
   }

   static final StringUserInput registerIPAddressInput_aroundBody20(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      return (StringUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure19(new Object[] { self, id, label, defaultValue, point }));
   }

   static final StringUserInput registerIPAddressInput_aroundBody22(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      return (StringUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure21(new Object[] { self, id, label, defaultValue, point }));
   }

   static final StringUserInput registerStringInput_aroundBody24(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      StringInput input = new StringInput(id, defaultValue, self.dataModel, self.exceptionHandler, self.consoleLoggerExceptionHandler);
      // A plain string input gets a free text field with its label.
      self.registeredUserInputs.registerInput(input, new TextFieldBuilder(label, input));
      return input;
   }

   static final StringUserInput registerStringInput_aroundBody26(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      return (StringUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure25(new Object[] { self, id, label, defaultValue, point }));
   }

   static final StringUserInput registerStringInput_aroundBody28(CustomUserInputConfigurationImpl self, String id, String label, String defaultValue, JoinPoint point) {
      return (StringUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure27(new Object[] { self, id, label, defaultValue, point }));
   }

   static final SelectableUserInput registerPreselectedComboBoxInput_aroundBody30(CustomUserInputConfigurationImpl self, String id, String label, Object selectedElement, List elements, ElementResolver resolver, JoinPoint point) {
      // The new ArrayList copies the element list, so changes the caller later makes to its own
      // list do not reach the model. A null list makes the ArrayList constructor throw a
      // NullPointerException before any model is built.
      return self.registerComboBox(id, label, new PreselectedComboBoxModel(self, new ArrayList(elements), resolver, selectedElement));
   }

   static final SelectableUserInput registerPreselectedComboBoxInput_aroundBody32(CustomUserInputConfigurationImpl self, String id, String label, Object selectedElement, List elements, ElementResolver resolver, JoinPoint point) {
      return (SelectableUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure31(new Object[] { self, id, label, selectedElement, elements, resolver, point }));
   }

   static final SelectableUserInput registerPreselectedComboBoxInput_aroundBody34(CustomUserInputConfigurationImpl self, String id, String label, Object selectedElement, List elements, ElementResolver resolver, JoinPoint point) {
      return (SelectableUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure33(new Object[] { self, id, label, selectedElement, elements, resolver, point }));
   }

   static final SelectableUserInput registerComboBoxInput_aroundBody36(CustomUserInputConfigurationImpl self, String id, String label, String placeholder, List elements, ElementResolver resolver, JoinPoint point) {
      // Same copy as the preselected variant, but the model takes a placeholder string where that
      // one takes the selected element.
      return self.registerComboBox(id, label, new PlaceholderComboBoxModel(self, new ArrayList(elements), resolver, placeholder));
   }

   static final SelectableUserInput registerComboBoxInput_aroundBody38(CustomUserInputConfigurationImpl self, String id, String label, String placeholder, List elements, ElementResolver resolver, JoinPoint point) {
      return (SelectableUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure37(new Object[] { self, id, label, placeholder, elements, resolver, point }));
   }

   static final SelectableUserInput registerComboBoxInput_aroundBody40(CustomUserInputConfigurationImpl self, String id, String label, String placeholder, List elements, ElementResolver resolver, JoinPoint point) {
      return (SelectableUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure39(new Object[] { self, id, label, placeholder, elements, resolver, point }));
   }

   static final SelectableUserInput registerDynamicComboBoxInput_aroundBody42(CustomUserInputConfigurationImpl self, String id, String label, ComboBoxModel comboBoxModel, JoinPoint point) {
      // The caller's own model object is passed on, so the caller and the input share it.
      return self.registerComboBox(id, label, comboBoxModel);
   }

   static final SelectableUserInput registerDynamicComboBoxInput_aroundBody44(CustomUserInputConfigurationImpl self, String id, String label, ComboBoxModel comboBoxModel, JoinPoint point) {
      return (SelectableUserInput) proceed(new CustomUserInputConfigurationImpl$AjcClosure43(new Object[] { self, id, label, comboBoxModel, point }));
   }

   static final Object deprecateUserInput_aroundBody46(CustomUserInputConfigurationImpl self, UserInput userInput, JoinPoint point) {
      // The value is read before deprecation, so the method returns what the input held while it
      // was still active. For example, an integer input holding 7 returns 7.
      Object value = userInput.getValue();
      ((Deprecateable) userInput).deprecate();
      // The input must also implement Deprecateable and HasID; one that does not fails its cast
      // with a ClassCastException. The store is updated only after the input itself has been
      // deprecated.
      self.registeredUserInputs.deprecate((HasID) userInput);
      return value;
   }

   static final Object deprecateUserInput_aroundBody48(CustomUserInputConfigurationImpl self, UserInput userInput, JoinPoint point) {
      return proceed(new CustomUserInputConfigurationImpl$AjcClosure47(new Object[] { self, userInput, point }));
   }

   static final TextComponent addText_aroundBody50(CustomUserInputConfigurationImpl self, String label, String text, JoinPoint point) {
      // The icon-less overload shares registerText with the icon variant, passing null for the
      // icon.
      return self.registerText(label, null, text);
   }

   static final TextComponent addText_aroundBody52(CustomUserInputConfigurationImpl self, String label, String text, JoinPoint point) {
      return (TextComponent) proceed(new CustomUserInputConfigurationImpl$AjcClosure51(new Object[] { self, label, text, point }));
   }

   static final TextComponent addText_aroundBody54(CustomUserInputConfigurationImpl self, String label, Icon icon, String text, JoinPoint point) {
      return self.registerText(label, icon, text);
   }

   static final TextComponent addText_aroundBody56(CustomUserInputConfigurationImpl self, String label, Icon icon, String text, JoinPoint point) {
      return (TextComponent) proceed(new CustomUserInputConfigurationImpl$AjcClosure55(new Object[] { self, label, icon, text, point }));
   }

   static final void addFiller_aroundBody58(CustomUserInputConfigurationImpl self, JoinPoint point) {
      // A filler is registered as a text entry with empty label and text and no icon, in the same
      // store as the text lines.
      self.registerText("", null, "");
   }

   static final void setDescriptionText_aroundBody60(CustomUserInputConfigurationImpl self, String text, JoinPoint point) {
      // Stored as given, null included. Only getDescriptionText reads it.
      self.descriptionText = text;
   }

   static final void setDescriptionText_aroundBody62(CustomUserInputConfigurationImpl self, String text, JoinPoint point) {
      proceed(new CustomUserInputConfigurationImpl$AjcClosure61(new Object[] { self, text, point }));
   }

   /**
    * Each record gives the method name, declaring type, parameter types and names joined with ':',
    * an empty exceptions entry and the return type. These must match the public signatures, since
    * they are what the advice sees for each call.
    */
   private static void initJoinPoints() {
      Factory factory = new Factory("CustomUserInputConfigurationImpl.java", CustomUserInputConfigurationImpl.class);
      String type = "com.ur.polyscope.installation.internal.urcapdriver.CustomUserInputConfigurationImpl";
      // Common package prefix of the API types named in the signatures below.
      String userInputs = "com.ur.urcap.api.contribution.driver.general.userinput.";
      registerBooleanInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerBooleanInput", type,
            "java.lang.String:java.lang.String:boolean", "id:label:defaultValue", "",
            userInputs + "selectableinput.BooleanUserInput"), 82);
      registerIntegerInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerIntegerInput", type,
            "java.lang.String:java.lang.String:java.lang.String:int:int:int", "id:label:unit:defaultValue:minValue:maxValue", "",
            userInputs + "enterableinput.IntegerUserInput"), 88);
      registerDoubleInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerDoubleInput", type,
            "java.lang.String:java.lang.String:java.lang.String:double:double:double", "id:label:unit:defaultValue:minValue:maxValue", "",
            userInputs + "enterableinput.DoubleUserInput"), 94);
      registerIPAddressInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerIPAddressInput", type,
            "java.lang.String:java.lang.String:java.lang.String", "id:label:defaultValue", "",
            userInputs + "enterableinput.StringUserInput"), 100);
      registerStringInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerStringInput", type,
            "java.lang.String:java.lang.String:java.lang.String", "id:label:defaultValue", "",
            userInputs + "enterableinput.StringUserInput"), 106);
      // The generic parameters are recorded by their erasure, so T appears as java.lang.Object.
      registerPreselectedComboBoxInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerPreselectedComboBoxInput", type,
            "java.lang.String:java.lang.String:java.lang.Object:java.util.List:" + userInputs + "selectableinput.ElementResolver",
            "id:label:selectedElement:elements:resolver", "", userInputs + "selectableinput.SelectableUserInput"), 112);
      registerComboBoxInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerComboBoxInput", type,
            "java.lang.String:java.lang.String:java.lang.String:java.util.List:" + userInputs + "selectableinput.ElementResolver",
            "id:label:placeholder:elements:resolver", "", userInputs + "selectableinput.SelectableUserInput"), 119);
      registerDynamicComboBoxInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registerDynamicComboBoxInput", type,
            "java.lang.String:java.lang.String:com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel",
            "id:label:comboBoxModel", "", userInputs + "selectableinput.SelectableUserInput"), 126);
      // The return type is recorded as java.lang.Object because the generic T erases to Object.
      deprecateUserInputJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deprecateUserInput", type,
            userInputs + "UserInput", "userInput", "", "java.lang.Object"), 131);
      addTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addText", type,
            "java.lang.String:java.lang.String", "label:text", "", userInputs + "TextComponent"), 137);
      addTextWithIconJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addText", type,
            "java.lang.String:javax.swing.Icon:java.lang.String", "label:icon:text", "", userInputs + "TextComponent"), 143);
      // Empty strings stand for the empty parameter list of addFiller.
      addFillerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addFiller", type,
            "", "", "", "void"), 149);
      setDescriptionTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDescriptionText", type,
            "java.lang.String", "text", "", "void"), 155);
   }
}
