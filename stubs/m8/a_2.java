// Stand-in for a Kotlin Random over java.util.concurrent.ThreadLocalRandom under the short name the code uses.
package m8;

import java.util.concurrent.ThreadLocalRandom;

public class a_2 extends l8.c_2 {
    @Override
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : ThreadLocalRandom.current().nextInt() >>> (32 - bitCount);
    }
}
