/*
 * A composable lambda that captures twenty-five values, including text, flags, a list of items, a
 * selected set and many callbacks. When invoked, it forwards all of them to x42.f along with the
 * composer. It keeps no state beyond these final fields, so every call passes the same arguments.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class TextFieldRenderer implements yc1 {
    public final boolean enabled;
    public final boolean readOnly;
    public final String text;
    public final boolean singleLine;
    public final CertificateState keyboardOptions;
    public final boolean focused;
    public final List items;
    public final Set selected;
    public final uc1 onTextChange;
    public final uc1 onFocusChange;
    public final jc1 onClear;
    public final jc1 onSubmit;
    public final uc1 onDone;
    public final jc1 onOpen;
    public final jc1 onClose;
    public final jc1 onShare;
    public final jc1 onCopy;
    public final jc1 onDelete;
    public final jc1 onEdit;
    public final jc1 onSettings;
    public final jc1 onHelp;
    public final jc1 onHistory;
    public final jc1 onScan;
    public final jc1 onBack;
    public final jt2 decorator;

    /**
     * Values are stored as passed; items and selected are kept by reference, not copied.
     */
    public TextFieldRenderer(boolean enabled, boolean readOnly, String text, boolean singleLine, CertificateState keyboardOptions, boolean focused, List items, Set selected, uc1 onTextChange, uc1 onFocusChange, jc1 onClear, jc1 onSubmit, uc1 onDone, jc1 onOpen, jc1 onClose, jc1 onShare, jc1 onCopy, jc1 onDelete, jc1 onEdit, jc1 onSettings, jc1 onHelp, jc1 onHistory, jc1 onScan, jc1 onBack, jt2 decorator) {
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.text = text;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.focused = focused;
        this.items = items;
        this.selected = selected;
        this.onTextChange = onTextChange;
        this.onFocusChange = onFocusChange;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
        this.onDone = onDone;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.onHistory = onHistory;
        this.onScan = onScan;
        this.onBack = onBack;
        this.decorator = decorator;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        wd1 composer = (wd1) obj;
        // The second argument is ignored and oa4.W(1) is passed as the changed mask; the captured
        // values go in constructor order, followed by the composer.
        x42.f(this.enabled, this.readOnly, this.text, this.singleLine, this.keyboardOptions, this.focused, this.items, this.selected, this.onTextChange, this.onFocusChange, this.onClear, this.onSubmit, this.onDone, this.onOpen, this.onClose, this.onShare, this.onCopy, this.onDelete, this.onEdit, this.onSettings, this.onHelp, this.onHistory, this.onScan, this.onBack, this.decorator, composer, oa4.W(1));
        return u94.a;
    }
}
