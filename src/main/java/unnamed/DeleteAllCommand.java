/*
 * Edit command that deletes the whole buffer content, with value-style equality so every instance
 * counts as the same command.
 */
package unnamed;

public final class DeleteAllCommand implements ListFilterCommand {
    @Override
    public final void applyTo(TextEditBuffer buffer) {
        // Replaces the range from 0 to the current content length with the empty string, clearing
        // the buffer; an already empty buffer gets the range 0 to 0.
        buffer.replace("", 0, buffer.content.length());
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the type, and hashCode comes from the class reference, so all
        // instances are equal and hash alike.
        return other instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return ClassRefs.kotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
