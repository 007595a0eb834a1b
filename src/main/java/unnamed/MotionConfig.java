/*
 * Mutable motion parameters. Scale defaults to 1, damping to 8, duration to
 * MotionDefaults.defaultDuration, and translation and rotation to 0.
 */
package unnamed;

public final class MotionConfig {
    public float translateX;
    public float translateY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float damping;
    public long duration;

    public MotionConfig() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.damping = 8.0f;
        this.duration = MotionDefaults.defaultDuration;
    }
}
