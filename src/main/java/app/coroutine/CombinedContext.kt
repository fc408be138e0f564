/*
 * Chains coroutine context elements as a list that grows to the left: each node holds one element
 * and everything added before it, ending in a plain context. Lookup, removal and equality walk
 * this chain in a loop, while fold recurses into the left side first, so elements come out oldest
 * to newest.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

import java.io.Serializable

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    // Equal when both chains hold the same number of elements and every element of this chain is found in the other.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Counts start at 2 because the last node in a chain holds its own element plus a left
        // side that is itself a single element.
        var otherSize = 2
        var otherCur: CombinedContext = other
        while (true) {
            otherCur = otherCur.left as? CombinedContext ?: break
            otherSize++
        }
        var size = 2
        var cur: CombinedContext = this
        while (true) {
            cur = cur.left as? CombinedContext ?: break
            size++
        }
        if (otherSize != size) return false
        var node: CombinedContext = this
        while (true) {
            val elem = node.element
            if (other.get(elem.key) != elem) return false
            val next = node.left
            if (next !is CombinedContext) {
                next as Element
                return other.get(next.key) == next
            }
            node = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Checks this node's element, then steps left; the first match wins, and the leftmost plain
     * context is asked last.
     */
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var context = this
        while (true) {
            val result = context.element.get(key)
            if (result != null) return result
            val right = context.left
            if (right is CombinedContext) context = right else return right.get(key)
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing this node's element leaves exactly the left side; otherwise an unchanged left
        // returns this node itself, and an emptied left leaves only the element.
        element.get(key)?.let { return left }
        var r = left.minusKey(key)
        return when {
            r === left -> this
            r === EmptyCoroutineContext -> element
            else -> CombinedContext(element, r)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
