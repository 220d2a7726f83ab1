// Stand-in for a pop-up window under the short name the code uses; hands on to appcompat's AppCompatPopupWindow.
package androidx.appcompat.widget;

import android.content.Context;

public class q_2 extends AppCompatPopupWindow {
    public q_2(Context context) {
        super(context, null, androidx.appcompat.R.attr.popupMenuStyle);
    }
}
