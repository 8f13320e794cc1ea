/*
 * Declares one call taking a random source and x and z coordinates.
 */
package fendalin.util;

import java.util.Random;

public interface IDeferredStronghold {

    void fendalin$placeDeferredStronghold(Random randomIn, int x, int z);
}
