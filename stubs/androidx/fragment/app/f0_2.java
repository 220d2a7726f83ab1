// Stand-in for FragmentOnAttachListener under the short name the code uses (a type only).
package androidx.fragment.app;

public interface f0_2 extends FragmentOnAttachListener {
}
