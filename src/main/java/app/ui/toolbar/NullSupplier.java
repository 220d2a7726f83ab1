package app.ui.toolbar;

/**
 * Holds no state, so one shared instance serves all callers. e() always returns null.
 */
public final class NullSupplier extends i8.j_2 implements h8.a_2 {
    public static final NullSupplier instance = new NullSupplier();

    public NullSupplier() {
	super(0);
    }

    @Override
    public final Object e() {
	return null;
    }
}
