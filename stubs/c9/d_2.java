// Stand-in for a binding type under the short name the code uses (stored only).
package c9;

public final class d_2 {
}
