/*
 * Checks the rules the jobs depend on, mostly on objects called directly rather than through taps:
 * StripFont widths and the pixel box it draws on an off-screen image, PolicyScreen wrapping and
 * scroll limits, aiming and launcher choice on levels built but never shown, and how each running
 * level ends or goes back. Host.game() runs first so that the MIDlet and its display exist;
 * buildLevels builds the three shared levels on that display before any test.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.IntBinaryOperator;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: text measure and layout, scrolling, aiming, and how each level ends. */
class RulesTest {

    /** The box {left, top, right, bottom} of what StripFont drew on black, in the white strip. */
    static int[] drawn(String text, int x, int y, int alignment) {
        // Draws on a black 240 by 320 image and scans every pixel; each non-black one widens the
        // box, with pixel i at x = i % 240 and y = i / 240, so i = 12100 is 100,50.
        Image image = Image.createImage(240, 320);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        StripFont.drawAligned(g, text, x, y, alignment, 1);
        int[] rgb = new int[240 * 320];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
        // Starting at {240, 320, -1, -1} leaves the box inverted when nothing was drawn.
        int[] box = {240, 320, -1, -1};
        for (int i = 0; i < rgb.length; i++) {
            // The mask drops the alpha byte, so only colour counts as drawn.
            if ((rgb[i] & 0xffffff) != 0) {
                box[0] = Math.min(box[0], i % 240);
                box[1] = Math.min(box[1], i / 240);
                box[2] = Math.max(box[2], i % 240);
                box[3] = Math.max(box[3], i / 240);
            }
        }
        return box;
    }

    @Test
    void stripFontMeasuresAndAlignsText() {
        Host.game();
        assertEquals(4, StripFont.getCharWidth(' '));
        assertEquals(8, StripFont.getCharWidth('\t'));
        assertEquals(0, StripFont.getCharWidth('\n'));
        assertEquals(4, StripFont.getCharWidth('!'));
        assertEquals(10, StripFont.getCharWidth('A'));
        assertEquals(8, StripFont.getCharWidth('~'));
        // 'A' is 10 wide and a space 4, so 'i' is 3 wide here.
        assertEquals(10 + 4 + 3, StripFont.getStringWidth("A i"));

        // A left-top 'A' at 100,50 fills 100 to 109 and 50 to 63, 10 by 14; RIGHT moves it left by
        // 10, HCENTER by 5, BOTTOM up by 14, VCENTER up by 7.
        assertArrayEquals(new int[] {100, 50, 109, 63}, drawn("A", 100, 50, Graphics.LEFT | Graphics.TOP));
        assertArrayEquals(new int[] {90, 50, 99, 63}, drawn("A", 100, 50, Graphics.RIGHT | Graphics.TOP));
        assertArrayEquals(new int[] {95, 36, 104, 49}, drawn("A", 100, 50, Graphics.HCENTER | Graphics.BOTTOM));
        assertArrayEquals(new int[] {100, 43, 109, 56}, drawn("A", 100, 50, Graphics.LEFT | Graphics.VCENTER));
        // Alignment 0 draws as left-top, and "A i" ends at 116, which is 100 plus 17 minus 1.
        assertArrayEquals(new int[] {100, 50, 116, 63}, drawn("A i", 100, 50, 0));
    }

