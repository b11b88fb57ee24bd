/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.a.f;

import java.io.IOException;

/** Looping music opened from an asset file; with no audio device here, it plays nothing. */
public class a_2 {

    public a_2(android.content.Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
    }

    public void h() {
    }

    public void g() {
    }

    public void j(float volume) {
    }
}
