/*
 * Builds the scene for one game round: the player, the obstacle spawner, the ground, a score text,
 * a start hint, a flash overlay and three skin sprites. Hooks on the first three drive the others.
 * A touch listener stores each touch position in the shared GameResources and flaps on
 * ACTION_DOWN. A per-frame handler advances pipes, ground and player and refreshes the score text.
 * restart() prepares a new round, and a ground collision calls the subclass's onGameOver().
 */
package com.torlarel.flyffyorangeminigames.n;

import android.view.MotionEvent;

import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;

import d.a.c.d.o;
import d.a.c.d.p;
import d.a.c.f.e;

public abstract class GameScene extends d.a.c.f.e {

    private GameResources resources;

    private d.a.e.b.b_2 activity;
    private d.a.b.b.a_2 camera;
    private org.andengine.opengl.d.e bufferManager;

    private d.a.c.a_2 spriteLayer;
    private d.a.c.a_2 hudLayer;

    private d.a.c.h.d_2 startHint;
    private d.a.c.h.d_2 flashOverlay;

    private d.a.c.i.b_2 scoreText;

    private GroundScroller ground;
    private Player player;
    private ObstacleSpawner pipes;
    private d.a.c.h.d_2[] skinSprites;

    public GameScene(d.a.e.b.b_2 activity, d.a.b.b.a_2 camera, org.andengine.opengl.d.e bufferManager) {
        resources = GameResources.getInstance();
        skinSprites = new d.a.c.h.d_2[3];
        this.activity = activity;
        this.camera = camera;
        this.bufferManager = bufferManager;

        spriteLayer = new d.a.c.a_2();
        d0(spriteLayer);

        hudLayer = new d.a.c.a_2();
        d0(hudLayer);

        skinSprites[0] = GameUtils.getInstance().createSprite(0, 0, resources.tileGroupD.get(0), bufferManager);
        skinSprites[1] = GameUtils.getInstance().createSprite(0, 0, resources.tileGroupD.get(5), bufferManager);
        skinSprites[2] = GameUtils.getInstance().createSprite(0, 0, resources.tileGroupF.get(12), bufferManager);

        for (int i = 0; i < 3; i++) {
            skinSprites[i].S0(this.camera.k(), this.camera.h());
            spriteLayer.d0(skinSprites[i]);
            skinSprites[i].E0(false);
        }

        // startHint, scoreText and flashOverlay are assigned below these hooks. This works because
        // the hooks are reached only through touches and frame updates, and both are registered
        // later in this constructor.
        player = new Player(hudLayer, this.camera, this.activity, this.activity.r()) {
            @Override
            public void onStart() {
                startHint.w0(new d.a.c.d.a_2(0.20f, 1, 0));
            }
        };

        pipes = new ObstacleSpawner(this.activity, player, spriteLayer, this.activity.r()) {
            @Override
            public void onPipePassed() {
                scoreText.w0(new p(new o(0.2f, 2, 4), new o(0.2f, 3, 2)));
            }

            @Override
            public void onCrash() {
                flashOverlay.w0(new d.a.c.d.a_2(0.40f, 1, 0));
            }
        };

        ground = new GroundScroller(player, this, this.camera, this.activity) {
            @Override
            public void onCollision() {
                onGameOver();
            }
        };

        scoreText = new d.a.c.i.b_2(180, 50, resources.fontTexture, "1234567890", this.activity.r());
        scoreText.C0(2);
        hudLayer.d0(scoreText);

        // Each override passes value on to e and to all three y0 arguments. startHint starts at 1
        // and flashOverlay at 0, and restart() restores these values.
        startHint = new d.a.c.h.d_2(300, 450, GameResources.getInstance().tileGroupD.get(31), this.activity.r()) {
            @Override
            public void e(float value) {
                super.e(value);
                super.y0(value, value, value);
            }
        };
        startHint.e(1);
        d0(startHint);

        flashOverlay = new d.a.c.h.d_2(-25, -25, GameResources.getInstance().tileGroupD.get(32), this.bufferManager) {
            @Override
            public void e(float value) {
                super.e(value);
                super.y0(value, value, value);
            }
        };
        flashOverlay.S0(this.camera.k() + 50, this.camera.h() + 50);
        flashOverlay.e(0);
        d0(flashOverlay);

        L0(new d.a.c.f.c_2() {
            @Override
            public boolean e(e scene, d.a.d.b.a_2 touchEvent) {
                resources.touchX = touchEvent.d();
                resources.touchY = touchEvent.e();
                if (touchEvent.a() == MotionEvent.ACTION_DOWN) {
                    player.flap();
                    resources.scale += 1;
                }
                return true;
            }
        });

        registerUpdate(this);
    }

    private void registerUpdate(e scene) {
        scene.x0(new d.a.b.c.c_2() {
            @Override
            public void L(float pSecondsElapsed) {
                // Because setScrolling runs after ground.update, the ground moves according to the
                // previous frame's gameStopped value.
                pipes.update(pSecondsElapsed);
                ground.update(pSecondsElapsed);
                ground.setScrolling(!resources.gameStopped);
                player.update(pSecondsElapsed);

                // posX is half of camera.k(), minus half of scoreText.N0(), minus 30. With k() 720
                // and N0() 60 that gives 360 - 30 - 30 = 300.
                float posX = (camera.k() * 0.5f) - scoreText.N0() * 0.5f - 30;
                float posY = 40;

                scoreText.w(posX, posY);
                scoreText.d1(resources.score + "");
            }
        });
    }

    public void restart() {
        // resources.skin is chosen before the resets because pipes.reset(), player.reset() and
        // ground.show() read it for their tint, and the last line uses it to index skinSprites.
        // gameStopped stays true until the next flap().
        resources.music.j(1);
        resources.skin = GameUtils.getInstance().randomInt(0, 2);
        pipes.reset();
        player.reset();
        ground.show();
        ground.setSpeed(1);
        flashOverlay.e(0);
        resources.gameStopped = true;
        startHint.e(1);
        for (int i = 0; i < 3; i++) {
            skinSprites[i].E0(false);
        }

        skinSprites[resources.skin].E0(true);
    }

    public abstract void onGameOver();
}
