package app.ui.toolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves all callers. invoke() always returns null.
 */
public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier instance = new NullSupplier();

    public NullSupplier() {
	super(0);
    }

    @Override
    public final Object invoke() {
	return null;
    }
}
