/*
 * Composable screen body that picks one of three composer groups from items: an empty group while
 * it is null, the empty view when it has no pages, and otherwise the thumbnail list through
 * ComposeUtils.d. In the list case it builds or reuses lambdas in composer slots that call into
 * the ThumbnailViewModel, its SplitConfig and two kb2 states, each recreated only when the object
 * it captures changes. Every branch opens a group with a0 and closes it with q(false), and the
 * whole body is skipped through U when nothing changed.
 */
package unnamed;

import java.util.List;
import java.util.Set;

// Screen body: nothing while items is null, the empty view when there are no pages,
// otherwise the thumbnail list wired to the view model
public final class ThumbnailGrid implements ComposableContent2 {
    public final PageInfo items;
    public final boolean enabled;
    public final ValueSupplier onDismiss;
    public final ThumbnailViewModel viewModel;
    public final CertificateState settings;
    public final kb2 selectedState;
    public final uc1 actions;
    public final String title;
    public final kb2 hiddenState;
    public final kb2 tagsState;

    public ThumbnailGrid(PageInfo items, boolean enabled, ValueSupplier onDismiss, ThumbnailViewModel viewModel,
                         CertificateState settings, kb2 selectedState, uc1 menuOptions, String title, kb2 viewMode,
                         kb2 sortOrder) {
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
    public final Object c(Object paddingObj, Object composerObj, Object flagsObj) {
        km2 paddingValues = (km2) paddingObj;
        wd1 composer = (wd1) composerObj;
        int flags = (Integer) flagsObj;
        paddingValues.getClass();
        // Bits 2 and 4 record whether the padding changed: 4 when f reports a change, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= 2 << (composer.f(paddingValues) ? 1 : 0);
        }
        // 18 is 0x12, meaning padding unchanged with bit 1 clear; in that case R receives false
        // and the body is skipped through U.
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            if (items == null) {
                // Distinct group keys keep the three branches apart, so switching between null,
                // empty and populated items replaces the group instead of reusing its slots.
                composer.a0(-363271447);
                composer.q(false);
            } else if (items.pages.isEmpty()) {
                composer.a0(-363270135);
                g82 paddedModifier = ComposeUiHelpers.U(ModifierFactory.j, paddingValues);
                UiHelper.g(0, onDismiss, composer, paddedModifier, enabled);
                composer.q(false);
            } else {
                composer.a0(1623644916);
                ThumbnailViewModel viewModel = this.viewModel;

                boolean viewModelChanged = composer.h(viewModel);
                Object thumbnailSlot = composer.M();
                ListFilter empty = Defaults.defaultInstance;
                // The lambda is bound to the viewModel's thumbnail method and rebuilt only when
                // the viewModel instance changes or the slot is still the empty marker; the
                // cachedThumbnail lambda below follows the same rule.
                if (viewModelChanged || thumbnailSlot == empty) {
                    thumbnailSlot = new DispatchLambda2(2, viewModel, ThumbnailViewModel.class, "thumbnail", "thumbnail(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0);
                    composer.j0(thumbnailSlot);
                }
                jd1 thumbnailRef = (jd1) thumbnailSlot;
                boolean viewModelChanged2 = composer.h(viewModel);
                Object cachedSlot = composer.M();
                if (viewModelChanged2 || cachedSlot == empty) {
                    cachedSlot = new ReferenceLambda(1, viewModel, ThumbnailViewModel.class, "cachedThumbnail", "cachedThumbnail(Ljava/lang/String;)Landroid/graphics/Bitmap;", 0, (byte) 4);
                    composer.j0(cachedSlot);
                }
                jd1 cachedThumbnailRef = (jd1) cachedSlot;
                CertificateState settings = this.settings;
                // List layout and drag reordering are derived from settings on every pass: drag
                // only under SortMode.MANUAL.
                boolean listMode = settings.viewMode == ViewMode.LIST;
                boolean drag = settings.sortMode == SortMode.MANUAL;
                SplitConfig reorderTarget = viewModel.f;
                boolean reorderTargetChanged = composer.h(reorderTarget);
                Object reorderSlot = composer.M();
                // The reorder lambda is keyed on viewModel.f rather than on the viewModel itself,
                // so it survives a viewModel change that keeps the same SplitConfig.
                if (reorderTargetChanged || reorderSlot == empty) {
                    reorderSlot = new BoundMethodLambda(1, reorderTarget, SplitConfig.class, "reorder", "reorder(Ljava/util/List;)Lkotlinx/coroutines/Job;", 8, (byte) 2);
                    composer.j0(reorderSlot);
                }
                uc1 onReorder = (uc1) reorderSlot;
                String label = settings.label;

                SplitConfig config = viewModel.f;
                kb2 tagsState = this.tagsState;
                // The tag list is converted to a Set through ArrayUtils.S0 on every pass.
                Set tags = ArrayUtils.S0((List) tagsState.getValue());
                yc1 thumbnailLoader = (yc1) thumbnailRef;
                uc1 cachedThumbnail = (uc1) cachedThumbnailRef;

                // The non-short-circuit | runs both comparisons each time, because the lambda
                // captures both viewModel and selectedState.
                boolean selectionChanged = composer.h(viewModel) | composer.f(selectedState);
                Object selectSlot = composer.M();
                if (selectionChanged || selectSlot == empty) {
                    selectSlot = new ReorderLambda(viewModel, selectedState, (byte) 1);
                    composer.j0(selectSlot);
                }
                ValueSupplier onSelect = (ValueSupplier) selectSlot;

                kb2 hiddenState = this.hiddenState;
                boolean hiddenChanged = composer.f(hiddenState);
                Object hiddenSlot = composer.M();
                if (hiddenChanged || hiddenSlot == empty) {
                    hiddenSlot = new StateRefLambda(hiddenState, (byte) 12);
                    composer.j0(hiddenSlot);
                }
                uc1 onHiddenChange = (uc1) hiddenSlot;

                boolean tagsChanged = composer.f(tagsState);
                Object tagsSlot = composer.M();
                if (tagsChanged || tagsSlot == empty) {
                    tagsSlot = new StateRefLambda(tagsState, (byte) 13);
                    composer.j0(tagsSlot);
                }

                uc1 onTagsChange = (uc1) tagsSlot;

                // flags << 3 & 0x70 moves the padding bits 2 and 4 up to 16 and 32 for the callee.
                ComposeUtils.d(items, paddingValues, listMode, drag, onReorder, thumbnailLoader, cachedThumbnail, onSelect,
                        actions, title, label, onHiddenChange, config, tags, onTagsChange, composer, flags << 3 & 0x70);
                composer.q(false);
            }
        } else {
            composer.U();
        }
        return u94.a;
    }
}
