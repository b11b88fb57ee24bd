/*
 * Runs the obstacle course: two recycled pairs of pipe sprites and three checkpoints, all shifted
 * by 300 * seconds each frame while state.gameStopped is false. Each frame, update() shifts and
 * recycles the pipes, scores each pair once per pass, and calls onCrash() and player.die() on
 * contact. It also narrows the gap as the score rises and advances the checkpoints. Touching a
 * checkpoint raises stage, which adds to the points per pipe. gap stays 0 from construction until
 * reset() first sets it to 320.
 */
package com.torlarel.flyffyorangeminigames.n;

import com.torlarel.flyffyorangeminigames.ConnectivityChecker;
import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;
import com.torlarel.flyffyorangeminigames.MainActivity;

import d.a.c.d.h;
import d.a.c.d.j;
import d.a.c.d.l;
import d.a.c.d.p;

import org.andengine.opengl.d.e;

@SuppressWarnings("FieldCanBeLocal")
public abstract class ObstacleSpawner {

    private GameResources state;

    /**
     * reset() sets it to 320, and update() lowers it to 295, 275 and 245 as the score passes 3, 13
     * and 23.
     */
    private int gap;
    /**
     * Seconds counted after checkpoint3 is reached; past 20 the stage boost ends.
     */
    private float timer;

    private Player player;

    private Pipe[] pipes;
    private d.a.e.b.b_2 activity;
    private d.a.c.h.d_2 checkpoint1;
    private d.a.c.h.d_2 checkpoint2;
    private d.a.c.h.d_2 checkpoint3;
    private boolean checkpoint1Reached;
    private boolean checkpoint2Reached;
    private boolean checkpoint3Reached;
    private boolean paused;
    /**
     * Base points per pipe: 1 after reset, then 2, 3 and 4 as the checkpoints are reached.
     */
    private int stage;

    public ObstacleSpawner(d.a.e.b.b_2 activity, Player player, d.a.c.a_2 layer, e bufferManager) {

        state = GameResources.getInstance();
        pipes = new Pipe[2];
        stage = 1;


        checkpoint1Reached = false;
        checkpoint2Reached = false;
        checkpoint3Reached = false;

        this.activity = activity;
        this.player = player;
        state.score = 0;

        for (int i = 0; i < 2; i++) {
            pipes[i] = new Pipe();

            // offsetY, from randomFloat(-100, 320), shifts the whole pair vertically.
            pipes[i].offsetY = GameUtils.getInstance().randomFloat(-100, 320);

            // The pairs start at x 1200 and 1700. The top pipe's y is -300 - gap/2 + offsetY, and
            // the bottom's is 600 + gap below it. gap/2 is integer division, so gap 295 uses 147.
            // With gap 320 and offsetY 0, top is at -460 and bottom at 460.
            pipes[i].top = new d.a.c.h.d_2(1200 + i * 500, -300 - gap / 2 + pipes[i].offsetY, state.tileGroupF.get(10), bufferManager);
            pipes[i].top.S0(135, 600);
            pipes[i].top.B0(pipes[i].top.N0() / 2, pipes[i].top.M0() / 2);
            pipes[i].top.p(180);
            layer.d0(pipes[i].top);

            pipes[i].bottom = new d.a.c.h.d_2(1200 + i * 500, pipes[i].top.U() + 600 + gap, GameResources.getInstance().tileGroupF.get(10), bufferManager);
            pipes[i].bottom.S0(135, 600);
            layer.d0(pipes[i].bottom);
        }

        // Checkpoints start at x 2980, 4980 and 7480 and are shifted at the same rate, so they
        // reach the player in that order. reset() moves the second and third to y -500.
        checkpoint1 = new d.a.c.h.d_2(2980, 300, GameResources.getInstance().tileGroupD.get(24), bufferManager);
        checkpoint1.S0(80, 80);
        layer.d0(checkpoint1);

        checkpoint2 = new d.a.c.h.d_2(4980, 300, GameResources.getInstance().tileGroupD.get(35), bufferManager);
        checkpoint2.S0(80, 80);
        layer.d0(checkpoint2);

        checkpoint3 = new d.a.c.h.d_2(7480, 300, GameResources.getInstance().tileGroupD.get(36), bufferManager);
        checkpoint3.S0(80, 80);
        layer.d0(checkpoint3);
    }

    private class Pipe {
        d.a.c.h.d_2 top;
        d.a.c.h.d_2 bottom;
        float offsetY;
        boolean passed;
    }

    /**
     * passed blocks repeat scoring until recycling or reset() clears it. Each pass adds stage +
     * bonusCount to score and to totalScore, and totalScore is capped at
     * MainActivity.MAX_GAME_POINTS. For example, stage 2 with bonusCount 1 adds 3.
     */
    private void checkPipePassed(Pipe pipe) {

        float x = player.sprite.K() + player.sprite.N0();
        float pipeCentre = pipe.top.K() + pipe.top.N0() * 0.5f;
        if (!pipe.passed && pipeCentre < x) {
            state.score += stage + GameResources.getInstance().bonusCount;
            state.totalScore += stage + GameResources.getInstance().bonusCount;
            if (state.totalScore > MainActivity.MAX_GAME_POINTS) {
                state.totalScore = MainActivity.MAX_GAME_POINTS;
            }
            pipe.passed = true;
            state.pointSound.h();
            onPipePassed();
        }
    }

