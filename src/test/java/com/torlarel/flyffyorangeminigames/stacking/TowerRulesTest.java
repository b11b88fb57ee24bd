/*
 * Tests Tower's stacking on a StackScene built outside SceneManager, whose onGameOver counts
 * calls, restarted once before the first drop. Each drop sets the moving block's position and
 * sends one touch, so trimming, scoring and misses follow from position alone. The view test then
 * steps the scene at 60 frames a second. blockCount starts at 2, as the six after four drops
 * shows.
 */
package com.torlarel.flyffyorangeminigames.stacking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import com.torlarel.flyffyorangeminigames.GameHarness;

import org.junit.Test;

import d.a.c.h.d_2;

/** Tower's trimming, perfect drop, miss and rising view, on the game's own scene. */
public class TowerRulesTest extends GameHarness {

    StackScene tower;
    int gameOvers;

    void build() throws Exception {
        start();
        tower = new StackScene(activity, new d.a.b.b.a_2(600, 1024), activity.r()) {
            @Override
            public void onGameOver() {
                gameOvers++;
            }
        };
        tower.restart();
    }

    /** Drops the moving block at x. */
    void drop(float x) {
        // The same (300, 300) touch is sent for every drop; only the first argument passed to w
        // varies.
        d_2 block = tower.stacker.currentBlock();
        block.w(x, block.U());
        tower.onSceneTouchEvent(new d.a.d.b.a_2(MotionEvent.ACTION_DOWN, 300, 300));
    }

    d_2 block(int i) {
        return tower.stacker.blocks.get(i);
    }

    @Test
    public void thePartHangingPastTheBlockBelowIsCutOffAndFalls() throws Exception {
        build();
        drop(250);
        // The two asserted parts add to 200 here, 150 kept and 50 falling; after the drop at 220
        // they add to 150, as 120 and 30, and the next moving block takes the kept 120.
        assertEquals(150, block(1).N0(), 0.01);
        assertEquals(250, block(1).K(), 0.01);
        assertEquals(50, tower.stacker.fallingPiece.N0(), 0.01);
        assertEquals(400, tower.stacker.fallingPiece.K(), 0.01);
        drop(220);
        assertEquals(120, block(2).N0(), 0.01);
        assertEquals(250, block(2).K(), 0.01);
        assertEquals(30, tower.stacker.fallingPiece.N0(), 0.01);
        assertEquals(120, tower.stacker.currentBlock().N0(), 0.01);
    }

    @Test
    public void aPerfectDropAddsOneMoreButNotOnTheFirstBlock() throws Exception {
        build();
        drop(200);
        // The first drop scores 1 even at 200; 201 counts as perfect and adds 2; with bonus 100,
        // 230 adds 101, ending at 104.
        assertEquals(1, res.score);
        drop(201);
        assertEquals(3, res.score);
        res.bonusCount = 100;
        drop(230);
        assertEquals(104, res.score);
    }

    @Test
    public void aBlockThatMissesEndsTheGame() throws Exception {
        build();
        drop(200);
        // 420 misses, so the game ends once, the count stays 3 and the third block's p0() turns
        // false.
        drop(420);
        assertEquals(1, gameOvers);
        assertEquals(3, tower.stacker.blockCount());
        assertFalse(block(2).p0());
    }

    @Test
    public void afterSixBlocksTheViewMovesUp() throws Exception {
        build();
        for (int i = 0; i < 4; i++) {
            drop(200);
        }
        assertEquals(6, tower.stacker.blockCount());
        // With six blocks a 1.1 s step still leaves stackLayer.U() at 0.
        tower.s0(1.1f);
        assertEquals(0, tower.stackLayer.U(), 0);
        drop(200);
        for (int i = 0; i < 70; i++) {
            tower.s0(1 / 60f);
        }
        // After the seventh block and 70 frames the layer settles at -420 + 7 × 80 = 140.
        assertEquals(-420 + 7 * 80, tower.stackLayer.U(), 0.01);
    }
}
