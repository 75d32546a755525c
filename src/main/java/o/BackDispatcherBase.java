/*
 * Holds one dispatcher and builds eleven helper objects from it, each created once in the
 * constructor and kept in a final field. Only the addCancellableCallback helper is handed out,
 * through asInterface. Subclasses reach the dispatcher itself through the protected field.
 */
package o;

public class BackDispatcherBase {

	protected final setOnBackInvokedDispatcher dispatcher;

	private final dispatchOnBackStarted backStarted;

	private final OnBackPressedDispatcher$1 onBackPressed1;

	private final $r8$lambda$uALQStkfKNo5swuEpG7lymZRBFs lambdaCallback;

	private final createOnBackInvokedCallback invokedCallback;

	private final unregisterOnBackInvokedCallback unregisterCallback;

	private final createOnBackAnimationCallback animationCallback;

	private final OnBackPressedDispatcher$Api34Impl api34Impl;

	private final OnBackPressedDispatcher$LifecycleOnBackPressedCancellable lifecycleCancellable;

	private final OnBackPressedDispatcher$Api34Impl$createOnBackAnimationCallback$1 api34Animation;

	private final onBackInvoked backInvoked;

	private final OnBackPressedDispatcher$addCancellableCallback$1 cancellableCallback;

	/**
	 * Every helper gets the same dispatcher instance, so all of them refer to one shared object.
	 * Each takes only the dispatcher, so no helper depends on another one being built first.
	 */
	protected BackDispatcherBase(final setOnBackInvokedDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
		this.backStarted = new dispatchOnBackStarted(dispatcher);
		this.onBackPressed1 = new OnBackPressedDispatcher$1(dispatcher);
		this.lambdaCallback = new $r8$lambda$uALQStkfKNo5swuEpG7lymZRBFs(dispatcher);
		this.invokedCallback = new createOnBackInvokedCallback(dispatcher);
		this.unregisterCallback = new unregisterOnBackInvokedCallback(dispatcher);
		this.animationCallback = new createOnBackAnimationCallback(dispatcher);
		this.api34Impl = new OnBackPressedDispatcher$Api34Impl(dispatcher);
		this.lifecycleCancellable = new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(dispatcher);
		this.api34Animation = new OnBackPressedDispatcher$Api34Impl$createOnBackAnimationCallback$1(dispatcher);
		this.backInvoked = new onBackInvoked(dispatcher);
		this.cancellableCallback = new OnBackPressedDispatcher$addCancellableCallback$1(dispatcher);
	}

	/**
	 * Returns the same instance on every call, because it was built once in the constructor.
	 */
	public OnBackPressedDispatcher$addCancellableCallback$1 asInterface() {
		return this.cancellableCallback;
	}

}
