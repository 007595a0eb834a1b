/*
 * Composable screen body that picks one of three composer groups from items: an empty group while
 * it is null, the empty view when it has no pages, and otherwise the thumbnail list through
 * ComposeUtils.d. In the list case it builds or reuses lambdas in composer slots that call into
 * the ThumbnailViewModel, its SplitConfig and two kb2 states, each recreated only when the object
 * it captures changes. Every branch opens a group with a0 and closes it with q(false), and the
 * whole body is skipped through U when nothing changed.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Screen body: nothing while items is null, the empty view when there are no pages,
// otherwise the thumbnail list wired to the view model
public final class ThumbnailGrid implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final LibraryState items;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final DocumentListViewModel viewModel;
    public final CertificateState settings;
    public final State selectedState;
    public final Function1 actions;
    public final String title;
    public final State hiddenState;
    public final State tagsState;

    public ThumbnailGrid(LibraryState items, boolean enabled, Function0 onDismiss, DocumentListViewModel viewModel,
                         CertificateState settings, State selectedState, Function1 menuOptions, String title, State viewMode,
                         State sortOrder) {
        this.items = items;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.settings = settings;
        this.selectedState = selectedState;
        this.actions = menuOptions;
        this.title = title;
        // hiddenState holds the viewMode argument and tagsState holds the sortOrder argument;
        // tagsState's value is later read as a List.
        this.hiddenState = viewMode;
        this.tagsState = sortOrder;
    }

    @Override
    public final Unit invoke(PaddingValues paddingObj, Composer composerObj, Integer flagsObj) {
        PaddingValues paddingValues = paddingObj;
        Composer composer = composerObj;
        int flags = (Integer) flagsObj;
        paddingValues.getClass();
        // Bits 2 and 4 record whether the padding changed: 4 when f reports a change, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= 2 << (composer.changed(paddingValues) ? 1 : 0);
        }
        // 18 is 0x12, meaning padding unchanged with bit 1 clear; in that case R receives false
        // and the body is skipped through U.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (items == null) {
                // Distinct group keys keep the three branches apart, so switching between null,
                // empty and populated items replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-363271447);
                composer.endReplaceGroup();
            } else if (items.documents.isEmpty()) {
                composer.startReplaceGroup(-363270135);
                Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, paddingValues);
                DocumentListGlueKt.emptyListContent(items, onDismiss, paddedModifier, enabled, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1623644916);
                DocumentListViewModel viewModel = this.viewModel;

                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object thumbnailSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The lambda is bound to the viewModel's thumbnail method and rebuilt only when
                // the viewModel instance changes or the slot is still the empty marker; the
                // cachedThumbnail lambda below follows the same rule.
                if (viewModelChanged || thumbnailSlot == empty) {
                    thumbnailSlot = new DispatchLambda2(2, viewModel, DocumentListViewModel.class, "thumbnail", "thumbnail(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0);
                    composer.updateRememberedValue(thumbnailSlot);
                }
                Object thumbnailRef = thumbnailSlot;
                boolean viewModelChanged2 = composer.changedInstance(viewModel);
                Object cachedSlot = composer.rememberedValue();
                if (viewModelChanged2 || cachedSlot == empty) {
                    cachedSlot = new ReferenceLambda(1, viewModel, DocumentListViewModel.class, "cachedThumbnail", "cachedThumbnail(Ljava/lang/String;)Landroid/graphics/Bitmap;", 0, (byte) 4);
                    composer.updateRememberedValue(cachedSlot);
                }
                Object cachedThumbnailRef = cachedSlot;
                CertificateState settings = this.settings;
                // List layout and drag reordering are derived from settings on every pass: drag
                // only under SortMode.MANUAL.
                boolean listMode = settings.viewMode == ViewMode.LIST;
                boolean drag = settings.sortOrder == SortOrder.MANUAL;
                DocumentListViewModel reorderTarget = viewModel;
                boolean reorderTargetChanged = composer.changedInstance(reorderTarget);
                Object reorderSlot = composer.rememberedValue();
                // The reorder lambda is keyed on viewModel.f rather than on the viewModel itself,
                // so it survives a viewModel change that keeps the same SplitConfig.
                if (reorderTargetChanged || reorderSlot == empty) {
                    reorderSlot = new BoundMethodLambda(1, reorderTarget, DocumentListViewModel.class, "reorder", "reorder(Ljava/util/List;)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                    composer.updateRememberedValue(reorderSlot);
                }
                Function1 onReorder = (Function1) reorderSlot;
                String label = settings.quickSettingsDocumentId;

                DocumentListViewModel config = viewModel;
                State tagsState = this.tagsState;
                // The tag list is converted to a Set through ArrayUtils.S0 on every pass.
                Set tags = CollectionsKt.toSet((List) tagsState.getValue());
                Function2 thumbnailLoader = (Function2) thumbnailRef;
                Function1 cachedThumbnail = (Function1) cachedThumbnailRef;

                // The non-short-circuit | runs both comparisons each time, because the lambda
                // captures both viewModel and selectedState.
                boolean selectionChanged = composer.changedInstance(viewModel) | composer.changed(selectedState);
                Object selectSlot = composer.rememberedValue();
                if (selectionChanged || selectSlot == empty) {
                    selectSlot = new ReorderLambda(viewModel, selectedState, (byte) 1);
                    composer.updateRememberedValue(selectSlot);
                }
                Function0 onSelect = (Function0) selectSlot;

                State hiddenState = this.hiddenState;
                boolean hiddenChanged = composer.changed(hiddenState);
                Object hiddenSlot = composer.rememberedValue();
                if (hiddenChanged || hiddenSlot == empty) {
                    hiddenSlot = new StateRefLambda(hiddenState, (byte) 12);
                    composer.updateRememberedValue(hiddenSlot);
                }
                Function1 onHiddenChange = (Function1) hiddenSlot;

                boolean tagsChanged = composer.changed(tagsState);
                Object tagsSlot = composer.rememberedValue();
                if (tagsChanged || tagsSlot == empty) {
                    tagsSlot = new StateRefLambda(tagsState, (byte) 13);
                    composer.updateRememberedValue(tagsSlot);
                }

                Function1 onTagsChange = (Function1) tagsSlot;

                // flags << 3 & 0x70 moves the padding bits 2 and 4 up to 16 and 32 for the callee.
                ComposeUtils.documentList(items, paddingValues, listMode, drag, onReorder, thumbnailLoader, cachedThumbnail, onSelect,
                        actions, title, label, onHiddenChange, config, tags, onTagsChange, composer, flags << 3 & 0x70);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
