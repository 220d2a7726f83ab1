// Stand-in for Kotlin's Function1 under the short name the code uses.
package h8;

public interface l_2<P, R> {
    R B(P value);
}
