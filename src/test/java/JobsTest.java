/*
 * Drives each job through the running MIDlet by tapping screen coordinates and polling fields the
 * screens expose, with private state read or replaced through Host.get and Host.set. Before each
 * test the shared stderr log is emptied and after it the log must hold no error line, so a failure
 * in a game thread fails the test that caused it. The shoot helpers fire until a bullet lands, and
 * recorder builds Player proxies that note which sounds start or close. All tests share one MIDlet
 * and record store, so each begins from Host.menu or a level opened from it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/JOBS.md, through the MIDlet as MicroEmulator starts it. */
class JobsTest {

    /**
     * {x, y} tap points, one per coconut of level one on the 240 by 400 screen; the play loop
     * cycles them by shot count modulo 5.
     */
    static final int[][] COCONUT_CENTRES = {{44, 174}, {84, 201}, {104, 179}, {154, 201}, {174, 174}};

    /** Taps a coconut centre once the last bullet has left the screen, and waits for this one to leave. */
    static void shoot(GameLevel level, int[] at) {
        Host.await("the bullet to leave", () -> !level.bulletFlying);
        Host.tap(level, at[0], at[1]);
        // Also stops once the game thread has ended, since bulletFlying is not expected to change
        // after the loop stops, and the wait would otherwise run to its timeout.
        Host.await("the bullet to leave", () -> !level.bulletFlying || !level.gameThread.isAlive());
    }

    /** Waits for a disk on the screen and taps its centre, until one is hit. */
    static void shootDisk(GunMasterGame level) {
        // The array is read once; its sprites are the level's own objects, so later visibility and
        // position checks see the live values.
        Sprite[] disks = (Sprite[]) Host.get(level, "diskSprites");
        int score = (Integer) Host.get(level, "score");
        // Each pass fires one shot; a miss leaves the score unchanged and the loop fires again.
        while ((Integer) Host.get(level, "score") == score) {
            Host.await("a disk on the screen", () -> !level.bulletInFlight && shown(disks) > 0);
            // shown returns an index from 1 to 4, and the tap lands 20 right and 10 below that
            // disk's top left corner.
            Sprite disk = disks[shown(disks)];
            Host.tap(level, disk.getX() + 20, disk.getY() + 10);
            Host.await("a hit or a miss", () -> !level.bulletInFlight || (Integer) Host.get(level, "score") > score);
        }
    }

    /**
     * Only indices 1 to 4 are checked, so 0 means no disk in reach: with disk 1 hidden and disk 3
     * visible at y 150, the result is 3.
     */
    static int shown(Sprite[] disks) {
        for (int i = 1; i <= 4; i++) {
            if (disks[i].isVisible() && disks[i].getY() < 200) {
                return i;
            }
        }
        return 0;
    }

    @BeforeEach
    void clearLog() {
        // Starting the MIDlet before the reset keeps whatever its start printed out of this test's
        // log.
        Host.game();
        synchronized (Host.log) {
            Host.log.reset();
        }
    }

    /** A job has not worked where the host caught an error from a screen or a game loop died. */
    @AfterEach
    void noErrorInTheLog() {
        synchronized (Host.log) {
            Matcher error = Host.ERRORS.matcher(Host.log.toString());
            // The failure message is the first matching error line.
            assertFalse(error.find(), () -> error.group());
        }
    }

    @Test
    void startShowsLogoThenSplashThenMenuAndStoresSoundOn() throws Exception {
        GunMaster game = Host.game();
        // shownAtStart was filled during the JVM's only start, so this holds whatever order the
        // tests run in.
        assertEquals(Arrays.asList(LogoCanvas.class, SplashCanvas.class, MainMenuCanvas.class), Host.shownAtStart);
        assertTrue(game.isSoundEnabled());
        // Opening with false does not create the store, so a store missing here makes the test
        // fail; its single record, ID 1, holds "1" for sound on.
        RecordStore store = RecordStore.openRecordStore("gunmaster", false);
        assertEquals(1, store.getNumRecords());
        assertEquals("1", new String(store.getRecord(1)));
    }

