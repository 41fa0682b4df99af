package crypto;

/**
 * A base built with an int.
 */
public abstract class BlockCipher {
    public final int value;

    public BlockCipher(int value) {
        this.value = value;
    }
}