    @Test
    void policyTextWrapsWithinTheScreenAndItsLinesGrowPastFive() {
        GunMaster game = Host.game();
        PolicyScreen policy = new PolicyScreen(game, " ", game);
        policy.setText("one two\nthree\n\nfour");
        // Each newline starts a line, every line ends with a space, and the empty line between
        // "three" and "four" becomes a single space.
        assertEquals(4, policy.totalLines);
        // lines can be longer than totalLines, so only the first four are compared.
        assertArrayEquals(new String[] {"one two ", "three ", " ", "four "},
                java.util.Arrays.copyOf(policy.lines, 4));

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            text.append("word").append(i).append(' ');
        }
        policy.setText(text.toString().trim());
        assertTrue(policy.lines.length >= policy.totalLines && policy.totalLines > 5);
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < policy.totalLines; i++) {
            // No trimmed line of the 60 words is wider than 220, and joining the lines gives back
            // the text, so no word is lost, split or reordered.
            assertTrue(StripFont.getStringWidth(policy.lines[i].trim()) <= 220, policy.lines[i]);
            joined.append(policy.lines[i]);
        }
        assertEquals(text.toString().trim(), joined.toString().trim());
    }

    @Test
    void policyScrollStopsAtTheTopAndAtTheLastLine() {
        GunMaster game = Host.game();
        PolicyScreen policy = new PolicyScreen(game, " ", game);
        policy.setText("1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15\n16\n17\n18\n19\n20");
        Graphics g = Image.createImage(240, 400).getGraphics();
        // Painting sets lastVisibleLine to how many lines fit, which is what bounds scrolling
        // down.
        policy.paint(g);
        int shown = policy.lastVisibleLine;
        assertTrue(shown > 0 && shown < 20);

        for (int i = 0; i < 25; i++) {
            policy.keyPressed(policy.getKeyCode(Canvas.DOWN));
            policy.paint(g);
        }
        // Scrolling stops with the last line at the bottom: if 12 lines fit, the offset ends at 8
        // and lastVisibleLine at 20.
        assertEquals(20 - shown, policy.scrollOffset);
        assertEquals(20, policy.lastVisibleLine);

        for (int i = 0; i < 25; i++) {
            // A press at 170,360 scrolls up one line; 25 presses pass the top, which holds the
            // offset at 0.
            policy.pointerPressed(170, 360);
        }
        assertEquals(0, policy.scrollOffset);
    }

    /** The three levels, built as the program builds them but not shown, so no loop moves them. */
    static GameLevel one;
    static GunMasterGame two;
    static GameLevel3Canvas three;

    /**
     * Built once for the class, so the aiming and launcher tests work on the same three objects.
     */
    @BeforeAll
    static void buildLevels() {
        GunMaster game = Host.game();
        one = new GameLevel(game.display, game);
        two = new GunMasterGame(game.display, game);
        three = new GameLevel3Canvas(game.display, game);
    }

    @Test
    void eachLevelAimsFromItsMuzzleInThreeBandsAndIgnoresPressesOutside() {
        // Presses at y 250, 150 and 50 fall in three bands that divide the distance from the
        // muzzle, at x 130 (134 in level two) and y 400, by 5, 6 and 8: y 150 gives (130 - 80) / 6
        // = 8 and 250 / 6 = 41.
        int[] ys = {250, 150, 50};
        int[] divisors = {5, 6, 8};
        for (int band = 0; band < 3; band++) {
            int y = ys[band];
            int d = divisors[band];
            one.computeShot(80, y);
            assertArrayEquals(new int[] {(130 - 80) / d, (400 - y) / d}, new int[] {one.shotDx, one.shotDy});
            two.aimShot(80, y);
            assertArrayEquals(new int[] {(134 - 80) / d, (400 - y) / d}, new int[] {two.launchVelX, two.launchVelY});
            three.aimAt(80, y);
            assertArrayEquals(new int[] {(130 - 80) / d, (400 - y) / d}, new int[] {three.bulletVelX, three.bulletVelY});
        }
        // Presses at x 30 (20 in level two) or at y 350 are ignored, so each level keeps its last
        // aim from 80,50: 50 / 8 = 6 (54 / 8 = 6 in level two) and 350 / 8 = 43.
        one.computeShot(30, 150);
        one.computeShot(100, 350);
        two.aimShot(20, 150);
        two.aimShot(100, 350);
        three.aimAt(30, 150);
        three.aimAt(100, 350);
        assertArrayEquals(new int[] {6, 43, 6, 43, 6, 43}, new int[] {one.shotDx, one.shotDy,
                two.launchVelX, two.launchVelY, three.bulletVelX, three.bulletVelY});
    }

    /** The one visible launcher of a level, or -1. */
    static int visible(Object level, String field) {
        int found = -1;
        Sprite[] launchers = (Sprite[]) Host.get(level, field);
        for (int i = 0; i < launchers.length; i++) {
            if (launchers[i].isVisible()) {
                // Fails if more than one launcher is visible at once.
                assertEquals(-1, found, "two launchers shown");
                found = i;
            }
        }
        return found;
    }

    @Test
    void eachLevelShowsTheLauncherForThePressedColumn() {
        // Before any press, level one shows launcher 9.
        assertEquals(9, visible(one, "launchers"));
        // Pairs of a pressed x and the launcher index all three levels must show for it at y 200,
        // such as x 120 giving 21.
        int[][] columns = {{40, 1}, {47, 2}, {120, 21}, {131, 23}, {187, 37}, {199, 38}};
        for (int[] c : columns) {
            one.selectLauncher(c[0], 200);
            two.chooseLauncher(c[0], 200);
            three.selectLauncher(c[0], 200);
            assertArrayEquals(new int[] {c[1], c[1], c[1]}, new int[] {visible(one, "launchers"),
                    visible(two, "launcherSprites"), visible(three, "launcherSprites")});
        }
        // Both presses are ignored, so launcher 38 from x 199 stays shown.
        one.selectLauncher(60, 350);
        one.selectLauncher(20, 200);
        assertEquals(38, visible(one, "launchers"));
    }

    /** Opens each level as the program does: Play on the menu, then what a tap at level complete calls. */
    static Runnable[] levels(GunMaster game) {
        // Level one is opened by Play; levels two and three by the calls a tap at level complete
        // makes.
        return new Runnable[] {() -> Host.tap(Host.menu(), 45, 37), game::showLevel2, game::showLevel3};
    }

    static Object open(Runnable level) {
        Host.menu();
        level.run();
        // Waits for whatever replaces the menu and returns it as the level.
        Host.await("the level", () -> !(Host.current() instanceof MainMenuCanvas));
        return Host.current();
    }

    @Test
    void aFullTimeBarEndsEachLevelAndATapStartsItAgain() {
        String[] timeBars = {"progress", "gaugeFill", "progress"};
        for (int i = 0; i < 3; i++) {
            Object level = open(levels(Host.game())[i]);
            // At 149 the bar is just short of full, so the level's own loop completes it and ends
            // the game.
            Host.set(level, timeBars[i], 149);
            Host.await("game over", () -> (Boolean) Host.get(level, "gameOver"));
            Host.tap(level, 120, 100);
            // The tap restarts the level as a new object of the same class.
            Host.await("the level anew", () -> Host.current().getClass() == level.getClass() && Host.current() != level);
        }
        // Returns to the menu so later tests start from it.
        Host.menu();
    }

    @Test
    void backInTheCornerOfEachLevelReturnsToTheMenu() {
        for (Runnable opener : levels(Host.game())) {
            Object level = open(opener);
            // A tap at 45,385 is outside Back and must leave the level shown; 20,385 is Back.
            Host.tap(level, 45, 385);
            assertTrue(Host.current() == level);
            Host.tap(level, 20, 385);
            Host.await(MainMenuCanvas.class);
        }
    }
}
