// Stand-in for a fragment-package argument type under the short name the code uses (a type only).
package androidx.fragment.app;

public interface h0_2 {
}
