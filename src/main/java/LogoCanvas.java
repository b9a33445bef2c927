/*
 * Shows a logo image centred on the canvas for two seconds, then hands control to the game's
 * splash screen. When the canvas becomes visible, showNotify schedules a one-shot RefreshTask on
 * the canvas timer. That task goes through the static proceedFrom to proceed. If the image fails
 * to load, the error is printed and paint draws nothing.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoCanvas extends Canvas {

    private Timer timer = new Timer();
    private Image logoImage = null;
    private Command okCommand = null;
    private GunMaster game;

    public LogoCanvas(Display display, GunMaster game) {
        this.game = game;
        try {

            logoImage = Image.createImage("/New_logo.png");

        } catch (IOException ioe) {

            ioe.printStackTrace();

        }

    }

    protected void paint(Graphics g) {

        if (logoImage != null) {
            g.setColor(0xffffff);
            g.drawImage(logoImage, getWidth() / 2,
                    getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private void proceed() {
        // proceed runs on the timer's own thread, not the UI thread; cancel ends that thread once
        // its single task has fired.
        timer.cancel();
        game.showSplashScreen();
    }

    protected void showNotify() {
        timer.schedule(new LogoCanvas.RefreshTask(this), 2000);
    }

    private static class RefreshTask extends TimerTask {

        private LogoCanvas owner;

        RefreshTask(LogoCanvas owner) {
            this.owner = owner;
        }

        public void run() {
            LogoCanvas.proceedFrom(owner);
        }
    }

    static void proceedFrom(LogoCanvas logoCanvas) {
        logoCanvas.proceed();
    }
}
