// Stand-in for Material's elevation scale transition under the short name the code uses: a transition
// set that runs the real (final) MaterialElevationScale; setDuration reaches it.
package r5;

import androidx.transition.TransitionSet;

import com.google.android.material.transition.MaterialElevationScale;

public class d_2 extends TransitionSet {
    public d_2(boolean growing) {
        addTransition(new MaterialElevationScale(growing));
    }
}
