/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** An atlas texture holding regions made from PNG assets. */
public class a {

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    /** A region for a PNG asset, taking the image's width and height. */
    public org.andengine.opengl.c.j.d_2 a(String assetPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return new org.andengine.opengl.c.j.d_2(this, options.outWidth, options.outHeight);
    }
}
