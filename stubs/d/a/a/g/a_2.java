/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.a.g;

import java.io.IOException;

/** A sound opened from an asset file; with no audio device here, playing it is silent. */
public class a_2 {

    public a_2(android.content.Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
    }

    public void h() {
    }

    public void q(float rate) {
    }
}
