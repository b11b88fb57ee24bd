/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Runs its modifiers one after another. */
public class p extends c {

    private final c[] modifiers;
    private int current;

    public p(c... modifiers) {
        super(0);
        this.modifiers = modifiers;
    }

    @Override
    public float advance(float secondsElapsed, d.a.c.a_2 item) {
        if (isFinished()) {
            return secondsElapsed;
        }
        start(item);
        while (current < modifiers.length) {
            secondsElapsed = modifiers[current].advance(secondsElapsed, item);
            if (!modifiers[current].isFinished()) {
                return 0;
            }
            current++;
        }
        finish(item);
        return secondsElapsed;
    }

    @Override
    public void reset() {
        super.reset();
        current = 0;
        for (c modifier : modifiers) {
            modifier.reset();
        }
    }
}
