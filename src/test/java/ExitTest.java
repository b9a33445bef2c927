import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

/** Job 9. It ends the one MIDlet of the test JVM, so it runs after every other test class. */
@Order(Integer.MAX_VALUE)
class ExitTest {

    @Test
    void exitOnTheMenuEndsTheMidlet() {
        GunMaster game = Host.game();
        MainMenuCanvas menu = Host.menu();
        Host.tap(menu, 200, 165);
        assertTrue(menu.exitPressed);
        // The condition also holds once no MIDlet is current, so it passes whether the host swaps
        // the MIDlet out or drops it.
        Host.await("the host to end GunMaster", () -> MIDletBridge.getCurrentMIDlet() != game);
    }
}
