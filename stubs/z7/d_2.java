// Stand-in for Kotlin's Continuation under the short name the code uses (a type only).
package z7;

public interface d_2<T> {
}
