/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.f;

/** Gets the touches of a scene that no touch area took. */
public interface c_2 {
    boolean e(e scene, d.a.d.b.a_2 event);
}
