// Stand-in for Kotlin's Function0 under the short name the code uses.
package h8;

public interface a_2 {
    Object e();
}
