/*
 * Shows a splash image centred on the canvas for two seconds, then opens the game's main menu.
 * Becoming visible makes showNotify schedule a one-shot TickTask on the canvas timer. That task
 * goes through the static proceedFrom to proceed. If the image fails to load, the error is printed
 * and paint draws nothing.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {

    private Timer timer = new Timer();
    private Image splashImage = null;
    private Command okCommand = null;
    private GunMaster game;

    public SplashCanvas(Display display, GunMaster game) {
        this.game = game;
        try {

            splashImage = Image.createImage("/gunmaster_spleshscreen.jpg");

        } catch (IOException ioe) {

            ioe.printStackTrace();

        }

    }

    protected void paint(Graphics g) {

        if (splashImage != null) {

            g.drawImage(splashImage, getWidth() / 2,
                    getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private void proceed() {
        // proceed runs on the timer's own thread, not the UI thread; cancel ends that thread once
        // its single task has fired.
        timer.cancel();
        game.showMainMenu();
    }

    protected void showNotify() {
        timer.schedule(new TickTask(this), 2000);
    }

    private static class TickTask extends TimerTask {

        private SplashCanvas owner;

        TickTask(SplashCanvas owner) {
            this.owner = owner;
        }

        public void run() {
            SplashCanvas.proceedFrom(owner);
        }
    }

    static void proceedFrom(SplashCanvas splashCanvas) {
        splashCanvas.proceed();
    }
}
