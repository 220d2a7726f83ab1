// Stand-in for the date picker's items under the short names the code uses (stored only).
package t3;

public final class c_2 {
    public static final class a_2 {
    }
}
