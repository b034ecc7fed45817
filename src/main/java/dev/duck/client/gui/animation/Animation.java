/*
 * Moves a progress value linearly toward a target clamped to 0..1, at speed units per second of
 * wall-clock time measured between update calls. getEased maps progress through easeOutCubic.
 * Progress only changes when the caller invokes update, typically each frame.
 */
package dev.duck.client.gui.animation;

public final class Animation {
    private static final float TARGET_FPS = 60.0f;

    private float progress;
    private float target;
    private float speed;
    private long lastUpdateNanos;

    /**
     * The initial value is not clamped, unlike values passed to setTarget and snap.
     */
    public Animation(float initial, float speed) {
        this.progress = initial;
        this.target = initial;
        this.speed = speed;
        this.lastUpdateNanos = System.nanoTime();
    }

    public void setTarget(float target) {
        this.target = Math.max(0.0f, Math.min(1.0f, target));
        // Restarting the clock means the first update measures time since the target changed, not
        // idle time before it.
        this.lastUpdateNanos = System.nanoTime();
    }

    public void snap(float value) {
        this.progress = Math.max(0.0f, Math.min(1.0f, value));
        this.target = this.progress;
    }

    public void update() {
        long now = System.nanoTime();
        final float deltaSeconds = (now - this.lastUpdateNanos) / 1_000_000_000.0f;
        this.lastUpdateNanos = now;

        // Advance by at least one frame's worth at the target frame rate
        final float frameSpeed = this.speed / TARGET_FPS;
        // Example: speed 4 gives a minimum step of about 0.067. At 200 frames per second, 0.005 s
        // elapses and gives 0.02, which is raised to 0.067. After 0.1 s the step is 0.4.
        final float step = Math.max(frameSpeed, this.speed * deltaSeconds);

        if (this.progress < this.target) {
            this.progress = Math.min(this.target, this.progress + step);
        } else if (this.progress > this.target) {
            this.progress = Math.max(this.target, this.progress - step);
        }
    }

    public float getEased() {
        return Easing.easeOutCubic(this.progress);
    }

    public float getProgress() {
        return this.progress;
    }

    public boolean isFinished() {
        return Math.abs(this.progress - this.target) < 0.001f;
    }
}
