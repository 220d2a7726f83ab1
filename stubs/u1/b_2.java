// Stand-in for FastOutSlowInInterpolator under the short name the code uses.
package u1;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class b_2 extends FastOutSlowInInterpolator {
}
