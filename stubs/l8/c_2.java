// Stand-in for kotlin.random.Random under the short name the code uses.
package l8;

public abstract class c_2 extends kotlin.random.Random {
}
