package app.ui.toolbar;

import android.content.Context;
import android.view.View;

/** The toolbar's pop-up menu, shown at its anchor. */
public class j_2 extends androidx.appcompat.widget.q_2 {
    public final View anchor;
    public final a_2 config;

    public j_2(Context context, View anchor, a_2 config) {
        super(context);
        this.anchor = anchor;
        this.config = config;
    }

    /** How the pop-up looks: the supplier gives the drawable it shows. */
    public static final class a_2 {
        public final h8.a_2 drawable;

        public a_2(h8.a_2 drawable) {
            this.drawable = drawable;
        }
    }
}
