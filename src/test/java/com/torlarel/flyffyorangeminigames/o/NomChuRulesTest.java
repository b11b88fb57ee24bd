/*
 * Tests NomChu's catching rules on a CakeGameScene built outside SceneManager, stepped by hand at
 * 60 frames a second, with onRoundOver counting its calls. Rounds are steered by writing each cake
 * row's timers, or by planting a cake over a launcher through reflection. Launchers are held by
 * sending only ACTION_DOWN at their positions. Play loops stop at the first point or round end,
 * and a 1.1 s step afterwards lets the delayed round-end call fire.
 */
package com.torlarel.flyffyorangeminigames.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.lang.reflect.Field;

import com.torlarel.flyffyorangeminigames.GameHarness;

import org.junit.Test;

/** NomChu's catch, bad cake and multiplier, on the game's own scene. */
public class NomChuRulesTest extends GameHarness {

    CakeGameScene nomChu;
    int roundsOver;

    void build(boolean network) throws Exception {
        start();
        setNetwork(network);
        nomChu = new CakeGameScene(activity, new d.a.b.b.a_2(600, 1024), activity.r()) {
            @Override
            public void onRoundOver() {
                roundsOver++;
            }
        };
    }

    /** Starts a round; when asked, every cake that swings in is the bad one. */
    void startRound(boolean allBad) throws Exception {
        nomChu.startRound();
        for (String side : new String[] {"leftRow", "rightRow"}) {
            CakeRow row = field(nomChu, side);
            // The paired values, 1000 and -1000 or 0 and 0, go to both rows before any frame runs.
            row.dropCooldown = allBad ? 1000 : 0;
            row.spawnTimer = allBad ? -1000 : 0;
        }
    }

    void holdLeft() {
        // (167, 745) and (454, 745) are the left and right launchers in camera coordinates; no up
        // event follows, so the launcher stays held.
        nomChu.onSceneTouchEvent(new d.a.d.b.a_2(MotionEvent.ACTION_DOWN, 167, 745));
    }

    void holdRight() {
        nomChu.onSceneTouchEvent(new d.a.d.b.a_2(MotionEvent.ACTION_DOWN, 454, 745));
    }

    /** Runs frames until a cake scores or the round ends, at most the given seconds. */
    void play(float seconds) {
        // Stops on the first point or the round end; play(60) allows up to 3600 frames.
        for (int i = 0; i < seconds * 60 && res.score == 0 && !res.roundOver; i++) {
            nomChu.s0(1 / 60f);
        }
    }

    int firstCatch() throws Exception {
        // A round may end with no catch, so up to 30 rounds are tried; the 1.1 s step between them
        // passes the round-end delay.
        for (int round = 0; round < 30; round++) {
            startRound(false);
            holdLeft(); // one launcher, so that no two cakes land on it in one frame
            play(60);
            if (res.score > 0) {
                return res.score;
            }
            nomChu.s0(1.1f);
        }
        throw new AssertionError("no cake was caught in 30 rounds");
    }

    @Test
    public void aGoodCakeOnAHeldLauncherScoresDoubleWithANetwork() throws Exception {
        build(true);
        // Catches score 2 with a network and 1 without.
        assertEquals(2, firstCatch());
        build(false);
        assertEquals(1, firstCatch());
    }

    @Test
    public void theBadCakeEndsTheRoundOnAHeldLauncherOnly() throws Exception {
        build(false);
        startRound(true);
        // No launcher held, so 30 s of bad cakes never ends the round.
        play(30);
        assertFalse(res.roundOver);

        startRound(true);
        holdLeft();
        holdRight();
        play(30);
        // With both launchers held, a bad cake ends the round at once with no score, but
        // onRoundOver waits for the 1.1 s step.
        assertTrue(res.roundOver);
        assertEquals(0, res.score);
        assertEquals(0, roundsOver);
        nomChu.s0(1.1f);
        assertEquals(1, roundsOver);
    }

    /** Puts the row's first cake just above the launcher, falling, as the given tile (1 is the bad cake). */
    void land(String side, int tile) throws Exception {
        // cakes is private in the row, and launched in the cake, so both are reached by
        // reflection.
        Object cake = ((Object[]) field(nomChu, side + ".cakes"))[0];
        d.a.c.h.a_2 sprite = field(cake, "sprite");
        sprite.w(sprite.K(), 700);
        sprite.d1(tile);
        Field launched = cake.getClass().getDeclaredField("launched");
        launched.setAccessible(true);
        launched.setBoolean(cake, true);
    }

    @Test
    public void aBadCakeOnAHeldLauncherAfterTheOtherRowEndedTheRoundEndsItOnlyOnce() throws Exception {
        build(false);
        startRound(false);
        holdLeft();
        // In one frame the right row's good cake falls on the unheld launcher and the left row's
        // bad cake on the held one; both would end the round, yet onRoundOver runs once.
        land("rightRow", 0);
        land("leftRow", 1);
        nomChu.s0(1 / 60f);
        assertTrue(res.roundOver);
        nomChu.s0(1.1f);
        assertEquals(1, roundsOver);
    }

    @Test
    public void aNewRoundStartsWithNoCakeLeftInTheAir() throws Exception {
        build(false);
        for (int round = 0; round < 10; round++) {
            startRound(false);
            // 0.2 s into each round nothing has ended it, so no cake from the previous round is
            // still falling.
            play(0.2f);
            assertFalse(res.roundOver);
            play(60);
            nomChu.s0(1.1f);
        }
    }
}
