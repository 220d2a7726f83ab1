// Stand-in for Kotlin's Function2 under the short name the code uses.
package h8;

public interface p_2<P1, P2, R> {
    R invoke(P1 first, P2 second);
}