    /**
     * The checkpoint and timer work inside the loop does not use i, so both passes give the same
     * result. Each pipe keeps its current offsetY instead of drawing a new one. checkpoint2 and
     * checkpoint3 get their w0 animation only when ConnectivityChecker reports a network.
     */
    public void reset() {

        gap = 320;
        state.score = 0;

        stage = 1;

        for (int i = 0; i < 2; i++) {
            if (pipes[i].top != null && pipes[i].bottom != null) {
                pipes[i].top.w(1200 + i * 500, -300 - gap / 2 + pipes[i].offsetY);
                pipes[i].bottom.w(1200 + i * 500, pipes[i].top.U() + 600 + gap);
                pipes[i].passed = false;
            }

            checkpoint1.w(2980, 300);
            checkpoint1.e0();
            checkpoint1.w0(new h(new p(new l(0.6f, 270, 330), new l(0.6f, 330, 270))));
            checkpoint1Reached = false;

            checkpoint2.w(4980, -500);
            checkpoint2.e0();
            if (ConnectivityChecker.getInstance(activity).isNetworkAvailable(activity)) {
                checkpoint2.w0(new h(new p(new l(0.6f, 270, 330), new l(0.6f, 330, 270))));
            }
            checkpoint2Reached = false;

            checkpoint3.w(7480, -500);
            checkpoint3.e0();
            if (ConnectivityChecker.getInstance(activity).isNetworkAvailable(activity)) {
                checkpoint3.w0(new h(new p(new l(0.6f, 270, 330), new l(0.6f, 330, 270))));
            }
            checkpoint3Reached = false;

            timer = 0;

            // The tint follows state.skin, so the caller must set skin before reset(). Any other
            // skin value keeps the previous tint.
            if(state.skin == 0){
                pipes[i].bottom.z0(1f,1f,1f,1f);
                pipes[i].top.z0(1f,1f,1f,1f);
            }else if (state.skin == 1){
                pipes[i].bottom.z0(0.5f,0.5f,1f,1f);
                pipes[i].top.z0(0.5f,0.5f,1f,1f);
            }else if (state.skin == 2){
                pipes[i].bottom.z0(1f,0.8f,0.6f,1f);
                pipes[i].top.z0(1f,0.8f,0.6f,1f);
            }
        }
    }

    public void update(float pSecondsElapsed) {
        if (!state.gameStopped) {
            for (int i = 0; i < 2; i++) {
                pipes[i].top.w(pipes[i].top.K() - 300 * pSecondsElapsed, pipes[i].top.U());
                pipes[i].bottom.w(pipes[i].bottom.K() - 300 * pSecondsElapsed, pipes[i].bottom.U());

                // A recycled pair jumps to 1000 - N0() with a new offsetY and the current gap, so
                // a narrower gap reaches each pair only when it recycles.
                if (pipes[i].top.K() < (-pipes[i].top.N0())) {
                    pipes[i].offsetY = GameUtils.getInstance().randomFloat(-100, 320);
                    pipes[i].top.w(1000 - pipes[i].top.N0(), -300 - gap / 2 + pipes[i].offsetY);
                    pipes[i].bottom.w(1000 - pipes[i].bottom.N0(), pipes[i].top.U() + 600 + gap);
                    pipes[i].passed = false;
                }

                checkPipePassed(pipes[i]);

                if (!paused) {
                    // player.die() sets gameStopped, so the next frame's update() does nothing and
                    // the course freezes.
                    if (pipes[i].top.L0(player.sprite) || pipes[i].bottom.L0(player.sprite)) {
                        onCrash();
                        player.die();
                    }
                }
            }

            // The thresholds are checked in rising order, so the highest one passed wins. gap
            // never widens again before reset().
            if (state.score > 3) {
                gap = 295;
            }

            if (state.score > 13) {
                gap = 275;
            }

            if (state.score > 23) {
                gap = 245;
            }

            if (!checkpoint1Reached) {
                checkpoint1.w(checkpoint1.K() - 300 * pSecondsElapsed, checkpoint1.U());
            }

            // Contact is tested every frame, but the reached flag lets each checkpoint fire only
            // once and stops this method from shifting it further.
            if (checkpoint1.L0(player.sprite) && !checkpoint1Reached) {
                checkpoint1Reached = true;
                state.powerupSound.h();
                stage = 2;
                checkpoint1.e0();
                checkpoint1.w0(new j(0.2f, checkpoint1.K(), 500, checkpoint1.U(), 20));
            }

            if (!checkpoint2Reached) {
                checkpoint2.w(checkpoint2.K() - 300 * pSecondsElapsed, checkpoint2.U());
            }

            if (checkpoint2.L0(player.sprite) && !checkpoint2Reached) {
                checkpoint2Reached = true;
                state.powerupSound.h();
                stage = 3;
                checkpoint2.e0();
                checkpoint2.w0(new j(0.2f, checkpoint2.K(), 420, checkpoint2.U(), 20));
            }

            if (!checkpoint3Reached) {
                checkpoint3.w(checkpoint3.K() - 300 * pSecondsElapsed, checkpoint3.U());
            }

            if (checkpoint3.L0(player.sprite) && !checkpoint3Reached) {
                checkpoint3Reached = true;
                state.powerupSound.h();
                stage = 4;
                checkpoint3.e0();
                checkpoint3.w0(new j(0.2f, checkpoint3.K(), 340, checkpoint3.U(), 20));
            }

            // 20 seconds after checkpoint3, stage falls back to 3, or to 2 or 1 if earlier
            // checkpoints were missed. checkpoint3 moves to 300, -1000, and with its flag cleared
            // it is shifted again each frame from there.
            if (checkpoint3Reached) {
                timer = timer + pSecondsElapsed;
                if (timer > 20) {
                    if (checkpoint2Reached) {
                        stage = 3;
                    } else if (checkpoint1Reached) {
                        stage = 2;
                    } else {
                        stage = 1;
                    }

                    checkpoint3.w(300, -1000);
                    checkpoint3Reached = false;
                }
            }
        }
    }

    public abstract void onPipePassed();

    public abstract void onCrash();
}
