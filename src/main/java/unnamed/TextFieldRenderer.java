/*
 * A composable lambda that captures twenty-five values, including text, flags, a list of items, a
 * selected set and many callbacks. When invoked, it forwards all of them to ComposeUtils.documentTopBar along with the
 * composer. It keeps no state beyond these final fields, so every call passes the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final boolean readOnly;
    public final String text;
    public final boolean singleLine;
    public final CertificateState keyboardOptions;
    public final boolean focused;
    public final List items;
    public final Set selected;
    public final Function1 onTextChange;
    public final Function1 onFocusChange;
    public final Function0 onClear;
    public final Function0 onSubmit;
    public final Function1 onDone;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onShare;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onSettings;
    public final Function0 onHelp;
    public final Function0 onHistory;
    public final Function0 onScan;
    public final Function0 onBack;
    public final ScrollBehavior decorator;

    /**
     * Values are stored as passed; items and selected are kept by reference, not copied.
     */
    public TextFieldRenderer(boolean enabled, boolean readOnly, String text, boolean singleLine, CertificateState keyboardOptions, boolean focused, List items, Set selected, Function1 onTextChange, Function1 onFocusChange, Function0 onClear, Function0 onSubmit, Function1 onDone, Function0 onOpen, Function0 onClose, Function0 onShare, Function0 onCopy, Function0 onDelete, Function0 onEdit, Function0 onSettings, Function0 onHelp, Function0 onHistory, Function0 onScan, Function0 onBack, ScrollBehavior decorator) {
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
    public final Unit invoke(Composer composer, Integer ignored) {
        // The second argument is ignored and updateChangedFlags(1) is passed as the changed mask; the captured
        // values go in constructor order, followed by the composer.
        ComposeUtils.documentTopBar(this.enabled, this.readOnly, this.text, this.singleLine, this.keyboardOptions, this.focused, this.items, this.selected, this.onTextChange, this.onFocusChange, this.onClear, this.onSubmit, this.onDone, this.onOpen, this.onClose, this.onShare, this.onCopy, this.onDelete, this.onEdit, this.onSettings, this.onHelp, this.onHistory, this.onScan, this.onBack, this.decorator, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
