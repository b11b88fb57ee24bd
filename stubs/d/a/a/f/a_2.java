/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.a.f;

import java.io.IOException;

/** Looping music opened from an asset file; with no audio device here it only keeps its state. */
public class a_2 {

    private boolean playing;
    private float volume = 1;

    public a_2(android.content.Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
    }

    public void h() {
        playing = true;
    }

    public void g() {
        playing = false;
    }

    public void j(float volume) {
        this.volume = volume;
    }
}
