/*
 * Starts MicroEmulator headless with GunMaster once per test JVM, copies all that is printed to
 * System.err into a buffer the tests search for errors, and notes each screen class shown until
 * the main menu appears. Every other helper builds on game(): await polls a condition or a screen
 * class, menu() returns to the menu, tap sends pointer events the way each screen takes them, and
 * get and set reach private fields by reflection.
 */
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet once for the test JVM, in MicroEmulator without a window, as the host does. */
final class Host {

    static GunMaster game;
    /** The screen classes shown while the MIDlet started, in order. */
    static final List<Class<?>> shownAtStart = new ArrayList<>();

    /** What was printed to System.err, where the host reports what a screen or a thread threw. */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Multiline mode lets ^ match at each printed line, so it finds a line starting with
     * java.lang.<name>Error or an "Exception in thread" report.
     */
    static final Pattern ERRORS = Pattern.compile("(?m)^(java\\.lang\\.\\w*Error|Exception in thread).*");

    /**
     * Synchronized so two test classes calling it at once cannot start the MIDlet twice.
     */
    static synchronized GunMaster game() {
        if (game == null) {
            PrintStream err = System.err;
            // Each byte still reaches the real stderr and is also appended to log under the log's
            // own lock, which the tests hold while they reset or read it.
            System.setErr(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    err.write(b);
                    synchronized (log) {
                        log.write(b);
                    }
                }
            }, true));
            // A 240 by 400 device is the size the tests' tap coordinates are written for; record
            // stores are kept in memory for the run.
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                    "--resizableDevice", "240", "400", "GunMaster"});
            game = (GunMaster) MIDletBridge.getCurrentMIDlet();
            await("the main menu", () -> {
                Displayable d = game.display.getCurrent();
                // A class is added only when it differs from the last one noted, so a screen seen
                // over many 10 ms polls appears once: Logo, Logo, Splash, Menu gives [Logo,
                // Splash, Menu].
                if (d != null && (shownAtStart.isEmpty() || shownAtStart.get(shownAtStart.size() - 1) != d.getClass())) {
                    shownAtStart.add(d.getClass());
                }
                return d instanceof MainMenuCanvas;
            });
        }
        return game;
    }

    static Displayable current() {
        return game().display.getCurrent();
    }

    /** Polls what the code exposes until it holds, for 20 s at most. */
    static void await(String what, BooleanSupplier condition) {
        // The condition is tried before any sleep, so one already true returns at once; otherwise
        // fail throws after 20000 ms and ends the test.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T await(Class<T> screen) {
        await(screen.getName(), () -> screen.isInstance(current()));
        return (T) current();
    }

    /** Shows the main menu as the screens' Back does, and waits for it. */
    static MainMenuCanvas menu() {
        if (!(current() instanceof MainMenuCanvas)) {
            game().clearScreens();
            game().showMainMenu();
        }
        return await(MainMenuCanvas.class);
    }

    static void tap(Object screen, int x, int y) {
        // Level canvases get a press and a release, the other screens a press only; any screen not
        // matched is cast to AboutCanvas.
        if (screen instanceof GameLevel) {
            ((GameLevel) screen).pointerPressed(x, y);
            ((GameLevel) screen).pointerReleased(x, y);
        } else if (screen instanceof GunMasterGame) {
            ((GunMasterGame) screen).pointerPressed(x, y);
            ((GunMasterGame) screen).pointerReleased(x, y);
        } else if (screen instanceof GameLevel3Canvas) {
            ((GameLevel3Canvas) screen).pointerPressed(x, y);
            ((GameLevel3Canvas) screen).pointerReleased(x, y);
        } else if (screen instanceof MainMenuCanvas) {
            ((MainMenuCanvas) screen).pointerPressed(x, y);
        } else if (screen instanceof SoundScreen) {
            ((SoundScreen) screen).pointerPressed(x, y);
        } else if (screen instanceof PolicyScreen) {
            ((PolicyScreen) screen).pointerPressed(x, y);
        } else {
            ((AboutCanvas) screen).pointerPressed(x, y);
        }
    }

    /** A private field of the game's own classes, for what the code keeps to itself (score, sprites, players). */
    static Object get(Object owner, String name) {
        try {
            // getDeclaredField looks only in the owner's exact class, not its superclasses; an int
            // field comes back boxed as an Integer, and a wrong name fails the test.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // Field.set unboxes the value, so an Integer such as 95 can be stored into an int
            // field like score.
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
