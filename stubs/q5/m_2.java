// Stand-in for Material's Hold transition under the short name the code uses: a transition set that
// runs the real (final) Hold.
package q5;

import androidx.transition.TransitionSet;

import com.google.android.material.transition.Hold;

public class m_2 extends TransitionSet {
    public m_2() {
        addTransition(new Hold());
    }
}
