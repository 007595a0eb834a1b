/*
 * A composable lambda that captures sixteen values and, when invoked with a composer and a changed
 * mask, wraps them in an rq body and hands that body to a container. The container is the captured
 * scope, or a6.J when scope is null. When the composer reports nothing to do, the group is skipped
 * instead.
 */
package unnamed;

public final class ComposableContent implements yc1 {
    public final kj2 scope;
    public final ja2 state;
    public final bx3 layoutInfo;
    public final q04 density;
    public final xz3 measurePolicy;
    public final boolean enabled;
    public final hy3 interactionSource;
    public final s64 colors;
    public final uy3 shape;
    public final em3 elevation;
    public final boolean clip;
    public final pa3 border;
    public final yi2 focusRequester;
    public final a54 contentPadding;
    public final fu2 modifier;
    public final rq1 onClick;

    public ComposableContent(kj2 scope, ja2 state, bx3 layoutInfo, q04 density, xz3 measurePolicy, boolean enabled, hy3 interactionSource, s64 colors, uy3 shape, em3 elevation, boolean clip, pa3 border, yi2 focusRequester, a54 contentPadding, fu2 modifier, rq1 onClick) {
        this.scope = scope;
        this.state = state;
        this.layoutInfo = layoutInfo;
        this.density = density;
        this.measurePolicy = measurePolicy;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.clip = clip;
        this.border = border;
        this.focusRequester = focusRequester;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        wd1 composer = (wd1) obj;
        int intValue = (Integer) obj2;
        // The low bit of the mask and whether its two low bits differ from 2 decide through
        // composer.R whether to render; otherwise composer.U() skips the content.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            nv3 container = this.scope;
            if (container == null) {
                container = a6.J;
            }
            boolean enabled = this.enabled;
            hy3 interactionSource = this.interactionSource;
            s64 colors = this.colors;
            uy3 shape = this.shape;
            em3 elevation = this.elevation;
            boolean clip = this.clip;
            pa3 border = this.border;
            yi2 focusRequester = this.focusRequester;
            a54 contentPadding = this.contentPadding;
            // Every captured value except scope is forwarded unchanged into rq, in the
            // constructor's order.
            rq body = new rq(this.state, this.layoutInfo, this.density, this.measurePolicy, enabled, interactionSource, colors, shape, elevation, clip, border, focusRequester, contentPadding, this.modifier, this.onClick);
            // The body is wrapped by oy.e0 with a fixed key and the composer, then invoked on the
            // container with the same composer and 6.
            container.a(oy.e0(1969169726, body, composer), composer, 6);
        } else {
            composer.U();
        }
        return u94.a;
    }
}
