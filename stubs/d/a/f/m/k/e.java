/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.f.m.k;

/** Quadratic ease out. */
public class e implements f {

    private static final e INSTANCE = new e();

    public static e b() {
        return INSTANCE;
    }

    @Override
    public float ease(float t) {
        return 1 - (1 - t) * (1 - t);
    }
}
