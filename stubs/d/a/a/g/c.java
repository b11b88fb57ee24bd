/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.a.g;

/** The sound manager; with no audio device here, the master volume changes nothing. */
public class c {

    public void e(float volume) {
    }
}
