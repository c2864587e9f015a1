/*
 * Reuses objects from a fixed-size array used as a stack: store and tryRelease push at index
 * count, and acquire pops from the top.
 */
package app.pool

open class ObjectPool {
    val items: Array<Any?>
    val kind: Int
    var count = 0

    constructor(maxSize: Int) {
        kind = 1
        // Zero or negative sizes are rejected; the no-argument constructor skips this check and
        // gets 256 slots.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        kind = 0
        items = arrayOfNulls(0x100)
    }

    /**
     * Returns the most recently added object and nulls its slot so the pool stops referencing it;
     * returns null when the pool is empty.
     */
    open fun acquire(): Any? {
        return when (kind) {
            0 -> {
                var c = count
                if (c > 0) {
                    c--
                    val x = items[c]
                    items[c] = null
                    count = c
                    x
                } else null
            }
            else -> {
                var c = count
                if (c > 0) {
                    c--
                    val x = items[c]
                    items[c] = null
                    count--
                    x
                } else null
            }
        }
    }

    /**
     * When the array is full, the instance is dropped without any error.
     */
    open fun store(instance: Any) {
        val c = count
        val b = items
        if (c < b.size) {
            b[c] = instance
            count = c + 1
        }
    }

    open fun tryRelease(instance: Any): Boolean {
        val c = count
        val b = items
        // Identity check, linear in count. Example: with maxSize 2 holding a and b, releasing a
        // throws, and releasing c returns false.
        for (i in 0..<c) {
            if (b[i] === instance) throw IllegalStateException("Already in the pool!")
        }
        val c1 = count
        return if (c1 < b.size) {
            b[c1] = instance
            count = c1 + 1
            true
        } else false
    }
}
