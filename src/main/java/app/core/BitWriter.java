/*
 * Builds tables in a fixed-capacity little-endian buffer. startTable opens a table, each add call
 * records a slot offset, and endTable writes the slot directory.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Writes tables of little-endian slots. A table is its values followed by a slot count and each
 * slot's offset from the table start (short, -1 for an empty slot); endTable returns the start.
 */
public final class BitWriter {
    public final ByteBuffer buffer;
    public int[] slots;
    public int tableStart;

    public BitWriter(int capacity) {
        // Capacity is fixed; writing past it throws BufferOverflowException.
        buffer = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void startTable(int count) {
        // Call startTable first, because slots is null before it; a second call discards the
        // previous table's slot offsets.
        slots = new int[count];
        // -1 marks slots never written, which tells an absent field apart from one at offset 0.
        Arrays.fill(slots, -1);
        tableStart = buffer.position();
    }

    private void mark(int slot) {
        // Offsets are relative to the table start. For example, with a table starting at 10, an
        // int and then a long give slot offsets 0 and 4.
        slots[slot] = buffer.position() - tableStart;
    }

    public void addLong(int slot, long value) {
        mark(slot);
        buffer.putLong(value);
    }

    public void addInt(int slot, int value) {
        mark(slot);
        buffer.putInt(value);
    }

    public void addOffset(int slot, int offset) {
        addInt(slot, offset);
    }

    public void addShort(int slot, short value) {
        mark(slot);
        buffer.putShort(value);
    }

    public void addByte(byte value, int slot) {
        mark(slot);
        buffer.put(value);
    }

    public int endTable() {
        // Offsets are written as shorts, so they hold only while a table stays under 32768 bytes.
        buffer.putShort((short) slots.length);
        for (int offset : slots) {
            buffer.putShort((short) offset);
        }
        return tableStart;
    }
}
