/*
 * Base class for the Robolectric tests. launch wipes the GameResources singleton and builds
 * MainActivity through its full lifecycle. run advances the main looper's clock, so posted work
 * such as the splash timer fires. touch turns camera coordinates into pixel events on the engine
 * view. Tests call start once per simulated process, and may call it again to check what was saved
 * and read back; the reflective field helper lets them inspect private state along a dotted path.
 */
package com.torlarel.flyffyorangeminigames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app as its host would: starts MainActivity, advances the clock, touches the engine's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

    // Menu buttons, as the menu places them (centres, in camera coordinates)
    public static final float[] CHU_JUMP = {135, 580}, TOWER = {290, 580}, NOMCHU = {450, 580},
            REWARDS = {299, 900}, INFO = {56, 940}, SOUND = {540, 940};

    public MainActivity activity;
    public GameResources res;

    /** Starts the app as a new process would. */
    public void launch() throws Exception {
        // Nulling the static instance makes the next getInstance build fresh state, so a second
        // launch in one test sees only what preferences restore.
        Field instance = GameResources.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        res = GameResources.getInstance();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and waits past the splash. */
    public void start() throws Exception {
        launch();
        // 2.5 s clears the 2000 ms splash delay.
        run(2.5f);
    }

    public void run(float seconds) {
        // Runs every task posted within the window; fractions below a millisecond are dropped, so
        // 0.1f becomes 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public void touch(int action, float[] at) {
        // Child 0 is the engine's view; MainActivity adds the banner after it.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Scales from the 600 by 1024 camera to the view's pixels; on a 1200 by 2048 view, (300,
        // 512) becomes (600, 1024). Both event times are 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                at[0] * view.getWidth() / 600f, at[1] * view.getHeight() / 1024f, 0));
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, new float[] {x, y});
        touch(MotionEvent.ACTION_UP, new float[] {x, y});
        // The short run lets the engine handle both events before the caller checks anything.
        run(0.1f);
    }

    public void tap(float[] at) {
        tap(at[0], at[1]);
    }

    public SceneManager.SceneType shown() {
        return activity.sceneManager.getSceneType();
    }

    public SharedPreferences prefs() {
        // Uses the same null name as the seeding in ProgressRulesTest, so seeded and read values
        // meet in one store.
        return activity.getSharedPreferences((String) null, Context.MODE_PRIVATE);
    }

    public void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(on);
    }

    /** Plays Tower: a placement, a trimmed block, then a miss; the score is 2. */
    public void playTowerToGameOver() {
        tap(TOWER);
        // The 1.5 s wait comes before the first drop, as in towerPlacesBlocksUntilOneMisses.
        run(1.5f);
        tap(300, 300);
        tap(300, 300);
        tap(300, 300);
    }

    public void installCompanion() {
        // Registers a package under the companion's name so the package manager reports it
        // installed; the point-sending tests depend on this.
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.torlarel.fluffyorange";
        shadowOf(activity.getPackageManager()).installPackage(companion);
    }

    /** Reads a private field, or a path of them such as "rewardScene.levelList". */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String path) throws Exception {
        // Each dotted name steps one object deeper; for "a.b", field a of owner is read, then
        // field b of that value.
        for (String name : path.split("\\.")) {
            Class<?> type = owner.getClass();
            // Walks up to the first class that declares the name. If none does, getSuperclass
            // reaches null and the next check throws NullPointerException; a null value midway
            // also throws, on getClass.
            while (!hasField(type, name)) {
                type = type.getSuperclass();
            }
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            owner = field.get(owner);
        }
        // Unchecked, so a wrong T surfaces as ClassCastException where the caller assigns the
        // result.
        return (T) owner;
    }

    private static boolean hasField(Class<?> type, String name) {
        // Only fields declared by this one class count, of any visibility; inherited ones are
        // found by the loop in field.
        for (Field field : type.getDeclaredFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
