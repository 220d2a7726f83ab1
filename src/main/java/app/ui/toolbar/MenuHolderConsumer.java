/*
 * Stateless no-op function over a MenuItemViewHolder, shared through instance; other argument
 * types fail the cast, and null fails the Kotlin null check.
 */
package app.ui.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuHolderConsumer extends Lambda implements Function1 {
    public static final MenuHolderConsumer instance = new MenuHolderConsumer();

    public MenuHolderConsumer() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
     Intrinsics.checkNotNullParameter((MenuItemViewHolder)obj, "it");
       return Unit.INSTANCE;
    }
}
