/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

/** A font made from a Typeface and a size; it measures text. */
public class a_2 {

    private final Paint paint = new Paint();

    public a_2(Typeface typeface, float size) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
    }

    public float measure(String line) {
        return paint.measureText(line);
    }

    public float lineHeight() {
        return paint.getFontSpacing();
    }
}
