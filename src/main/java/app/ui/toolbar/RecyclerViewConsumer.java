package app.ui.toolbar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared instance. Casting throws ClassCastException for anything that is not a RecyclerView.
 */
public final class RecyclerViewConsumer extends i8.j_2 implements h8.l_2 {
    public static final RecyclerViewConsumer instance = new RecyclerViewConsumer();

    public RecyclerViewConsumer() {
	     super(1);
    }

    @Override
    public final Object B(Object obj) {
	  i8.h_2.f((RecyclerView)obj, "it");
	    return w7.o_2.a;
    }
}
