/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.f.f;

/** A scene's background colour. */
public class a_2 {

    public a_2(float red, float green, float blue) {
    }
}
