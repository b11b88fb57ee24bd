/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.b.c;

/** An update handler: runs once a frame with the seconds since the last one. */
public interface c_2 {
    void L(float secondsElapsed);
}
