package app.buffers;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Arrays handed back for reuse, by component type and length.
 */
public class BufferPool {
    private final Map<String, ArrayDeque<Object>> free = new HashMap<>();

    public synchronized Object get(int size, Class type) {
        ArrayDeque<Object> arrays = free.get(type.getName() + size);
        return arrays != null && !arrays.isEmpty() ? arrays.pop() : Array.newInstance(type.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.computeIfAbsent(array.getClass().getName() + Array.getLength(array), k -> new ArrayDeque<>()).push(array);
    }
}
