// Stand-in for a Material dialog under the short name the code uses; an AppCompat dialog themed by Material.
package z3;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class d_2 extends AppCompatDialog {
    public d_2(Context context) {
        super(context);
    }
}
