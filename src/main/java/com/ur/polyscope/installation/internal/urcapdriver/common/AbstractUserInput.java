/*
 * Base for a typed user input whose value lives in a DataModel under getModelId. Writes go through
 * setValue, which checks the value against a DualValidatorWithDefault (a fixed default validator
 * plus a replaceable extra one), stores it with the subclass's doSetValue and tells the current
 * ValueChangedListener. Reads go through getValue to the subclass's doGetValue unless the input
 * has been deprecated. Entry points such as getValue, setValueChangedListener and the nested
 * validators' methods hand their bodies to UncaughtExceptionAspect.aroundMethod through closure
 * objects, using join-point static parts prepared once in static initializers.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.driver.general.userinput.CannotAccessDeprecatedUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class AbstractUserInput<T> implements UserInput<T>, HasID, Defined, Deprecateable, Revalidatable {
	/**
	 * Shared validator that accepts every value with an empty message. It is used when no default
	 * validator is given and as the starting extra validator.
	 */
	public static final InputValidator ALWAYS_VALID;
	/**
	 * Shared do-nothing listener that each new instance starts with, so setValue can call the
	 * listener without a null check.
	 */
	private static final ValueChangedListener NULL_LISTENER;
	/**
	 * Describes getValue for the join point built on each call and is filled by initStaticParts.
	 */
	private static JoinPoint.StaticPart getValueStaticPart;
	private static JoinPoint.StaticPart setValueChangedListenerStaticPart;
	private final ExceptionHandler exceptionHandler;
	private final ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;
	public final String id;
	private final T defaultValue;
	private final DataModel model;
	private final DualValidatorWithDefault<T> validator;
	/**
	 * When true, the next accepted setValue notifies the listener even if the value did not
	 * change. The constructor sets it after its own initial write, and setValue clears it on the
	 * first notification.
	 */
	private volatile boolean init;
	/**
	 * Once deprecate sets this, getValue throws and isDefined reports true without reading.
	 */
	private boolean isDeprecated = false;
	private ValueChangedListener<T> listener = NULL_LISTENER;
	/**
	 * Stays null until setRevalidateListener is called, and setErrorValidator skips the
	 * notification while it is null.
	 */
	private RevalidateListener updateListener;

	static {
		// The static parts are built before the shared instances are created.
		initStaticParts();
		ALWAYS_VALID = new AlwaysValid();
		NULL_LISTENER = new NullListener();
	}

	public AbstractUserInput(String id, T defaultValue, DataModel model, ExceptionHandler exceptionHandler, ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
		// Without a default validator, every value passes the default check.
		this(id, defaultValue, model, ALWAYS_VALID, exceptionHandler, consoleLoggerExceptionHandler);
	}

	public AbstractUserInput(String id, T defaultValue, DataModel model, InputValidator<T> defaultValidator, ExceptionHandler exceptionHandler, ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
		this.id = id;
		this.defaultValue = defaultValue;
		this.model = model;
		this.exceptionHandler = exceptionHandler;
		this.consoleLoggerExceptionHandler = consoleLoggerExceptionHandler;
		// The validator must exist before the model check below, because setValue consults it.
		this.validator = new DualValidatorWithDefault<>(defaultValidator, exceptionHandler, consoleLoggerExceptionHandler);

		// The default is written only when the model holds nothing under the model id, so a stored
		// value survives construction. Because init is still false here, this write notifies the
		// listener only if the value read back differs from the default, and an invalid default is
		// silently not stored.
		if (!model.isSet(getModelId())) {
			setValue(defaultValue);
		}
		// From now on, the first accepted setValue notifies the listener even when it repeats the
		// current value.
		init = true;
	}

	@Override
	public void deprecate() {
		isDeprecated = true;
	}

	// The body runs inside UncaughtExceptionAspect.
	@Override
	public final T getValue() {
		JoinPoint joinPoint = Factory.makeJP(getValueStaticPart, this, this);
		UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
		// The closure carries this input and the join point, and its run calls getValueBody, which
		// does the actual read.
		return (T) aspect.aroundMethod(new AbstractUserInput$GetValueClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static final Object getValueBody(AbstractUserInput self, JoinPoint joinPoint) {
		// Deprecation is checked on every read, so any reference kept after deprecate fails
		// instead of reading the model.
		if (self.isDeprecated) {
			throw new CannotAccessDeprecatedUserInput("Do not access a deprecated user input. Use the return value of deprecateUserInput() instead.");
		}
		return self.doGetValue();
	}

	protected abstract T doGetValue();

	@Override
	public String getId() {
		return id;
	}

	@Override
	public final String getModelId() {
		// The suffix comes from the subclass. For example, an id of "speed" with the suffix
		// "_value" gives the key "speed_value".
		return id + postfixModelId();
	}

	protected abstract String postfixModelId();

	public T getDefaultValue() {
		return defaultValue;
	}

	public abstract void doSetValue(T newValue);

	public final void setValue(T newValue) {
		// A value the combined validator rejects is dropped without storing it and without
		// notifying the listener.
		if (!getValidator().isValid(newValue)) {
			return;
		}
		// The old value is read before writing so that a change can be detected afterwards. This
		// read goes through getValue, so it fails on a deprecated input.
		T oldValue = getValue();
		doSetValue(newValue);

		// Example: with init false and 5 stored, setting 5 again does not notify the listener,
		// while setting 6 does. With init true, even setting 5 again notifies once and resets
		// init.
		if (init || EqualsUtil.notEquals(oldValue, newValue)) {
			init = false;
			listener.onValueChanged(newValue);
		}
	}

	public void setValueChangedListener(ValueChangedListener<T> newListener) {
		// The join point records the new listener as its argument, and the closure then runs
		// setValueChangedListenerBody.
		JoinPoint joinPoint = Factory.makeJP(setValueChangedListenerStaticPart, this, this, newListener);
		UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
		aspect.aroundMethod(new AbstractUserInput$SetValueChangedListenerClosure(new Object[]{this, newListener, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	static final void setValueChangedListenerBody(AbstractUserInput self, ValueChangedListener newListener, JoinPoint joinPoint) {
		// A null argument installs a fresh NullListener rather than keeping the old listener. Any
		// real listener is wrapped in ThreadSafeChangeListener together with this input's two
		// exception handlers.
		self.listener = newListener != null
				? new ThreadSafeChangeListener<>(newListener, self.exceptionHandler, self.consoleLoggerExceptionHandler)
				: new NullListener();
	}

	@Override
	public void setRevalidateListener(RevalidateListener listener) {
		this.updateListener = listener;
	}

	public final void setErrorValidator(InputValidator<T> validator) {
		// setExtraValidator replaces a null validator with ALWAYS_VALID.
		this.validator.setExtraValidator(validator);
		// The revalidate listener is told only after the validator is replaced, so a revalidation
		// sees the new rule.
		if (updateListener != null) {
			updateListener.onRevalidate();
		}
	}

	public InputValidator<T> getValidator() {
		return validator;
	}

	protected final DataModel getModel() {
		return model;
	}

	public boolean isDefined() {
		// A deprecated input counts as defined without reading, because reading it would throw.
		if (this.isDeprecated) {
			return true;
		}
		// Otherwise, defined means the current stored value passes both validators.
		return getValidator().isValid(this.getValue());
	}

	private static void initStaticParts() {
		// Each static part records the method's execution kind and signature for the join points
		// created on each call.
		Factory factory = new Factory("AbstractUserInput.java", AbstractUserInput.class);
		getValueStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("11", "getValue",
						"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput", "", "", "",
						"java.lang.Object"), 58);
		setValueChangedListenerStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setValueChangedListener",
						"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput",
						"com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener", "listener", "", "void"),
				95);
	}
	
	/**
	 * Validator that accepts everything and gives no message. Its methods also pass through
	 * UncaughtExceptionAspect.
	 */
	static class AlwaysValid implements InputValidator {
		private static JoinPoint.StaticPart isValidStaticPart;
		private static JoinPoint.StaticPart getMessageStaticPart;

		static {
			initStaticParts();
		}

		@Override
		public boolean isValid(Object value) {
			JoinPoint joinPoint = Factory.makeJP(isValidStaticPart, this, this, value);
			UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
			return Conversions.booleanValue(aspect.aroundMethod(new AbstractUserInput$AlwaysValid$IsValidClosure(new Object[]{this, value, joinPoint}).linkClosureAndJoinPoint(69648)));
		}

		@Override
		public String getMessage(Object value) {
			JoinPoint joinPoint = Factory.makeJP(getMessageStaticPart, this, this, value);
			UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
			return (String) aspect.aroundMethod(new AbstractUserInput$AlwaysValid$GetMessageClosure(new Object[]{this, value, joinPoint}).linkClosureAndJoinPoint(69648));
		}

		static final boolean isValidBody(AlwaysValid self, Object value, JoinPoint joinPoint) {
			return true;
		}

		static final String getMessageBody(AlwaysValid self, Object value, JoinPoint joinPoint) {
			return "";
		}

		private static void initStaticParts() {
			Factory factory = new Factory("AbstractUserInput.java", AlwaysValid.class);
			isValidStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isValid",
							"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$AlwaysValid",
							"java.lang.Object", "value", "", "boolean"), 128);
			getMessageStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getMessage",
							"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$AlwaysValid",
							"java.lang.Object", "value", "", "java.lang.String"), 133);
		}
	}

	/**
	 * Listener whose callback does nothing beyond the aspect wrapping.
	 */
	static class NullListener implements ValueChangedListener {
		private static JoinPoint.StaticPart onValueChangedStaticPart;

		static {
			initStaticParts();
		}

		@Override
		public void onValueChanged(Object p) {
			JoinPoint joinPoint = Factory.makeJP(onValueChangedStaticPart, this, this, p);
			UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
			aspect.aroundMethod(new AbstractUserInput$NullListener$OnValueChangedClosure(new Object[]{this, p, joinPoint}).linkClosureAndJoinPoint(69648));
		}

		static final void onValueChangedBody(NullListener self, Object p, JoinPoint joinPoint) {
		}

		private static void initStaticParts() {
			Factory factory = new Factory("AbstractUserInput.java", NullListener.class);
			onValueChangedStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "onValueChanged",
							"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$NullListener",
							"java.lang.Object", "value", "", "void"), 121);
		}
	}

	/**
	 * Combines a fixed default validator with a replaceable extra validator. A value is valid only
	 * when both accept it, and the default is checked first.
	 */
	static class DualValidatorWithDefault<T> implements InputValidator<T> {
		private static JoinPoint.StaticPart isValidStaticPart;
		private static JoinPoint.StaticPart getMessageStaticPart;
		private final InputValidator<T> defaultValidator;
		/**
		 * Starts as ALWAYS_VALID and is never null, because setExtraValidator maps null back to
		 * it.
		 */
		private InputValidator<T> extraValidator = ALWAYS_VALID;
		private ExceptionHandler exceptionHandler;
		private ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;

		static {
			initStaticParts();
		}

		public DualValidatorWithDefault(InputValidator<T> defaultValidator, ExceptionHandler exceptionHandler, ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
			this.defaultValidator = defaultValidator;
			this.exceptionHandler = exceptionHandler;
			this.consoleLoggerExceptionHandler = consoleLoggerExceptionHandler;
		}

		@SuppressWarnings({"unchecked"})
		public void setExtraValidator(InputValidator<T> extraValidator) {
			if (extraValidator == null) {
				this.extraValidator = ALWAYS_VALID;
			} else {
				this.extraValidator = extraValidator;
			}
		}

		@Override
		public boolean isValid(T t) {
			JoinPoint joinPoint = Factory.makeJP(isValidStaticPart, this, this, t);
			UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
			return Conversions.booleanValue(aspect.aroundMethod(new AbstractUserInput$DualValidatorWithDefault$IsValidClosure(new Object[]{this, t, joinPoint}).linkClosureAndJoinPoint(69648)));
		}

		@Override
		public String getMessage(T t) {
			JoinPoint joinPoint = Factory.makeJP(getMessageStaticPart, this, this, t);
			UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
			return (String) aspect.aroundMethod(new AbstractUserInput$DualValidatorWithDefault$GetMessageClosure(new Object[]{this, t, joinPoint}).linkClosureAndJoinPoint(69648));
		}

		static final boolean isValidBody(DualValidatorWithDefault self, Object t, JoinPoint joinPoint) {
			// Exceptions from the default validator are not caught here; only the extra validator
			// is guarded.
			if (!self.defaultValidator.isValid(t)) {
				return false;
			}

			try {
				// The extra validator comes from setErrorValidator. A RuntimeException from it is
				// reported to both handlers, and the value is then treated as invalid.
				return self.extraValidator.isValid(t);
			} catch (RuntimeException e) {
				StackTraceElement exitPoint = self.getExitPoint(e, "com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$DualValidatorWithDefault", "isValid");
				self.handleException(e, exitPoint);
			}
			// Reached only after an exception from the extra validator.
			return false;
		}

		static final String getMessageBody(DualValidatorWithDefault self, Object t, JoinPoint joinPoint) {
			// When the default validator rejects the value, its message takes precedence.
			if (!self.defaultValidator.isValid(t)) {
				return self.defaultValidator.getMessage(t);
			}

			try {
				// When the default accepts, the message comes from the extra validator, even if
				// that validator also accepts the value.
				return self.extraValidator.getMessage(t);
			} catch (RuntimeException e) {
				StackTraceElement exitPoint = self.getExitPoint(e, "com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$DualValidatorWithDefault", "getMessage");
				self.handleException(e, exitPoint);
			}
			// An exception from the extra validator yields an empty message.
			return "";
		}

		private void handleException(RuntimeException e, StackTraceElement exitPoint) {
			// Both handlers get the extra validator's class as the source of the failure, since
			// only its calls are guarded.
			consoleLoggerExceptionHandler.logToConsole(e, extraValidator.getClass(), exitPoint);
			exceptionHandler.handleException(e, exitPoint, extraValidator.getClass());
		}

		/**
		 * Scans the stack trace from the innermost frame and returns the first frame of the named
		 * method of the named class, which is where the exception left into this class. It returns
		 * null if no such frame exists.
		 */
		private StackTraceElement getExitPoint(Throwable e, String fullyQualifiedClassName, String methodName) {
			for (StackTraceElement stackTraceElement : e.getStackTrace()) {
				if (stackTraceElement.getClassName().equals(fullyQualifiedClassName) && stackTraceElement.getMethodName().equals(methodName)) {
					return stackTraceElement;
				}
			}
			return null;
		}

		private static void initStaticParts() {
			Factory factory = new Factory("AbstractUserInput.java", DualValidatorWithDefault.class);
			isValidStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isValid",
							"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$DualValidatorWithDefault",
							"java.lang.Object", "t", "", "boolean"), 170);
			getMessageStaticPart = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getMessage",
							"com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput$DualValidatorWithDefault",
							"java.lang.Object", "t", "", "java.lang.String"), 191);
		}
	}
}
