/*
 * Builds a ContentNode holding the given content, and on update copies its content into an
 * existing node.
 */
package unnamed;

final class ContentNodeElement extends NodeElementBase {
    public final ComposableContent2 content;

    public ContentNodeElement(final ComposableContent2 content) {
        this.content = content;
    }

    @Override
    public final NodeBase create() {
        final ContentNode node = new ContentNode();
        node.content = this.content;
        return node;
    }

    @Override
    public final void update(final NodeBase node) {
        ((ContentNode) node).content = content;
    }

    @Override
    public final boolean equals(final Object that) {
        // Content is compared by reference while hashCode uses content.hashCode(); equal elements
        // share one content object, so their hashes agree.
        return this == that || (
            that instanceof ContentNodeElement other &&
                content == other.content
        );
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }
}
