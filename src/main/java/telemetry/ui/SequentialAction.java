package telemetry.ui;

import app.api.ApiService;
import app.contract.Function0Contract;
import app.core.UnitValue;
import app.util.LambdaBase;

/**
 * Calls the first action, then the second.
 */
public final class SequentialAction extends LambdaBase implements Function0Contract {
	public final int index;
	public final ApiService firstAction;
	public final Function0Contract secondAction;

	public SequentialAction(final ApiService firstAction, final Function0Contract secondAction, final int index) {
		super(0);
		this.index = index;
		this.firstAction = firstAction;
		this.secondAction = secondAction;
	}

	@Override
	public final Object invoke() {
		// Every index runs the same two calls in this order. The second action is never reached if
		// the first one throws.
		switch (this.index) {
			case 0:
				this.firstAction.call();
				this.secondAction.invoke();
				return UnitValue.INSTANCE;
			default:
				this.firstAction.call();
				this.secondAction.invoke();
				return UnitValue.INSTANCE;
		}
	}
}
