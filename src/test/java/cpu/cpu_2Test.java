/*
 * Checks that cpu_2.memoryloads for localhost returns an integer from 1 to 100.
 */
package cpu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class cpu_2Test {

    @Test
    public void memoryloadIsWholeNumberFrom1To100() {
        int load = Integer.parseInt(cpu_2.memoryloads("localhost"));
        assertTrue(load >= 1 && load <= 100);
    }
}
