package fendalin.blocks;

/**
 * Lock part without an id of its own; it opens together with the locked
 * block it is connected to. The alt flag marks the alternate variant.
 */
public class BlockLockSlave extends BlockLockFrame {

    /**
     * Slaves store no id. The connected search opens any adjacent slave whatever this flag is.
     */
    public final boolean alt;

    public BlockLockSlave(boolean alt) {
        this.alt = alt;
    }
}
