/*
 * Stateless no-op function over a SubMenuViewHolder, shared through instance; any other argument
 * type fails the cast, and a null argument fails the null check.
 */
package app.ui.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HolderConsumer extends Lambda implements Function1 {
    public static final HolderConsumer instance = new HolderConsumer();

    @Override
    public final Object invoke(Object obj) {
     Intrinsics.checkNotNullParameter((SubMenuViewHolder)obj, "it");
       return Unit.INSTANCE;
    }

    public HolderConsumer() {
      super(1);
    }
}
