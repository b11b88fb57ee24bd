/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.util;

/** The GL state; without a renderer there is nothing to set. */
public class c_2 {

    public void l() {
    }
}
