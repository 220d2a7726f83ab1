// Stand-in for Material's container transform under the short names the code uses: a transition set
// that runs the real (final) MaterialContainerTransform, given these fields when it starts capturing:
// B the drawing view id, f the duration, g the interpolator, E the container colour, F and G the start
// and end container colours, H the scrim colour, I the fade mode.
package q5;

import android.animation.TimeInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.TransitionValues;

import com.google.android.material.transition.MaterialContainerTransform;

public class l_2 extends TransitionSet {
    public final MaterialContainerTransform transform = new MaterialContainerTransform();
    public int B = transform.getDrawingViewId();
    public long f = transform.getDuration();
    public TimeInterpolator g = transform.getInterpolator();
    public int E = transform.getContainerColor();
    public int F = transform.getStartContainerColor();
    public int G = transform.getEndContainerColor();
    public int H = transform.getScrimColor();
    public int I = transform.getFadeMode();

    public l_2() {
        addTransition(transform);
    }

    private void apply() {
        transform.setDrawingViewId(B);
        transform.setDuration(f);
        transform.setInterpolator(g);
        transform.setContainerColor(E);
        transform.setStartContainerColor(F);
        transform.setEndContainerColor(G);
        transform.setScrimColor(H);
        transform.setFadeMode(I);
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        apply();
        super.captureStartValues(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        apply();
        super.captureEndValues(values);
    }
}
