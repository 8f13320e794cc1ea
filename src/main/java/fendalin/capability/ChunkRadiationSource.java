/*
 * Keeps one radiation level per 16-block chunk section for NuclearCraft; every level starts at 0.
 */
package fendalin.capability;

import nc.capability.radiation.source.IRadiationSource;

/**
 * The radiation source FendaLin attaches to a chunk, holding one radiation level per 16-block
 * section (subchunk 0 is y 0 to 15, subchunk 15 is y 240 to 255).
 */
public class ChunkRadiationSource implements IRadiationSource {

    private final double[] subchunkLevels = new double[16];

    /**
     * Subchunk must be 0 to 15; anything else throws ArrayIndexOutOfBoundsException.
     */
    public double getSubchunkRadiationLevel(int subchunk) {
        return subchunkLevels[subchunk];
    }

    public void setSubchunkRadiationLevel(int subchunk, double level) {
        subchunkLevels[subchunk] = level;
    }
}
