/*
 * Singleton helper around one shared Random. It offers inclusive and half-open random ranges, a
 * random sign, a magnitude difference, a no-op log, and factory and scaling helpers for
 * d.a.c.h.d_2. Callers reach it through getInstance.
 */
package com.torlarel.flyffyorangeminigames;

import java.util.Random;

public class GameUtils {

    private Random random;

    private static GameUtils instance;

    private GameUtils () {

        random = new Random();

    }

    /**
     * Both signs are dropped before subtracting: difference(-3, 5) = |3 - 5| = 2.
     */
    public float difference (float a, float b) {

        return (Math.abs(Math.abs(a) - Math.abs(b)));

    }

    public d.a.c.h.d_2 createSprite(int x, int y, org.andengine.opengl.c.j.d_2 tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        // Each v0 call on the returned object runs renderState.l() before the superclass v0.
        return new d.a.c.h.d_2(x, y, tiledTextureRegion, vertexBufferObjectManager) {

            @Override
            protected void v0(final org.andengine.opengl.util.c_2 renderState, final d.a.b.b.a_2 pCamera) {
                renderState.l();

                super.v0(renderState, pCamera);
            }
        };

    }

    public void scaleSprite (d.a.c.h.d_2 sprite, float factor) {

        sprite.T0(sprite.N0()*factor);
        sprite.R0(sprite.M0()*factor);

    }

    public int randomInt(int a, int b) {
        // Both ends are inclusive: randomInt(3, 5) gives nextInt(3), which is 0..2, plus 3, so
        // 3..5. With b < a the bound is not positive and nextInt throws IllegalArgumentException.
        return random.nextInt(b-a+1)+a;
    }

    public float randomFloat(float a, float b) {
        // The result lies in [a, b) because nextFloat returns a value in [0, 1).
        return (a + (b-a) * random.nextFloat());
    }

    public int randomSign() {
        // Never returns 0: a draw of 0 maps to -1 and a draw of 1 is returned as 1.
        int i = random.nextInt(2);
        if (i == 0) {
            return -1;
        } else return i;
    }


    // Logging is disabled
    public void log (String message) {
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }

        return instance;

    }

}