    @Test
    void menuButtonsHighlightAndLeadToTheirScreens() {
        // Rows line up by index: the tap for Play, Sound, Info and About, the screen it should
        // open, and the tap on that screen that leads back to the menu.
        int[][] buttons = {{45, 37}, {120, 115}, {50, 175}, {190, 65}};
        Class<?>[] screens = {GameLevel.class, SoundScreen.class, PolicyScreen.class, AboutCanvas.class};
        int[][] ways = {{20, 385}, {100, 140}, {210, 380}, {220, 385}};
        for (int i = 0; i < buttons.length; i++) {
            MainMenuCanvas menu = Host.menu();
            // A tap away from every button must set none of the pressed flags.
            Host.tap(menu, 120, 300);
            assertFalse(menu.playPressed || menu.soundPressed || menu.infoPressed || menu.aboutPressed || menu.exitPressed);

            Host.tap(menu, buttons[i][0], buttons[i][1]);
            // The pressed button swaps its normal sprite for its highlight before the next screen
            // is awaited.
            assertTrue(((Sprite[]) Host.get(menu, "highlightSprites"))[i].isVisible());
            assertFalse(((Sprite[]) Host.get(menu, "buttonSprites"))[i].isVisible());
            Object screen = Host.await(screens[i]);
            Host.tap(screen, ways[i][0], ways[i][1]);
            Host.await(MainMenuCanvas.class);
        }
    }

    @Test
    void soundChoiceIsStoredAndReadBackByANewStore() {
        GunMaster game = Host.game();
        Host.tap(Host.menu(), 120, 115);
        Host.tap(Host.await(SoundScreen.class), 100, 225);
        Host.await(MainMenuCanvas.class);
        assertFalse(game.isSoundEnabled());
        // A new SettingsStore reads the record again, so this checks what was stored, not only the
        // flag in memory.
        assertEquals("0", new SettingsStore().readRecord());

        Host.tap(Host.menu(), 120, 115);
        Host.tap(Host.await(SoundScreen.class), 100, 140);
        Host.await(MainMenuCanvas.class);
        assertTrue(game.isSoundEnabled());
        assertEquals("1", new SettingsStore().readRecord());
    }

    @Test
    void policyScrollsByButtonsAndKeysAndGoesBack() {
        Host.tap(Host.menu(), 50, 175);
        PolicyScreen policy = Host.await(PolicyScreen.class);
        assertTrue(policy.totalLines > 5);
        Host.await("the policy painted", () -> policy.lastVisibleLine > 0);

        // One key press and one tap at 60,360 each scroll down a line, giving 2; then the tap at
        // 170,360, the UP key and that tap again scroll up to 1, 0, and 0 again, as the top stops
        // it.
        policy.keyPressed(policy.getKeyCode(Canvas.DOWN));
        Host.tap(policy, 60, 360);
        assertEquals(2, policy.scrollOffset);
        Host.tap(policy, 170, 360);
        policy.keyPressed(policy.getKeyCode(Canvas.UP));
        Host.tap(policy, 170, 360);
        assertEquals(0, policy.scrollOffset);

        Host.tap(policy, 210, 380);
        Host.await(MainMenuCanvas.class);
    }

    @Test
    void aboutGoesBackToTheMenu() {
        Host.tap(Host.menu(), 190, 65);
        AboutCanvas about = Host.await(AboutCanvas.class);
        // A tap at 100,385 is outside Back and must leave the About screen shown.
        Host.tap(about, 100, 385);
        assertTrue(Host.current() == about);
        Host.tap(about, 220, 385);
        Host.await(MainMenuCanvas.class);
    }

    @Test
    void levelOneIsPlayedToOneHundredAndATapOpensLevelTwo() {
        Host.tap(Host.menu(), 45, 37);
        GameLevel level = Host.await(GameLevel.class);
        Sprite[] first = (Sprite[]) Host.get(level, "coconutsOne");

        shoot(level, COCONUT_CENTRES[0]);
        // The first shot at the first coconut hits it, hides it and scores 5.
        assertEquals(30, level.hitX);
        assertFalse(first[0].isVisible());
        assertEquals(5, Host.get(level, "score"));

        // Twenty hits of 5 make 100; the loop ends when the game thread stops, with 200 shots as a
        // bound.
        for (int shots = 0; level.gameThread.isAlive() && shots < 200; shots++) {
            shoot(level, COCONUT_CENTRES[shots % 5]);
        }
        assertEquals(100, Host.get(level, "score"));
        assertTrue((Boolean) Host.get(level, "levelComplete"));
        // The time bar stays below 150, so the level ended on its score and not on a full bar.
        assertTrue(level.progress < 150);

        Host.tap(level, 120, 200);
        Host.await(GunMasterGame.class);
    }

