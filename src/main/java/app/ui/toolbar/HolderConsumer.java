package app.ui.toolbar;

/**
 * Shared instance. The cast throws for any argument that is not a SubMenuViewHolder.
 */
public final class HolderConsumer extends i8.j_2 implements h8.l_2 {
    public static final HolderConsumer instance = new HolderConsumer();

    @Override
    public final Object B(Object obj) {
     i8.h_2.f((SubMenuViewHolder)obj, "it");
       return w7.o_2.a;
    }

    public HolderConsumer() {
      super(1);
    }
}
