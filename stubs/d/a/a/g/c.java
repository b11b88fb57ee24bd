/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.a.g;

/** The sound manager; with no audio device here it only keeps the master volume. */
public class c {

    float masterVolume = 1;

    public void e(float volume) {
        masterVolume = volume;
    }
}
