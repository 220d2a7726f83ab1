/*
 * Stateless no-op function over a RecyclerView, shared through instance; it returns Unit, throwing
 * ClassCastException for other argument types and a null-check exception for null.
 */
package app.ui.toolbar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewConsumer extends Lambda implements Function1 {
    public static final RecyclerViewConsumer instance = new RecyclerViewConsumer();

    public RecyclerViewConsumer() {
	     super(1);
    }

    @Override
    public final Object invoke(Object obj) {
	  Intrinsics.checkNotNullParameter((RecyclerView)obj, "it");
	    return Unit.INSTANCE;
    }
}
