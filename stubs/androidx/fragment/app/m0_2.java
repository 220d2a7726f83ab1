// Stand-in for FragmentResultListener under the short name the code uses.
package androidx.fragment.app;

public interface m0_2 extends FragmentResultListener {
}
