/*
 * Describes text together with its style and layout options. create copies these into a new
 * TextNode, and update copies them into an existing node while tracking what changed. Any text or
 * config change refreshes the node's layout input, and an attached node also invalidates measure,
 * draw and semantics as needed. equals and hashCode cover all seven fields.
 */
package unnamed;

public final class TextElement extends NodeElement {
   public final String text;
   public final TextStyle style;
   public final FontFamily fontFamily;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;

   public TextElement(String text, TextStyle style, FontFamily fontFamily, int overflow, boolean softWrap, int maxLines, int minLines) {
      this.text = text;
      this.style = style;
      this.fontFamily = fontFamily;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
   }

   @Override
   public final Node create() {
      TextNode node = new TextNode();
      node.text = this.text;
      node.style = this.style;
      node.fontFamily = this.fontFamily;
      node.overflow = this.overflow;
      node.softWrap = this.softWrap;
      node.maxLines = this.maxLines;
      node.minLines = this.minLines;
      return node;
   }

   @Override
   public final void update(Node element) {
      TextNode node = (TextNode)element;
      TextStyle oldStyle = node.style;
      // The layout comparison is skipped when the style is the same reference. Otherwise
      // layoutChanged is true only when the span styles differ in layout.
      boolean layoutChanged = this.style != oldStyle ? !this.style.spanStyle.hasSameLayoutAs(oldStyle.spanStyle) : false;
      boolean textChanged = !ComposeUiHelpers.equalsNullable(node.text, this.text);
      if (textChanged) {
         node.text = this.text;
         // New text drops any pending text, so only the new value is used.
         node.pendingText = null;
      }

      // Draw attributes are compared before node.style is overwritten, so the check sees the old
      // style.
      boolean configChanged = node.style.hasSameDrawAs(this.style) ^ true;
      node.style = this.style;
      if (node.minLines != this.minLines) {
         node.minLines = this.minLines;
         configChanged = true;
      }

      if (node.maxLines != this.maxLines) {
         node.maxLines = this.maxLines;
         configChanged = true;
      }

      if (node.softWrap != this.softWrap) {
         node.softWrap = this.softWrap;
         configChanged = true;
      }

      if (!ComposeUiHelpers.equalsNullable(node.fontFamily, this.fontFamily)) {
         node.fontFamily = this.fontFamily;
         configChanged = true;
      }

      // overflow is compared before it is assigned, so the flag reflects the previous value.
      configChanged = node.overflow != this.overflow || configChanged;
      if (node.overflow != this.overflow) {
         node.overflow = this.overflow;
      }

      if (textChanged || configChanged) {
         TextLayoutInput layoutInput = node.layoutInput();
         layoutInput.text = node.text;
         layoutInput.style = node.style;
         layoutInput.fontFamily = node.fontFamily;
         layoutInput.overflow = node.overflow;
         layoutInput.softWrap = node.softWrap;
         layoutInput.maxLines = node.maxLines;
         layoutInput.minLines = node.minLines;
         // The flags are shifted left by two and the low bit 2 is set, so flags 1 become 6.
         layoutInput.flags = layoutInput.flags << 2 | 2L;
         layoutInput.reset();
      }

      if (node.attached) {
         // && binds tighter than ||, so a text or config change alone forces a remeasure, while a
         // style layout change does so only when a layout cache exists.
         if (textChanged || configChanged || layoutChanged && node.layoutCache != null) {
            Delegations_androidKt.getDelegate(node).invalidateMeasure();
         }

         if (textChanged || configChanged) {
            Delegations_androidKt.getDelegate(node).invalidateDraw();
            SemanticsUtils.invalidateSemantics(node);
         }

         if (layoutChanged) {
            SemanticsUtils.invalidateSemantics(node);
         }
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof TextElement)) {
            return false;
         }

         TextElement element = (TextElement)other;
         if (!ComposeUiHelpers.equalsNullable(this.text, element.text)
            || !ComposeUiHelpers.equalsNullable(this.style, element.style)
            || !ComposeUiHelpers.equalsNullable(this.fontFamily, element.fontFamily)
            || this.overflow != element.overflow
            || this.softWrap != element.softWrap
            || this.maxLines != element.maxLines
            || this.minLines != element.minLines) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Mixes the text, style, fontFamily, overflow, softWrap, maxLines and minLines fields in a
      // fixed order with the factor 31, so equal elements hash equally.
      return ((HashCombiner.combineBoolean(HashCombiner.combineInt(this.overflow, (this.fontFamily.hashCode() + HashCombiner.combineObject(this.style, this.text.hashCode() * 31, 31)) * 31, 31), 31, this.softWrap) + this.maxLines) * 31 + this.minLines) * 31;
   }
}
