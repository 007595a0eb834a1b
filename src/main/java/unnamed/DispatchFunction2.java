/*
 * A single Function1 whose behavior is picked by the kind byte given at construction. invoke
 * switches on kind, casts the captured object and the argument to the types that branch expects,
 * and runs one small callback: a drag-end tree visitor, an edit-command debug formatter, a
 * scroll-delta consumer for list or pager state, an accessibility semantics block, a serial
 * descriptor builder, and others. The captured object is fixed for the instance's lifetime and
 * shared by every call, and the kind decides the types of both it and the argument. A kind that
 * doesn't match the captured object's type fails with ClassCastException at the first cast in that
 * branch. Any kind above 28 runs the default branch.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchFunction2 implements Function1 {

    /**
     * Picks the branch of invoke: 0 through 28 each have their own case, and any other value runs
     * the default branch.
     */
    public final byte kind;
    /**
     * Context object closed over by the callback. Its runtime type must match what the selected
     * branch casts it to.
     */
    public final Object captured;

    /**
     * Set once kind 5 has resumed its writer, so that each instance resumes at most once.
     */
    private final AtomicBoolean resumed = new AtomicBoolean(false);

    /**
     * Arguments come as captured then kind, the reverse of the field order. Both are stored as
     * given, with no checks.
     */
    public DispatchFunction2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                DragEventWrapper event = (DragEventWrapper) captured;
                DragState state = (DragState) arg;
                // Only attached nodes are reset. Detached nodes return
                // SkipSubtreeAndContinueTraversal, so their descendants are not visited.
                if (state.node.isAttached) {
                    DragTarget owner = state.target;
                    if (owner != null) {
                        // The old target gets the captured end event before target and owner are
                        // cleared, so a later traversal finds no stale target.
                        owner.onEnded(event);
                    }
                    state.target = null;
                    state.owner = null;
                    return TraversalAction.ContinueTraversal;
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            case 1: {
                FilterFunction filter = (FilterFunction) captured;
                InputEvent event = (InputEvent) arg;
                // Only key events go through the captured filter. Every other input event is
                // accepted by returning true.
                if (event instanceof KeyInputEvent) {
                    // The filter must return a Boolean, or the cast throws.
                    return ((Boolean) filter.invoke(event)).booleanValue();
                }
                return true;
            }
            case 2: {
                EditCommandHolder current = (EditCommandHolder) captured;
                EditCommandHolder command = (EditCommandHolder) arg;
                // The captured current command gets a ' > ' marker and all others get three
                // spaces, so a listed command sequence stays aligned.
                String str = current == command ? " > " : "   ";
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand) command;
                    // For text commands only the text length and cursor position reach the
                    // formatter, never the text itself.
                    return str + HashCombiner.concat("CommitTextCommand(text.length=", commit.annotatedText.text.length(), ", newCursorPosition=", commit.newCursorPosition, ")");
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    return str + HashCombiner.concat("SetComposingTextCommand(text.length=", composing.annotatedText.text.length(), ", newCursorPosition=", composing.newCursorPosition, ")");
                } else if (command instanceof SetComposingRegionCommand) {
                    return str + ((SetComposingRegionCommand) command).toString();
                } else if (command instanceof DeleteSurroundingTextCommand) {
                    return str + ((DeleteSurroundingTextCommand) command).toString();
                } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                    return str + ((DeleteSurroundingTextInCodePointsCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    return str + ((SetSelectionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    return str + "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    return str + "DeleteAllCommand()";
                } else {
                    // Any other command type falls back to its simple class name. If there is
                    // none, as for an anonymous class, a fixed placeholder is used.
                    String name = ClassNames.kotlinClass(command.getClass()).simpleName();
                    return str + "Unknown EditCommand: " + (name == null ? "{anonymous EditCommand}" : name);
                }
            }
            case 3: {
                StateFlowHolder holder = (StateFlowHolder) captured;
                Object[] items = holder.items;
                int size = holder.size;
                // Runs tasks in index order, stopping at size and ignoring backing-array slots
                // beyond it. A task that throws stops the remaining ones.
                for (int i = 0; i < size; i++) {
                    ((PendingTask) items[i]).run();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FontFamilyResolver resolver = (FontFamilyResolver) captured;
                TypefaceRequest request = (TypefaceRequest) arg;
                FontWeight weight = request.fontWeight;
                int style = request.fontStyle;
                int synthesis = request.fontSynthesis;
                // Builds a request that keeps the weight, style and synthesis but has a null first
                // argument, and resolves that instead of the incoming request.
                return resolver.resolve(new TypefaceRequest(null, weight, style, synthesis)).value;
            }
            case 5: {
                DocumentWriter writer = (WriteContinuation) captured;
                // Resume only once, no matter how often this is invoked.
                if (resumed.compareAndSet(false, true)) {
                    writer.resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CustomDrawNode drawNode = (CustomDrawNode) captured;
                ContentDrawScope scope = (ContentDrawScope) arg;
                DrawCanvas canvas = scope.getDrawContext().getCanvas();
                Function2 onDraw = drawNode.onDraw;
                // Draws only when an onDraw callback is set. The callback receives the current
                // canvas and the draw context's graphics layer.
                if (onDraw != null) {
                    onDraw.invoke(canvas, (GraphicsLayer) scope.getDrawContext().graphicsLayer);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                EventNode eventNode = (EventNode) captured;
                NodeEvent event = (NodeEvent) arg;
                // The node handles the event first, then the optional next handler sees the same
                // event, so the order of the chain is fixed.
                eventNode.handle(event);
                Function1 nextHandler = eventNode.nextHandler;
                if (nextHandler != null) {
                    nextHandler.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Buffer result = (Buffer) captured;
                InputNode textInputEvent = (InputNode) arg;
                // Stops at the first focused input node and records false in the captured result.
                // When no node is focused, the traversal runs to the end and result is never
                // written.
                if (textInputEvent.isFocused) {
                    result.value = false;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            }
            case 9: {
                UnderlineNode node = (UnderlineNode) captured;
                CacheDrawScope uxVar = (CacheDrawScope) arg;
                // Converts the animated thickness from dp to pixels by multiplying by density. For
                // example, 2 dp at density 3 gives a 6-pixel strip.
                float thickness = ((Dp) node.heightAnimator.animatable.valueState.getValue()).value;
                float insetBottom = uxVar.getDensity() * thickness;
                Environment arrangement = Paths.create();
                // Uses the node's own shape when one is set. Otherwise it takes the theme's small
                // shape passed through CornerShapes.keepCorners with 5.
                ObjectFactory factory = node.shape;
                Outlines.addOutline(arrangement,
                        (factory == null ? CornerShapes.keepCorners(((Shapes) CloseableKt.currentValueOf(node, CompositionLocals.localShapes)).small, 5) : factory)
                        .createOutline(uxVar.cacheParams.getSize(), uxVar.cacheParams.getLayoutDirection(), uxVar));
                // A strip of the given thickness along the bottom edge; the outline is clipped to it.
                Environment successor = Paths.create();
                // The packed size holds width in the high 32 bits and height in the low 32 bits.
                // The strip therefore spans x from 0 to width, and y from height minus the inset
                // to height.
                Environment.addRect(successor,
                        new Rect2(0.0F, Float.intBitsToFloat((int) (uxVar.cacheParams.getSize() & 0xffffffffL)) - insetBottom,
                        Float.intBitsToFloat((int) (uxVar.cacheParams.getSize() >> 32)),
                        Float.intBitsToFloat((int) (uxVar.cacheParams.getSize() & 0xffffffffL))));
                Environment childNode = Paths.create();
                // The strip and the outline are combined with op mode 1 into a third, freshly
                // created path. That path is handed with the node to the block that wraps content
                // drawing.
                childNode.op(successor, arrangement, 1);
                return uxVar.onDrawWithContent(new DrawBlock(childNode, node, (byte) 1));
            }
            case 10: {
                InputSessionHolder holder = (InputSessionHolder) captured;
                InputSession text = (InputSession) arg;
                // The connection is nulled after closing, so a repeated call for the same session
                // doesn't close it again.
                InputConnection connection = text.connection;
                if (connection != null) {
                    connection.closeConnection();
                    text.connection = null;
                }
                StateFlowHolder platformView = holder.sessions;
                // Finds the first entry equal to the session using a null-aware comparison, and
                // removes only that entry. A session that isn't listed leaves the list unchanged.
                int idx = -1;
                Object[] hooks = platformView.items;
                for (int i = 0; i < platformView.size; i++) {
                    if (ComposeUiHelpers.equalsNullable(hooks[i], text)) {
                        idx = i;
                        break;
                    }
                }
                if (idx >= 0)
                    platformView.removeAt(idx);
                // The input controller is stopped only when the last session is gone. While any
                // remain, it keeps running.
                if (platformView.size == 0) {
                    holder.inputController.stop();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Constant function: the argument is ignored and the captured object is always
                // returned.
                return captured;
            }
            case 12: {
                IndexLookup lookup = (IndexLookup) captured;
                // The argument must be a non-null Integer, because it is unboxed before the
                // lookup.
                return lookup.lookup((Integer) arg);
            }
            case 13: {
                ListScrollState state = (ListScrollState) captured;
                float float2;
                // The delta is negated into the scroll direction. A negative value with no room
                // forward, or a positive value with no room backward, consumes nothing and returns
                // -0.0.
                float float1 = -(Float) arg;
                if (!(float1 < 0.0f && !state.canScrollForward()) && !(float1 > 0.0f && !state.canScrollBackward())) {
                    // Pending scroll must be within half a pixel on entry. A larger leftover is
                    // reported through Checks.throwIllegalState.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Checks.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    state.pendingScroll += float1;
                    // Only accumulated amounts past half a pixel are applied. Smaller amounts stay
                    // pending but still count as consumed.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        float pending = state.pendingScroll;
                        // Rounds the pending amount to whole pixels, for example 3.6 to 4, and
                        // tries to shift the current layout info by that amount.
                        int n11 = Rounding.roundToInt(pending);
                        ChildState item2 = ((ChildState) state.layoutInfoState.getValue()).copyWithScrollDelta(n11, !state.hasLookahead);
                        if (item2 != null) {
                            // If approach layout info exists, it must shift as well. If it can't,
                            // the shift is dropped so the two layouts stay consistent.
                            ChildState i2 = state.approachLayoutInfo;
                            if (i2 != null) {
                                ChildState approach = i2.copyWithScrollDelta(n11, true);
                                if (approach != null) {
                                    state.approachLayoutInfo = approach;
                                } else {
                                    item2 = null;
                                }
                            }
                        }
                        // When the shift succeeded, the shifted layout is applied and the scope
                        // invalidated. Otherwise a remeasure is forced. Either way, prefetch is
                        // told the amount used: the pending value before, minus what is still
                        // pending.
                        if (item2 != null) {
                            state.applyMeasureResult(item2, state.hasLookahead, true);
                            Mathf.invalidateScope(state.scopeInvalidator);
                            state.notifyPrefetch(pending - state.pendingScroll, item2);
                        } else {
                            Remeasurement remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyPrefetch(pending - state.pendingScroll, state.layoutInfo());
                        }
                    }
                    // For an argument of -10, float1 is 10. If 2.5 is still pending, the result is
                    // -(10 - 2.5) = -7.5 and pending is reset to 0. Otherwise the whole negated
                    // delta is reported as consumed.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        float2 = -(float1 - state.pendingScroll);
                        state.pendingScroll = 0.0f;

                        return Float.valueOf(float2);
                    } else {
                        float2 = -float1;
                        return Float.valueOf(float2);
                    }
                } else {
                    float2 = -0.0f;
                    return Float.valueOf(float2);
                }
            }
            case 14: {
                ScopedEntry entry = (ScopedEntry) captured;
                // Returns a new Thunk of kind 8 over the entry and ignores the argument. No work
                // on the entry happens here.
                return new Thunk(entry, (byte) 8);
            }
            case 15: {
                ScopedPagerEntry entry = (ScopedPagerEntry) captured;
                // Same as kind 14, but wraps a pager entry in a Thunk of kind 10.
                return new Thunk(entry, (byte) 10);
            }
            case 16: {
                IndexedContentProvider provider = (IndexedContentProvider) captured;
                // Looks up content for the unboxed index, passing the provider's own
                // defaultContent as the second argument.
                return provider.contentAt((Integer) arg, provider.defaultContent);
            }
            case 17: {
                Action state = (Action) captured;
                float float2;
                float float1 = -(Float) arg;
                if (!(float1 < 0.0f && !state.canScrollForward()) && !(float1 > 0.0f && !state.canScrollBackward())) {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Checks.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    // Follows the same consumption rules as kind 13 for this state type, but first
                    // marks a scroll as in progress.
                    state.scrollInProgress = true;
                    state.pendingScroll += float1;
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        float pending = state.pendingScroll;
                        // Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
                        int n11 = Math.round(pending);
                        ItemState item2 = ((ItemState) state.layoutInfoState.getValue()).copyWithScrollDelta(n11, !state.hasLookahead);
                        if (item2 != null) {
                            ItemState i3 = state.approachLayoutInfo;
                            if (i3 != null) {
                                ItemState approach = i3.copyWithScrollDelta(n11, true);
                                if (approach != null) {
                                    state.approachLayoutInfo = approach;
                                } else {
                                    item2 = null;
                                }
                            }
                        }
                        if (item2 != null) {
                            state.applyMeasureResult(item2, state.hasLookahead, true);
                            Mathf.invalidateScope(state.scopeInvalidator);
                            state.notifyPrefetch(pending - state.pendingScroll, item2);
                        } else {
                            Remeasurement remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyPrefetch(pending - state.pendingScroll, state.layoutInfo());
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        float2 = -(float1 - state.pendingScroll);
                        state.pendingScroll = 0.0f;
                        return Float.valueOf(float2);
                    }
                    float2 = -float1;
                    return Float.valueOf(float2);
                }
                float2 = -0.0f;
                return Float.valueOf(float2);
            }
            case 18: {
                ValuePredicate predicate = (ValuePredicate) captured;
                // A null predicate accepts every value. Otherwise the predicate decides.
                return predicate == null || predicate.accepts(arg);
            }
            case 19: {
                IndexMapper mapper = (IndexMapper) captured;
                // The argument must be a non-null Integer, because it is unboxed before mapping.
                return mapper.map((Integer) arg);
            }
            case 20: {
                SuspendLock lock = (SuspendLock) captured;
                // Releases the lock with a null owner and ignores the argument.
                lock.unlock(null);
                return Unit.INSTANCE;
            }
            case 21: {
                StateHolder holder = (StateHolder) captured;
                // Replaces the holder's state value with the argument as given.
                holder.state.setValue(arg);
                return Unit.INSTANCE;
            }
            case 22: {
                PaneRoute route = (PaneRoute) captured;
                PaneEntry state3 = (PaneEntry) arg;
                // Compares by reference, not equals, so only the exact captured route instance
                // matches.
                return state3.route == route;
            }
            case 23: {
                PaneList panes = (PaneList) captured;
                Pane pane = (Pane) arg;
                panes.add(pane);
                // Adds the pane and always returns true, whatever add does.
                return Boolean.TRUE;
            }
            case 24: {
                SnapToTargetCollector collector = (SnapToTargetCollector) captured;
                float fv = (Float) arg;
                PagerScrollState pager = collector.pagerState;
                // Converts an offset into whole pages, and a zero page size gives zero pages
                // instead of dividing by zero. For example, offset 240 with page size 100 gives
                // 2.4, which rounds to 2. From page 3 the target is then page 5, clamped to the
                // valid page range.
                int n12 = Rounding.roundToInt(pager.pageSizeWithSpacing() != 0 ? fv / pager.pageSizeWithSpacing() : 0.0f);
                int target = pager.coerceInPageRange(pager.currentPage() + n12);
                pager.targetPageState.setIntValue(target);
                return Unit.INSTANCE;
            }
            case 25: {
                ContinuationRunner runner = (ContinuationRunner) captured;
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                // Sets accessibility semantics in three parts: a title, a description of the
                // current option when one exists, and a custom action that selects the next
                // option.
                String title = Strings.get(receiver, 2131689621);
                Option currentOption = runner.currentSelection().getOption();
                String currentDescription = null;
                if (currentOption != null) {
                    currentDescription = Strings.format(receiver, 2131689622, currentOption.label(receiver));
                }
                Option nextOption;
                // A next option exists only when a selection index is set and options are
                // non-empty. The position used is the pending index, or lastIndex when nothing is
                // pending.
                if (runner.selectionState.getIndex() != -1 && !runner.options().isEmpty()) {
                    int position = runner.pendingIndex() == -1 ? runner.lastIndex : runner.pendingIndex();
                    PackedLongList thresholds = runner.thresholds;
                    long[] packed = thresholds.content;
                    int count = thresholds.size;
                    int i = 0;
                    // Each entry holds an upper bound in the high 32 bits and an option index in the low 32 bits.
                    while (true) {
                        if (i >= count) {
                            nextOption = (Option) runner.options().get(0);
                            break;
                        }
                        long entry = packed[i];
                        int optionIndex = (int) (entry & 0xffffffffL);
                        // Picks the first entry whose bound is strictly greater than position.
                        // With entries (bound 3, option 1) and (bound 7, option 2), position 5
                        // selects option 2. If no bound exceeds the position, the selection wraps
                        // to option 0.
                        if (position < (int) (entry >> 32)) {
                            nextOption = (Option) runner.options().get(optionIndex);
                            break;
                        }
                        i++;
                    }
                } else {
                    nextOption = null;
                }

                String nextDescription = null;
                if (nextOption != null) {
                    nextDescription = Strings.format(receiver, 2131689620, nextOption.label(receiver));
                }
                Semantics.setContentDescription(receiver, title);
                if (currentDescription != null) {
                    receiver.set(SemanticsKeys.stateDescription, currentDescription);
                }
                // The custom action is added only when a next option exists. Its label is the
                // formatted next-option description, and activating it runs an OptionClickAction
                // of kind 14 for that option.
                if (nextOption != null) {
                    OptionClickAction wrapper = new OptionClickAction(receiver, runner, nextOption, (byte) 14);
                    receiver.set(SemanticsActionKeys.customAction, new LabeledAction(nextDescription, wrapper));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                FloatTransform transform = (FloatTransform) captured;
                Float value = (Float) arg;
                // The wrapped function must return a Number, and its result is narrowed to float.
                return ((Number) ((Function1) transform.function).invoke(value)).floatValue();
            }
            case 27: {
                StatusLevel level = (StatusLevel) captured;
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                // The live-region mark is set for every level, but a state description is set only
                // for the three levels that have a mapped string.
                Semantics.markLiveRegion(receiver);
                StringRes description = null;
                // A level without an entry in the switch map reaches default and leaves
                // description null.
                switch (SwitchMaps.$SwitchMap$unnamed$StatusLevel[level.ordinal()]) {
                    case 1:
                        description = new StringRes(2131689626);
                        break;
                    case 2:
                        description = new StringRes(2131689627);
                        break;
                    case 3:
                        description = new StringRes(2131689628);
                        break;
                    default:
                        break;
                }
                if (description != null) {
                    Semantics.setStateDescription(receiver, Strings.get(receiver, description.id));
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Descriptor descriptor = (Descriptor) captured;
                int num1 = (Integer) arg;
                // Joins the element's name, a colon and space, and its element descriptor's serial
                // name, so element 'id' with serial name 'kotlin.Int' gives 'id: kotlin.Int'.
                return descriptor.elementName(num1) + ": " + descriptor.elementDescriptor(num1).serialName();
            }
            default: {
                PolymorphicHolder holder = (PolymorphicHolder) captured;
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                // Lays out the polymorphic wrapper as a 'type' element holding a string, followed
                // by a 'value' element whose descriptor is named after the base class.
                DescriptorBuilder.element(builder, "type", PrimitiveDescriptors.stringDescriptor);
                // For base class Foo, the name is 'kotlinx.serialization.Polymorphic<Foo>'.
                String str = "kotlinx.serialization.Polymorphic<" + ((KotlinClass) holder.baseClass).simpleName() + '>';
                OpenPolymorphicKind polymorphicKind = OpenPolymorphicKind.INSTANCE;
                Descriptor[] typeParameters = new Descriptor[0];
                // Blank names and the CLASS kind are both rejected through
                // CoroutineIntrinsics.illegalArgument, after which null is returned.
                if (!Text.isBlank(str)) {
                    if (polymorphicKind != ClassKind.INSTANCE) {
                        DescriptorBuilder valueBuilder = new DescriptorBuilder(str);
                        // The value descriptor has no elements, since nothing is added to
                        // valueBuilder, and no type parameters.
                        DescriptorBuilder.element(builder, "value", new BuiltDescriptor(str, polymorphicKind, valueBuilder.elementNames.size(), ArrayUtils.toList(typeParameters), valueBuilder));
                        return Unit.INSTANCE;
                    }
                    CoroutineIntrinsics.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                } else {
                    CoroutineIntrinsics.illegalArgument("Blank serial names are prohibited");
                    return null;
                }
            }
        }
    }
}
