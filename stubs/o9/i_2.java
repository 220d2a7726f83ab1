// Stand-in for a binding type under the short name the code uses (stored only).
package o9;

public final class i_2 {
}
