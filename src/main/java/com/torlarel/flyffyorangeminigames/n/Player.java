/*
 * Drives the player sprite, with a wing, tail and body attached through animationLayer. flap()
 * starts the round on its first use by clearing state.gameStopped and calling onStart(), then
 * marks a jump. update() feeds that jump through applyGravity and adds (1100 - velocity) * seconds
 * to U() until the sprite reaches 840 minus M0(). die() stops the round and plays its sounds once.
 * reset() re-arms flap() and tints the parts from state.skin.
 */
package com.torlarel.flyffyorangeminigames.n;

import com.torlarel.flyffyorangeminigames.GameResources;

import d.a.c.d.o;
import d.a.c.d.p;

import org.andengine.opengl.c.j.f;
import org.andengine.opengl.d.e;

public abstract class Player {

    private GameResources state;

    /**
     * U() changes by 1100 minus this value per second, so a velocity of 1780 gives -680 and -700
     * gives 1800.
     */
    private float velocity;
    private boolean jumping;
    private boolean started;
    private boolean dead;

    public d.a.c.h.d_2 sprite;
    private d.a.c.h.d_2 wing;
    private d.a.c.h.a_2 tail;
    private d.a.c.h.a_2 body;

    private d.a.b.b.a_2 camera;

    public Player(d.a.c.a_2 layer, d.a.b.b.a_2 camera, d.a.e.b.b_2 activity, e bufferManager) {

        state = GameResources.getInstance();
        velocity = 8;
        this.camera = camera;
        sprite = new d.a.c.h.d_2(0, 0, GameResources.getInstance().tileGroupD.get(29), activity.r());
        sprite.S0(110, 95);
        sprite.B0(sprite.N0() / 2, sprite.M0() / 2);
        sprite.w(150, camera.h() / 2 - sprite.M0() / 2);
        layer.d0(sprite);

        d.a.c.a_2 animationLayer = new d.a.c.a_2();
        animationLayer.w(-5, -4);
        sprite.d0(animationLayer);

        wing = new d.a.c.h.d_2(0, 0, GameResources.getInstance().tileGroupD.get(2), activity.r());
        animationLayer.d0(wing);

        org.andengine.opengl.c.j.b_2[] tiledReg = new org.andengine.opengl.c.j.b_2[2];
        tiledReg[0] = GameResources.getInstance().tileGroupD.get(25);
        tiledReg[1] = GameResources.getInstance().tileGroupD.get(26);
        f taregion = new f(GameResources.getInstance().tileGroupD.get(0).a(), tiledReg);
        tail = new d.a.c.h.a_2(17, 20, taregion, bufferManager);
        animationLayer.d0(tail);

        tiledReg = new org.andengine.opengl.c.j.b_2[2];
        tiledReg[0] = GameResources.getInstance().tileGroupD.get(27);
        tiledReg[1] = GameResources.getInstance().tileGroupD.get(28);
        taregion = new f(GameResources.getInstance().tileGroupD.get(0).a(), tiledReg);
        body = new d.a.c.h.a_2(47, 65, taregion, bufferManager);
        animationLayer.d0(body);
    }

    public abstract void onStart();

    /**
     * A pending jump fires only once U() is above 20, setting velocity to 1780; until then jumping
     * stays true. Velocity drops by 2200 per second while it is above -700, so one frame can
     * overshoot that limit: -690 with a 0.016 s frame ends at -725.2.
     */
    private float applyGravity(float pSecondsElapsed) {

        if (!state.gameStopped) {
            if (jumping) {
                if (sprite.U() > 20) {
                    jumping = false;
                    velocity = 1780;
                }
            }
            if (velocity > -700) {
                velocity -= 2200 * pSecondsElapsed;
            }
        }

        return velocity;
    }

    /**
     * Ignored after die() until reset(). Every accepted call plays flapSound and runs a p sequence
     * of two o steps on the sprite.
     */
    public void flap() {
        if (!dead) {
            if (!started) {
                started = true;
                state.gameStopped = false;
                onStart();
            }

            state.flapSound.h();
            jumping = true;
            sprite.w0(new p(new o(0.1f, 1, 1.2f, sprite.n0(), sprite.n0()), new o(0.1f, 1.2f, 1, sprite.n0(), sprite.n0())));
        }
    }

    /**
     * gameStopped is set on every call, but the sounds play only while dead is still false.
     * Callers include the spawner, the ground and update()'s bounds check.
     */
    public void die() {
        state.gameStopped = true;
        if (!dead) {
            state.hitSound.h();
            GameResources.getInstance().dieSound.h();
        }

        tail.d1(1);
        body.d1(1);
        dead = true;
    }

    /**
     * velocity and jumping keep their last values across reset().
     */
    public void reset() {
        dead = false;
        started = false;

        if (sprite != null) {
            sprite.w(150, camera.h() / 2 - sprite.M0() / 2);
            sprite.p(0);
            tail.d1(0);
            body.d1(0);
        }

        if (state.skin == 0) {
            wing.z0(1f, 1f, 1f, 1f);
            body.z0(1f, 1f, 1f, 1f);
            tail.z0(1f, 1f, 1f, 1f);
        } else if (state.skin == 1) {
            wing.z0(0.7f, 0.7f, 1f, 1f);
            body.z0(0.7f, 0.7f, 1f, 1f);
            tail.z0(0.7f, 0.7f, 1f, 1f);
        } else if (state.skin == 2) {
            wing.z0(1f, 0.8f, 0.8f, 1f);
            body.z0(1f, 0.8f, 0.8f, 1f);
            tail.z0(1f, 0.8f, 0.8f, 1f);
        }
    }

    public void update(float pSecondsElapsed) {

        if (!state.gameStopped && sprite.U() < (840) - sprite.M0()) {
            sprite.w(sprite.K(), sprite.U() + (1100 - applyGravity(pSecondsElapsed)) * pSecondsElapsed);
        }

        // Once the round is stopped after a start, the sprite instead moves at a flat 1100 per
        // second down to the same 840 line.
        if (state.gameStopped) {
            if (started && sprite.U() < (840) - sprite.M0()) {
                sprite.w(sprite.K(), sprite.U() + 1100 * pSecondsElapsed);
            }
        }

        // Leaving K() 0 to 300 or U() -200 to 850 calls die(), even before the first flap. The K()
        // of 150 set by reset() is inside this range.
        if (sprite.K() < (0) || sprite.K() > (300) || sprite.U() > (850) || sprite.U() < (-200)) {
            die();
        }
    }
}
