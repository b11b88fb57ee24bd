/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.f.m.k;

/** Cubic ease out. */
public class g implements f {

    private static final g INSTANCE = new g();

    public static g b() {
        return INSTANCE;
    }

    @Override
    public float ease(float t) {
        return 1 - (1 - t) * (1 - t) * (1 - t);
    }
}
