/*
 * memoryloads returns a random integer from 1 to 100 inclusive, as a decimal string.
 */
package cpu;

import java.util.Random;

public class cpu_2 {

    public static String memoryloads(String ip) {
       
    Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(100);

                       randomInt = randomInt + 1;

return String.valueOf(randomInt);
    }
}
