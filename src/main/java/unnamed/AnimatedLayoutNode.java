/*
 * A layout node that animates the gap between its current offset and a target offset. The target
 * comes from valueProvider and the current offset from getOffsetValue. When both are set,
 * updateOffset stores their difference in pendingOffset, creates an AnimationHandle through
 * animatorFactory on first need, starts it, and reports any size change to onOffsetChange.
 * onAttach starts read observation, creates the channel and launches a coroutine; draw sends to
 * that channel after each frame. setPlacement feeds stateValue, and onDetach cancels and drops the
 * handle.
 */
package unnamed;

import android.view.View;

public final class AnimatedLayoutNode extends BaseModifierNode implements DrawModifier, ObserverModifier, SemanticsModifier, PlacementAware {
    /**
     * Written only by setPlacement; its change policy comes from Policies.neverEqualPolicy.
     */
    public final MutableState stateValue;

    public long offsetValue;

    public AnimatorFactory animatorFactory;

    public boolean clipEnabled;

    public AnimationHandle animation;

    public boolean enabled;

    /**
     * Holds the current offset minus the target while both are set, and otherwise the same
     * constant that offsetValue starts with.
     */
    public long pendingOffset;

    public OnOffsetChange onOffsetChange;

    /**
     * The handle size last reported, so notifySizeChanged runs onOffsetChange only when the size
     * differs from it.
     */
    public SizeSnapshot lastSize;

    public OffsetProvider valueProvider;

    public View hostView;

    public float maxOffset;

    public float minOffset;

    public float contentScale;

    public Channel channel;

    public State anchorState;

    public Density scope;

    public AnimatedLayoutNode(OffsetProvider valueProvider, OnOffsetChange offsetCallback, AnimatorFactory animatorFactory) {
        this.valueProvider = valueProvider;
        this.onOffsetChange = offsetCallback;
        // NaN marks contentScale, minOffset and maxOffset as unset; createAnimation passes them to
        // the factory as they are.
        this.contentScale = Float.NaN;
        this.enabled = true;
        // updateOffset masks offsets and compares them against this same constant.
        this.offsetValue = 9205357640488583168L;
        this.minOffset = Float.NaN;
        this.maxOffset = Float.NaN;
        this.clipEnabled = true;
        this.animatorFactory = animatorFactory;

        var neverEqualValue = Policies.neverEqualPolicy;
        var stateValue = new MutableState(null, neverEqualValue);
        this.stateValue = stateValue;

        this.pendingOffset = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        observeReads();
        // Until this runs, channel is null and draw sends nothing.
        this.channel = ChannelKt.Channel(0, 7, null);
        var coroutineScope = coroutineScope();
        var launchLambda = new DispatchingSuspendLambda(this, null, (byte) 0x0);
        Coroutines.launch(coroutineScope, null, launchLambda, 1);
    }

    @Override
    public final void onDetach() {
        AnimationHandle animation = this.animation;
        if (animation != null) {
            ((AnimationHandleImpl) animation).cancel();
        }
        // Clearing the field means the next updateOffset builds a fresh handle through
        // createAnimation.
        this.animation = null;
    }

    @Override
    public final void observeReads() {
        Nodes.observe(this, new NodeLambda(this, (byte) 0x0));
    }

    /**
     * A state derived from the placement in anchorState, so it follows each placement change.
     */
    public final long getOffsetValue() {
        // The derived state is built on the first call and then cached, so every later read shares
        // one derivedStateOf instance.
        State state = anchorState;
        if (state == null) {
            state = SnapshotStateKt.derivedStateOf(new NodeLambda(this, (byte) 0x2));
            anchorState = state;
        }
        return ((Offset) state.getValue()).packedValue;
    }

    public final void createAnimation() {
        AnimationHandle animation = this.animation;
        // Any running handle is cancelled first, so at most one handle the node created stays
        // active.
        if (animation != null) {
            ((AnimationHandleImpl) animation).cancel();
        }
        // The view and density are found once and cached in hostView and scope; later calls reuse
        // them.
        View view = hostView;
        if (view == null) {
            view = ResultKt.requireView(this);
        }
        this.hostView = view;
        Density scope = this.scope;
        if (scope == null) {
            scope = Nodes.owner(this).density;
        }
        this.scope = scope;
        AnimatorFactory factory = this.animatorFactory;
        Density density = this.scope;
        // The enabled flag goes in as isRtl and offsetValue as the size, in the order the
        // factory's create expects.
        boolean isRtl = enabled;
        long sizeValue = offsetValue;
        this.animation = factory.create(view, isRtl, sizeValue, minOffset, maxOffset, clipEnabled, density, contentScale);
        // The new handle's size is reported at once, not only after a later update.
        notifySizeChanged();
    }

    public final void notifySizeChanged() {
        AnimationHandle handle = animation;
        if (handle == null) return;
        Density density = scope;
        if (density == null) return;
        AnimationHandleImpl handleImpl = (AnimationHandleImpl) handle;
        long nextSize = handleImpl.size();
        SizeSnapshot lastSize = this.lastSize;
        // If lastSize is null this is the first report, so the callback always runs after a handle
        // first exists. The snapshot is updated even when onOffsetChange is null, so a callback
        // set later fires only on the next size change.
        if (lastSize == null || nextSize != lastSize.size) {
            OnOffsetChange callback = onOffsetChange;
            if (callback != null) {
                long converted = density.convertSize(SizeKt.toIntSize(handleImpl.size()));
                callback.invoke(new OffsetValue(converted));
            }
            lastSize = new SizeSnapshot(handleImpl.size());
            this.lastSize = lastSize;
        }
    }

    public final void updateOffset() {
        Density density = scope;
        if (density == null) {
            density = Nodes.owner(this).density;
            scope = density;
        }
        // The density is passed so the provider can work out the target offset for this node.
        long target = ((Offset) valueProvider.provide(density)).packedValue;
        // Both offsets must be specified (not NaN) to animate
        if ((target & 0x7fffffff7fffffffL) != 9205357640488583168L
                && (getOffsetValue() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            this.pendingOffset = Offset.minus(getOffsetValue(), target);
            // Lazy creation: the first valid pair of offsets builds the handle, and later pairs
            // reuse it.
            if (this.animation == null) {
                createAnimation();
            }
            AnimationHandle handle = this.animation;
            if (handle != null) {
                handle.animate(pendingOffset, 9205357640488583168L, contentScale);
            }
            notifySizeChanged();
            return;
        }
        // When either offset is unset, pendingOffset returns to its initial constant and any
        // handle is cancelled but kept in the field, so a later valid update reuses it without
        // calling createAnimation.
        this.pendingOffset = 9205357640488583168L;
        AnimationHandle activeHandle = this.animation;
        if (activeHandle != null) {
            ((AnimationHandleImpl) activeHandle).cancel();
        }
    }

    @Override
    public final void draw(DrawScope scope) {
        // Content is drawn before the signal goes out.
        scope.drawContent();
        SendChannel channel = this.channel;
        if (channel != null) {
            channel.send(Unit.INSTANCE);
        }
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // The semantics entry is a lambda over this node, so it is evaluated when read rather than
        // captured now.
        receiver.set(AnimationSemantics.key, new NodeLambda(this, (byte) 0x1));
    }

    @Override
    public final void setPlacement(Placement value) {
        stateValue.setValue(value);
    }

}
