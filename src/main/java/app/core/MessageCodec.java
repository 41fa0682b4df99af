/*
 * Builds records with a BitWriter. encodeFull fills all 13 slots of a table and encodeCompact all
 * 4, and each returns the value from endTable.
 */
package app.core;

public abstract class MessageCodec extends MessageBase {
    public static final int FLAG_NONE = 0;

    /**
     * Slots are written by index, not in order: the long at slot 8 goes first, then the ints, and
     * the two bytes last.
     */
    public static int encodeFull(BitWriter writer, byte messageType, int targetId, int senderId, byte recipientId, int payloadLength, int authToken, int responseCode, int channel, long nonce, int completionFlag, int listenerId, int priorityScore, int originHash) {
        writer.startTable(13);
        writer.addLong(8, nonce);
        writer.addInt(12, originHash);
        writer.addInt(11, priorityScore);
        writer.addInt(10, listenerId);
        writer.addInt(9, completionFlag);
        writer.addInt(7, channel);
        writer.addInt(6, responseCode);
        writer.addInt(5, authToken);
        writer.addInt(4, payloadLength);
        writer.addInt(2, senderId);
        writer.addInt(1, targetId);
        writer.addByte(recipientId, 3);
        writer.addByte(messageType, 0);
        return writer.endTable();
    }

    /**
     * Slot 0 is always byte 1. targetId and senderId are written with addOffset, not addInt.
     */
    public static int encodeCompact(BitWriter writer, int targetId, int senderId, short flags) {
        writer.startTable(4);
        writer.addOffset(2, senderId);
        writer.addOffset(1, targetId);
        writer.addShort(3, flags);
        writer.addByte((byte) 1, 0);
        return writer.endTable();
    }
}
