/*
 * Packages an ApiService call and a follow-up Function0 as one zero-argument Kotlin function,
 * which runs both in order and returns Unit.
 */
package telemetry.ui;

import app.api.ApiService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the first action, then the second.
 */
public final class SequentialAction extends Lambda implements Function0 {
	public final int index;
	public final ApiService firstAction;
	public final Function0 secondAction;

	public SequentialAction(final ApiService firstAction, final Function0 secondAction, final int index) {
		super(0);
		this.index = index;
		this.firstAction = firstAction;
		this.secondAction = secondAction;
	}

	@Override
	public final Object invoke() {
		// Both branches run the same steps, so the index does not change the behavior. If
		// firstAction.call() throws, secondAction is never invoked.
		switch (this.index) {
			case 0:
				this.firstAction.call();
				this.secondAction.invoke();
				return Unit.INSTANCE;
			default:
				this.firstAction.call();
				this.secondAction.invoke();
				return Unit.INSTANCE;
		}
	}
}
