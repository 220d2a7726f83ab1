package app.ui.toolbar;

/**
 * Shared instance. The cast throws for any argument that is not a MenuItemViewHolder.
 */
public final class MenuHolderConsumer extends i8.j_2 implements h8.l_2 {
    public static final MenuHolderConsumer instance = new MenuHolderConsumer();

    public MenuHolderConsumer() {
      super(1);
    }

    @Override
    public final Object B(Object obj) {
     i8.h_2.f((MenuItemViewHolder)obj, "it");
       return w7.o_2.a;
    }
}