    @Test
    void levelTwoScoresDiskHitsAndATapAtOneHundredOpensLevelThree() {
        Host.menu();
        // Opening level two from the menu matches what the tap at level one's end calls.
        Host.game().showLevel2();
        GunMasterGame level = Host.await(GunMasterGame.class);

        shootDisk(level);
        assertEquals(5, Host.get(level, "score"));
        // With the score at 95, one more hit of 5 reaches 100 and completes the level.
        Host.set(level, "score", 95);
        shootDisk(level);
        assertTrue((Boolean) Host.get(level, "levelComplete"));

        Host.tap(level, 120, 200);
        Host.await(GameLevel3Canvas.class);
    }

    @Test
    void levelThreeScoresBalloonHitsAndATapAtOneHundredReturnsToTheMenu() {
        Host.menu();
        Host.game().showLevel3();
        GameLevel3Canvas level = Host.await(GameLevel3Canvas.class);
        Sprite[] balloons = (Sprite[]) Host.get(level, "balloons");
        Host.set(level, "score", 95);

        for (int shots = 0; !(Boolean) Host.get(level, "levelComplete") && shots < 50; shots++) {
            Host.await("a balloon in reach", () -> !level.bulletFlying && inReach(balloons) >= 0);
            Sprite balloon = balloons[inReach(balloons)];
            // The tap lands 15 right and 8 below the balloon's top left corner.
            Host.tap(level, balloon.getX() + 15, balloon.getY() + 8);
            Host.await("a hit or a miss", () -> !level.bulletFlying || (Integer) Host.get(level, "score") > 95);
        }
        // The hit happened in the upper half of the screen, where inReach chose the balloon.
        assertTrue(level.hitY <= 200);
        assertEquals(100, Host.get(level, "score"));

        Host.tap(level, 120, 100);
        Host.await(MainMenuCanvas.class);
    }

    /** A balloon rising 2 a frame (0, 1 or 3) where a shot meets it in the upper half, or -1. */
    static int inReach(Sprite[] balloons) {
        // Only balloons 0, 1 and 3 are tried, and only while y lies between 100 and 170 and x
        // between 40 and 190, both exclusive.
        for (int i : new int[] {0, 1, 3}) {
            Sprite b = balloons[i];
            if (b.isVisible() && b.getY() > 100 && b.getY() < 170 && b.getX() > 40 && b.getX() < 190) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void levelsPlayGunAndHitSoundsOnlyWithSoundOn() {
        GunMaster game = Host.game();
        for (boolean on : new boolean[] {true, false}) {
            game.setSoundEnabled(on);
            List<String> started = new ArrayList<>();

            Host.tap(Host.menu(), 45, 37);
            GameLevel one = Host.await(GameLevel.class);
            // The level's players are replaced after it is shown, so the shot reaches the
            // recorders instead.
            Host.set(one, "gunSound", recorder("gun", started));
            Host.set(one, "hitSound", recorder("hit", started));
            shoot(one, COCONUT_CENTRES[0]);
            assertEquals(on ? Arrays.asList("gun", "hit") : Collections.emptyList(), started);

            started.clear();
            Host.menu();
            game.showLevel2();
            GunMasterGame two = Host.await(GunMasterGame.class);
            Host.set(two, "gunSound", recorder("gun", started));
            Host.set(two, "balloonSound", recorder("disk", started));
            shootDisk(two);
            // Level two may take several shots before a hit, so only which sounds started is
            // compared, not the exact list.
            assertEquals(on, started.contains("gun") && started.contains("disk"));
            assertEquals(on, !started.isEmpty());
        }
        // Sound is left on for the tests that follow.
        game.setSoundEnabled(true);
        Host.menu();

        List<String> closed = new ArrayList<>();
        game.showLevel3();
        GameLevel3Canvas three = Host.await(GameLevel3Canvas.class);
        // backInTheCorner-style swaps need the level started: the music is replaced only once
        // gameThread is set, and leaving by Back at 20,385 must close it.
        Host.await("the music made", () -> three.gameThread != null);
        Host.set(three, "backgroundMusic", recorder("music", "close", closed));
        Host.tap(three, 20, 385);
        Host.await("the music closed once the level is left", () -> closed.contains("music"));
    }

    /** A Player that notes each start() under its name. */
    static Player recorder(String name, List<String> started) {
        return recorder(name, "start", started);
    }

    /** A Player that notes each call of one of its methods under its name. */
    static Player recorder(String name, String call, List<String> calls) {
        // Each call on the proxy returns null; only calls named call are noted under name, in the
        // order made.
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[] {Player.class},
                (proxy, method, args) -> {
                    if (method.getName().equals(call)) {
                        calls.add(name);
                    }
                    return null;
                });
    }
}
