/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Runs its modifier again and again: forever, or a number of rounds. */
public class h extends c {

    private final c modifier;
    private final int rounds;
    private int round;

    public h(c modifier) {
        this(modifier, -1);
    }

    public h(c modifier, int rounds) {
        super(0);
        this.modifier = modifier;
        this.rounds = rounds;
    }

    @Override
    public float advance(float secondsElapsed, d.a.c.a_2 item) {
        if (isFinished()) {
            return secondsElapsed;
        }
        start(item);
        while (rounds < 0 || round < rounds) {
            float left = modifier.advance(secondsElapsed, item);
            if (!modifier.isFinished()) {
                return 0;
            }
            round++;
            modifier.reset();
            if (left >= secondsElapsed && rounds < 0) {
                return 0;
            }
            secondsElapsed = left;
        }
        finish(item);
        return secondsElapsed;
    }

    @Override
    public void reset() {
        super.reset();
        round = 0;
        modifier.reset();
    }
}
