/*
 * Scrolls two copies of one tile at y 840, placing each ahead of the other when it passes off, and
 * ends the round when the player touches either. update() shifts the tiles only while scrolling is
 * true but tests contact on every call. show() re-arms that test and tints both tiles from
 * state.skin.
 */
package com.torlarel.flyffyorangeminigames.n;

import com.torlarel.flyffyorangeminigames.GameResources;

public class GroundScroller {

    private GameResources state;

    private d.a.c.h.d_2 tileA;
    private d.a.c.h.d_2 tileB;
    private float speed;
    private Player player;
    private boolean scrolling;  // This flag prevents movement when idle
    /**
     * Latches after the first contact, so die() and onCollision() fire only once per show().
     */
    private boolean collided;
    private d.a.b.b.a_2 camera;

    public GroundScroller(Player player, d.a.c.a_2 layer, d.a.b.b.a_2 camera, d.a.e.b.b_2 activity) {
        state = GameResources.getInstance();
        this.player = player;
        this.camera = camera;

        tileA = new d.a.c.h.d_2(0, 840, GameResources.getInstance().tileGroupD.get(3), activity.r());
        tileA.S0(tileA.N0() + 1, tileA.M0());
        layer.d0(tileA);

        tileB = new d.a.c.h.d_2(this.camera.k(), 840, GameResources.getInstance().tileGroupD.get(3), activity.r());
        tileB.S0(tileA.N0() + 1, tileA.M0());
        layer.d0(tileB);

        speed = 1;
    }

    public void hide() {
        tileA.E0(false);
        tileB.E0(false);
    }

    public void show() {
        tileA.E0(true);
        tileB.E0(true);

        collided = false;
        if (state.skin == 0) {
            tileA.z0(1f, 1f, 1f, 1f);
            tileB.z0(1f, 1f, 1f, 1f);
        } else if (state.skin == 1) {
            tileA.z0(0.5f, 0.5f, 1f, 1f);
            tileB.z0(0.5f, 0.5f, 1f, 1f);
        } else if (state.skin == 2) {
            tileA.z0(1f, 0.8f, 0.6f, 1f);
            tileB.z0(1f, 0.8f, 0.6f, 1f);
        }
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void update(float pSecondsElapsed) {
        if (scrolling) {
            // At speed 1 each tile's K() drops by 300 per second, which is 4.8 in a 0.016 s frame.
            tileA.w(tileA.K() - 300 * speed * pSecondsElapsed, tileA.U());
            tileB.w(tileB.K() - 300 * speed * pSecondsElapsed, tileB.U());

            // A tile whose K() is below minus its N0() goes to the other tile's K() plus N0()
            // minus 1. With N0() 720 and tileB at 600, tileA goes to 1319.
            if (tileA.K() < (-tileA.N0())) {
                tileA.w(tileB.K() + tileB.N0() - 1, tileA.U());
            }

            if (tileB.K() < (-tileB.N0())) {
                tileB.w(tileA.K() + tileA.N0() - 1, tileB.U());
            }
        }

        if (player != null && collided == false) {
            if (tileA.L0(player.sprite) || tileB.L0(player.sprite)) {
                player.die();
                onCollision();
                collided = true;
            }
        }
    }

    /**
     * Without a player, update() never tests contact, and speed keeps its default of 0 until
     * setSpeed() is called.
     */
    public GroundScroller(d.a.c.a_2 layer, d.a.b.b.a_2 camera, d.a.e.b.b_2 activity) {
        state = GameResources.getInstance();
        this.camera = camera;

        tileA = new d.a.c.h.d_2(0, 840, GameResources.getInstance().tileGroupD.get(3), activity.r());
        layer.d0(tileA);

        tileB = new d.a.c.h.d_2(this.camera.k(), 840, GameResources.getInstance().tileGroupD.get(3), activity.r());
        layer.d0(tileB);
    }

    public void onCollision() {

    }
}
