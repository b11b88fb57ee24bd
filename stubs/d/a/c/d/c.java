/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** An entity modifier: changes its entity over a duration in seconds, calling l on start and k on finish. */
public abstract class c {

    private final float duration;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected c(float duration) {
        this.duration = duration;
    }

    protected void l(d.a.c.b_2 item) {
    }

    protected void k(d.a.c.b_2 item) {
    }

    /** Takes the values it starts from off the entity. */
    void begin(d.a.c.a_2 item) {
    }

    /** Sets the entity for a progress from 0 to 1. */
    void apply(d.a.c.a_2 item, float progress) {
    }

    /** Runs the modifier for up to secondsElapsed; returns the time left over once it has finished. */
    public float advance(float secondsElapsed, d.a.c.a_2 item) {
        if (finished) {
            return secondsElapsed;
        }
        if (!started) {
            begin(item);
        }
        start(item);
        float used = Math.min(secondsElapsed, duration - elapsed);
        elapsed += used;
        apply(item, duration <= 0 ? 1 : elapsed / duration);
        if (elapsed >= duration) {
            finish(item);
            return secondsElapsed - used;
        }
        return 0;
    }

    void finish(d.a.c.a_2 item) {
        finished = true;
        k(item);
    }

    void start(d.a.c.a_2 item) {
        if (!started) {
            started = true;
            l(item);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts over, as a loop does each round. */
    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    static float ease(d.a.f.m.k.f ease, float progress) {
        return ease == null ? progress : ease.ease(progress);
    }
}
