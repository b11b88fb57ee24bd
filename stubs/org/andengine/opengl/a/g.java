/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.a;

import android.graphics.Typeface;

/** The other font type that texts take. */
public class g extends a_2 {

    public g(Typeface typeface, float size) {
        super(typeface, size);
    }
}
