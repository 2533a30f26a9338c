/*
 * Keeps a set of non-null objects in one power-of-two array using open addressing. add hashes a
 * value to its home slot, probes forward to find an equal entry or a free slot, and doubles the
 * table once size reaches three quarters of capacity. backShift closes the gap left by a removed
 * entry so that probing from any entry's home slot still reaches it. Both methods share table,
 * mask and size, and rely on size counting the occupied slots exactly.
 */
package app.collections;

public final class ObjectHashSet<T> {
    public T[] table;
    public int size;
    public int mask;
    public int threshold;

    @SuppressWarnings("unchecked")
    public ObjectHashSet() {
        // The subtraction binds before the shift, so this is 1 << (32 - 28) = 16 slots, with mask
        // 15 and threshold 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
        this.mask = capacity - 1;
        this.threshold = (int)(((float)capacity) * 0.75f);
        this.table = (T[]) new Object[capacity];
    }

    // Open addressing with linear probing; the hash is spread by Fibonacci hashing
    @SuppressWarnings("unchecked")
    public final void add(Object value) {
        Object[] arr = this.table;
        int mask = this.mask;
        // Folding the high half into the low bits lets mask keep bits from the whole product; a
        // null value throws NullPointerException here.
        int h = value.hashCode() * -1640531527;
        int i = (h ^ h >>> 16) & mask;
        Object key = arr[i];
        probe: {
            if(key != null) {
                if(key.equals(value)) return;
                do {
                    key = arr[i = i + 1 & mask];
                    if(key == null) break probe;
                } while(!key.equals(value));
                return;
            }
        }
        arr[i] = value;
        int size = this.size + 1;
        this.size = size;
        if(size >= this.threshold) {
            arr = this.table;
            int capacity = arr.length;
            int cap = capacity << 1;
            int newMask = cap - 1;
            Object[] newTable = new Object[cap];
            // The rehash walks the old array down from its last slot and copies exactly size
            // entries. For example, the 12th add into 16 slots grows the table to 32 slots, mask
            // 31 and threshold 24. The elements are already distinct, so only empty slots need
            // probing.
            while(size-- != 0) {
                do {
                    --capacity;
                    value = arr[capacity];
                } while(value == null);
                int hash = value.hashCode() * -1640531527;
                int i2 = (hash ^ hash >>> 16) & newMask;
                if(newTable[i2] != null) {
                    do {
                        i2 = i2 + 1 & newMask;
                    } while(newTable[i2] != null);
                }
                newTable[i2] = value;
            }
            this.mask = newMask;
            this.threshold = (int)(((float)cap) * 0.75f);
            this.table = (T[]) newTable;
        }
    }

    // Clears slot i and moves later entries of its probe chain back into the gap
    public final void backShift(int i, int mask, Object[] arr) {
        --this.size;
        while(true) {
            int j = i + 1 & mask;
            while(true) {
                Object key = arr[j];
                if(key == null) {
                    arr[i] = null;
                    return;
                }
                int h = key.hashCode() * -1640531527;
                int i2 = (h ^ h >>> 16) & mask;
                // The key at j moves back into i unless its home i2 lies cyclically in (i, j]. For
                // example, with i 5 and j 7, a key whose home is 6 stays, while one whose home is
                // 4 moves into 5 and the gap becomes 7.
                if(i <= j ? (i >= i2 || i2 > j) : (i >= i2 && i2 > j)) {
                    arr[i] = key;
                    i = j;
                    break;
                } else {
                    j = j + 1 & mask;
                }
            }
        }
    }
}
