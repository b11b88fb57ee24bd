/*
 * Tests Chu Jump's rules on a Player and ObstacleSpawner built outside any scene, sharing one bare
 * layer and stepped by hand at 60 frames a second. Anonymous subclasses turn the spawner's pass
 * and crash hooks into counters and empty the player's onStart. The network flag is set before
 * these objects are made; the checkpoint test shows the stage reaching 3 only with it on.
 */
package com.torlarel.flyffyorangeminigames.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlarel.flyffyorangeminigames.GameHarness;
import com.torlarel.flyffyorangeminigames.MainActivity;

import org.junit.Test;

/** Chu Jump's scoring, stages and collisions, on the game's own player and pipes. */
public class ChuJumpRulesTest extends GameHarness {

    Player player;
    ObstacleSpawner pipes;
    d.a.c.a_2 layer = new d.a.c.a_2();
    int passed, crashes;

    void build(boolean network) throws Exception {
        start();
        setNetwork(network);
        // The emptied onStart leaves out the base behaviour; only update, flap and reset act in
        // these tests.
        player = new Player(layer, new d.a.b.b.a_2(600, 1024), activity, activity.r()) {
            @Override
            public void onStart() {
            }
        };
        pipes = new ObstacleSpawner(activity, player, layer, activity.r()) {
            @Override
            public void onPipePassed() {
                passed++;
            }

            @Override
            public void onCrash() {
                crashes++;
            }
        };
        // reset runs once, before any frame.
        pipes.reset();
    }

    /** Runs the pipes while the game is on, whatever the bird hits. */
    void fly(float seconds) {
        for (int i = 0; i < seconds * 60; i++) {
            // Cleared every frame so a crash does not stop the run; the pipes keep moving whatever
            // the bird hits.
            res.gameStopped = false;
            pipes.update(1 / 60f);
            layer.s0(1 / 60f);
        }
    }

    int stage() throws Exception {
        // Private, so read by reflection.
        return GameHarness.<Integer>field(pipes, "stage");
    }

    @Test
    public void eachPipePassedAddsTheStageAndBonusUpToTheCap() throws Exception {
        build(false);
        // From (150, -2000) the test expects the bird to pass the first pipe without a crash.
        player.sprite.w(150, -2000);
        while (passed == 0) {
            fly(0.1f);
        }
        assertEquals(1, res.score);
        // First pass: stage 1 and no bonus give 1 point.
        assertEquals(1, res.totalScore);
        assertEquals(0, crashes);
        // Second pass: stage 1 plus bonus 100 lifts the score from 1 to 102, while the total, 9950
        // plus 101, stops at the 10000 cap.
        res.bonusCount = 100;
        res.totalScore = MainActivity.MAX_GAME_POINTS - 50;
        while (passed == 1) {
            fly(0.1f);
        }
        assertEquals(102, res.score);
        assertEquals(MainActivity.MAX_GAME_POINTS, res.totalScore);
    }

    @Test
    public void checkpointsRaiseTheStageAndTheX3OneNeedsANetwork() throws Exception {
        build(false);
        player.sprite.w(150, 300);
        // Without a network, 17 s reaches stage 2, and the next pass is worth 2.
        fly(17);
        assertEquals(2, stage());
        int score = res.score, before = passed;
        while (passed == before) {
            fly(0.1f);
        }
        assertEquals(score + 2, res.score);

        build(true);
        player.sprite.w(150, 300);
        // With a network, the stage reaches 3 by 17 s, 4 after 8 more, and is back at 3 after
        // another 20.
        fly(17);
        assertEquals(3, stage());
        fly(8);
        assertEquals(4, stage());
        fly(20);
        assertEquals(3, stage());
    }

    @Test
    public void hittingAPipeOrLeavingTheBoundsKillsTheBird() throws Exception {
        build(false);
        player.sprite.w(150, -100);
        // Only the spawner runs here, for at most 600 frames (10 s); the first crash ends the
        // loop.
        for (int i = 0; i < 600 && crashes == 0; i++) {
            res.gameStopped = false;
            pipes.update(1 / 60f);
        }
        assertEquals(1, crashes);
        assertTrue(res.gameStopped);

        // After a reset and a flap, one player update from (150, -250) is expected to end the game
        // on its own, with no pipe involved.
        player.reset();
        player.flap();
        player.sprite.w(150, -250);
        player.update(1 / 60f);
        assertTrue(res.gameStopped);
    }

    @Test
    public void aFlapLiftsTheBird() throws Exception {
        build(false);
        float y = player.sprite.U();
        player.flap();
        for (int i = 0; i < 12; i++) {
            player.update(1 / 60f);
        }
        // 12 frames are 0.2 s; the test expects U() to end more than 50 below its start value.
        assertTrue(player.sprite.U() < y - 50);
    }
}
