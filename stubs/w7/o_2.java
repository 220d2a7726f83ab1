// Stand-in for kotlin.Unit under the short name the code uses: the one value of a call that returns nothing.
package w7;

public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
