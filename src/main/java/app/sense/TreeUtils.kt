/*
 * Extension helpers that query and walk a LayoutNode tree by node kind and through the node's
 * coordinator. Lookups fall back to AlignmentOwner.Empty, false or null when a coordinator,
 * previous node or ancestor is missing. Flattening replaces each child whose kind counts as
 * anchored with that child's own flattened children.
 */
package app.sense

import alignment.AlignmentOwner
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import coordinates.findRoot
import layout.LayoutNode
import layout.LayoutNodeKind.AnchorHolderLayoutNode
import layout.LayoutNodeKind.AnchoredLayoutNode
import layout.LayoutNodeKind.DetachedLayoutNode
import layout.LayoutNodeKind.PinnedLayoutNode
import layout.LayoutNodeKind.RendererAnchorLayoutNode
import layout.LayoutNodeKind.UnanchoredLayoutNode

fun LayoutNode.getAlignmentOwner(): AlignmentOwner {
    // Searches from the coordinator's root and passes the coordinator itself as the start. With no
    // coordinator the result is AlignmentOwner.Empty.
    return this.coordinator?.let { it.findRoot().findAlignmentOwner(it, isRequired = false) }
        ?: AlignmentOwner.Empty
}

fun LayoutNode.isAnchored(): Boolean {
    val anchorHolder = this.coordinator?.layoutNode
    // Both flags must be true; a missing coordinator or node gives false.
    return anchorHolder?.hasAnchor == true && anchorHolder.isAnchorStable == true
}

internal fun LayoutNode.findSiblingNode(): LayoutNode? {
    val previous = previous ?: return null
    // Returns this node if it is an AnchorHolderLayoutNode that has a previous node. Otherwise it
    // steps back one node and repeats, and the walk ends with null at the first node that lacks a
    // previous.
    return if (kind == AnchorHolderLayoutNode) this else previous.findSiblingNode()
}

internal fun LayoutNode.findFirstAncestor(): LayoutNode? {
    return when (kind) {
        UnanchoredLayoutNode, DetachedLayoutNode -> null
        AnchoredLayoutNode, PinnedLayoutNode -> this
        // Holder nodes are skipped upward. Reaching the top with no anchored or pinned node gives
        // null.
        AnchorHolderLayoutNode -> ancestor?.findFirstAncestor()
        RendererAnchorLayoutNode -> ancestor?.findFirstAncestor()
    }
}

internal fun LayoutNode.flattenChildren(): MutableVector<LayoutNode> {
    val children = this.childNodes
    if (!children.any { it.kind.isAnchored() }) {
        // Fast path: returns childNodes as is, without building a new vector.
        return children
    }

    val result = mutableVectorOf<LayoutNode>()
    children.forEach { child ->
        if (!child.kind.isAnchored()) {
            result.add(child)
        } else {
            // Recurses, so anchored grandchildren are replaced too. For example, children [A,
            // B(anchored: [C, D])] flatten to [A, C, D].
            result.addAll(child.flattenChildren())
        }
    }

    return result
}
