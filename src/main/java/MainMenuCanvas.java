/*
 * Main menu drawn on a game canvas by its own thread. A tap inside one of five fixed hit boxes
 * hides that button's sprite, shows its pressed twin and sets a pressed flag. The loop then counts
 * frames, and once the count passes two it stops itself, clears the app's cached screens and opens
 * the chosen screen or exits. show must be called to make the canvas current and start the loop;
 * stop ends it.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainMenuCanvas extends GameCanvas implements Runnable
{
    Image backgroundImage;
    private Timer timer = new Timer();

    /**
     * Normal button sprites, in the order play, sound, info, about, exit; selectAt uses the same
     * indexes.
     */
    private Sprite[] buttonSprites = new Sprite[5];

    /**
     * Pressed-state sprites at the same positions as their buttons, hidden until selectAt shows
     * them.
     */
    private Sprite[] highlightSprites = new Sprite[5];

    private GunMaster gunMaster;
    private Display display;
    /**
     * Set by stop and read by the loop thread, which exits at its next check.
     */
    boolean stopped;
    boolean playPressed;
    boolean soundPressed;
    boolean infoPressed;
    boolean aboutPressed;
    boolean exitPressed;

    private int defaultWidth;
    private int defaultHeight;
    int menuWidth = getWidth();

    int menuHeight = getHeight();

    int canvasWidth = getWidth();

    int canvasHeight = getHeight();

    int frameCount = 0;

    int frameDelay = 20;  
    
    public MainMenuCanvas(Display d,GunMaster g)
    {
        // Passing true suppresses key events for the game keys; selection comes through
        // pointerPressed.
        super(true);
        this.display = d;
        this.gunMaster = g;
        // A failed load ends the try, leaving every later sprite slot null.
        try {
            this.backgroundImage = Image.createImage("/Gun_master_menuscreen2.jpg");

            this.buttonSprites[0] = new Sprite(Image.createImage("/Play.png"));
            this.buttonSprites[0].setPosition(30, 25);
            this.buttonSprites[0].setVisible(true);
            
            this.buttonSprites[1] = new Sprite(Image.createImage("/sound.png"));
            this.buttonSprites[1].setPosition(90, 100);
            this.buttonSprites[1].setVisible(true);

            this.buttonSprites[2] = new Sprite(Image.createImage("/info.png"));
            this.buttonSprites[2].setPosition(35, 160);
            this.buttonSprites[2].setVisible(true);

            this.buttonSprites[3] = new Sprite(Image.createImage("/about.png"));
            this.buttonSprites[3].setPosition(160, 50);
            this.buttonSprites[3].setVisible(true);

            this.buttonSprites[4] = new Sprite(Image.createImage("/exit.png"));
            this.buttonSprites[4].setPosition(180, 150);    
            this.buttonSprites[4].setVisible(true);            

            this.highlightSprites[0] = new Sprite(Image.createImage("/Play2.png"));
            this.highlightSprites[0].setPosition(30, 25);
            this.highlightSprites[0].setVisible(false);

            this.highlightSprites[1] = new Sprite(Image.createImage("/sound2.png"));
            this.highlightSprites[1].setPosition(90, 100);
            this.highlightSprites[1].setVisible(false);

            this.highlightSprites[2] = new Sprite(Image.createImage("/info2.png"));
            this.highlightSprites[2].setPosition(35, 160);
            this.highlightSprites[2].setVisible(false);            
            
            this.highlightSprites[3] = new Sprite(Image.createImage("/about.png"));
            this.highlightSprites[3].setPosition(160, 50);
            this.highlightSprites[3].setVisible(false);
            
            this.highlightSprites[4] = new Sprite(Image.createImage("/exit.png"));
            this.highlightSprites[4].setPosition(180, 150);    
            this.highlightSprites[4].setVisible(false);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run() {
        // The off-screen graphics is fetched once and reused for every frame; flushGraphics in
        // paintScreen pushes each frame to the display.
        Graphics g = getGraphics();
        while (!this.stopped) {
            if ((this.playPressed) || (this.soundPressed) || (this.infoPressed) || (this.aboutPressed) || (this.exitPressed)) {
                // Counting starts on the first pass after a tap. With 30 ms sleeps the count goes
                // 1, 2, 3 on successive passes, so the choice fires on the third pass, about 90 ms
                // later, and the pressed sprite is painted on the two passes before it.
                this.frameCount += 1;
            }
            handleSelection();
    
            paintScreen(g);
            try {
                Thread.sleep(30L);
            }
            catch (InterruptedException e) {
            }
        }
    }

    private void handleSelection()
    {
        // stop runs before navigation, so the loop ends and clearScreens releases this menu before
        // the next screen is shown; a later showMainMenu builds a new instance.
        if ((this.playPressed) && (this.frameCount > 2)) {
            stop();
            this.gunMaster.showLevel1();
        }
        
        if ((this.soundPressed) && (this.frameCount > 2)) {
            stop();
            this.gunMaster.showSoundScreen();
        }
        
        if ((this.infoPressed) && (this.frameCount > 2)) {
            stop();
            this.gunMaster.showPrivacyPolicy();
        }
        
        if ((this.aboutPressed) && (this.frameCount > 2)) {
            stop();
            this.gunMaster.showAboutScreen();
        }
        
        if ((this.exitPressed) && (this.frameCount > 2)) {
            stop();
            // Exit goes through destroyApp, which calls notifyDestroyed.
            this.gunMaster.destroyApp(true);
        }
    }

    public void paintScreen(Graphics g) {
        g.setColor(255, 255, 255);

        // The background is centered on the canvas. Sprite.paint skips invisible sprites, so only
        // one sprite of each button pair appears.
        g.drawImage(this.backgroundImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < 5; i++) {
            this.buttonSprites[i].paint(g);
        }
        for (int i = 0; i < 5; i++) {
            this.highlightSprites[i].paint(g);
        }
        
        flushGraphics();
    }

    protected void showNotify()
    {
    }

    /**
     * Each call starts a new thread. stopped is cleared before the start, so the new thread enters
     * its loop.
     */
    public void show() {
        this.display.setCurrent(this);
        this.stopped = false;
        new Thread(this).start();
    }

    public void stop()
    {
        this.stopped = true;
        this.timer.cancel();
        this.gunMaster.clearScreens();
    }

    public void pointerPressed(int x, int y) {
        selectAt(x, y);
    }

    public void selectAt(int x, int y)
    {
        // Hit boxes are open pixel ranges; for example, play takes 27 < x < 90 and 20 < y < 55,
        // around the sprite placed at (30, 25). A tap outside all five boxes does nothing.
        if ((x > 27) && (x < 90) && (y > 20) && (y < 55)) {
            this.buttonSprites[0].setVisible(false);
            this.highlightSprites[0].setVisible(true);
            this.menuWidth = this.defaultWidth;
            this.menuHeight = this.defaultHeight;
            this.playPressed = true;
        }
        if ((x > 85) && (x < 165) && (y > 100) && (y < 135)) {
            this.buttonSprites[1].setVisible(false);
            this.highlightSprites[1].setVisible(true);
            this.menuWidth = this.defaultWidth;
            this.menuHeight = this.defaultHeight;
            this.soundPressed = true;
        }
        if ((x > 30) && (x < 80) && (y > 160) && (y < 190)) {
            this.buttonSprites[2].setVisible(false);
            this.highlightSprites[2].setVisible(true);
            this.menuWidth = this.defaultWidth;
            this.menuHeight = this.defaultHeight;
            this.infoPressed = true;
        }
        if ((x > 150) && (x < 230) && (y > 50) && (y < 80)) {
            this.buttonSprites[3].setVisible(false);
            this.highlightSprites[3].setVisible(true);
            this.menuWidth = this.defaultWidth;
            this.menuHeight = this.defaultHeight;
            this.aboutPressed = true;
        }
        if ((x > 175) && (x < 230) && (y > 150) && (y < 180)) {
            this.buttonSprites[4].setVisible(false);
            this.highlightSprites[4].setVisible(true);
            this.menuWidth = this.defaultWidth;
            this.menuHeight = this.defaultHeight;
            this.exitPressed = true;
        } 
    }
}
