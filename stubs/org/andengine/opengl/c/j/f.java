/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.c.j;

/** A tiled region: tiles of one texture, sized as its first tile. */
public class f implements b_2 {

    private final b_2[] tiles;

    public f(org.andengine.opengl.c.a texture, b_2[] tiles) {
        this.tiles = tiles;
    }

    @Override
    public float getWidth() {
        return tiles[0].getWidth();
    }

    @Override
    public float getHeight() {
        return tiles[0].getHeight();
    }
}
