// Stand-in for androidx.fragment.app.Fragment under the short names the code uses; each short member
// hands on to the real Fragment's: N onCreate, L and M onAttach, S onGetLayoutInflater, u getContext,
// f0 requireContext, j the default ViewModel factory, A getString, C the view lifecycle owner,
// s the parent FragmentManager, y the parent fragment, I the view, q the transitions, G whether
// onAttach ran.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;

public class p_2 extends Fragment {
    /** Set when onAttach ran. */
    public boolean G;
    /** The fragment's view while it has one. */
    public View I;
    private final Transitions transitions = new Transitions();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        N(savedInstanceState);
    }

    public void N(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        L(activity);
    }

    public void L(Activity activity) {
        G = true;
    }

    @Override
    public final void onAttach(Context context) {
        M(context);
    }

    public void M(Context context) {
        super.onAttach(context);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return S(savedInstanceState);
    }

    public LayoutInflater S(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public final Context getContext() {
        return u();
    }

    public Context u() {
        return super.getContext();
    }

    public final Context f0() {
        return requireContext();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j();
    }

    public n0_2.b_2 j() {
        return new n0_2.b_2(super.getDefaultViewModelProviderFactory());
    }

    public final String A(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner C() {
        return getViewLifecycleOwner();
    }

    public final ParentManager s() {
        return new ParentManager(getParentFragmentManager());
    }

    /** The parent fragment, when it is one of these. */
    public final p_2 getY() {
        Fragment parent = getParentFragment();
        return parent instanceof p_2 ? (p_2) parent : null;
    }

    public final Transitions q() {
        return transitions;
    }

    @Override
    void performViewCreated() {
        I = mView;
        super.performViewCreated();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        I = null;
    }

    @Override
    public Object getEnterTransition() {
        return transitions.i != null ? transitions.i : super.getEnterTransition();
    }

    @Override
    public Object getReturnTransition() {
        return transitions.j != null ? transitions.j : super.getReturnTransition();
    }

    @Override
    public Object getExitTransition() {
        return transitions.k != null ? transitions.k : super.getExitTransition();
    }

    @Override
    public Object getReenterTransition() {
        return transitions.l != null ? transitions.l : super.getReenterTransition();
    }

    /** The fragment's transitions: i enter, j return, k exit, l reenter. */
    public static final class Transitions {
        public Object i;
        public Object j;
        public Object k;
        public Object l;
    }

    /** The parent FragmentManager; Z sets a result listener for a key. */
    public static final class ParentManager {
        public final FragmentManager manager;

        ParentManager(FragmentManager manager) {
            this.manager = manager;
        }

        public void Z(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
            manager.setFragmentResultListener(requestKey, owner, listener);
        }
    }
}
