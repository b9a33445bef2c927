/*
 * Sound on/off screen run by its own drawing thread. A tap on the on or off area sets the app's
 * sound flag, writes "1" or "0" to record 1 and marks a change. The loop then counts frames and,
 * after six of them, clears the cached screens and returns to the main menu. Each frame draws the
 * pair of buttons that matches the state read from the app on the previous frame. show starts the
 * loop.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class SoundScreen  extends GameCanvas implements Runnable{
    Image background;
    private Sprite[] soundSprites = new Sprite[4];
    private Sprite[] unusedSprites = new Sprite[1];
    /**
     * Starts true, so nothing loops until show clears it.
     */
    boolean stopped=true;
    int elapsedFrames; 
    private boolean soundChanged;
    private Display display;
    public SettingsStore settings;
    private GunMaster gunMaster;
    int width = getWidth();
    int height = getHeight();
    int canvasWidth = getWidth();
    int canvasHeight = getHeight();
    boolean pressedOn;
    boolean pressedOff;
    boolean soundOff;
    boolean soundOn;
    boolean wasOn;
    boolean wasOff;
    int timeoutFrames;
    int stepFrames;

    public SoundScreen(Display d,GunMaster g)
    {
        super(true);
        this.display = d;
        this.gunMaster = g;
        this.timeoutFrames = 100;
        this.stepFrames = 8;
        this.pressedOn = false;
        this.pressedOff = false;
        this.wasOff = false;
        this.wasOn = false;
        // A separate SettingsStore on the same store name, so the values written here are what
        // GunMaster's constructor reads.
        this.settings = new SettingsStore();
        try {
            this.background =Image.createImage("/Gun_master_aboutscreen.jpg");

            this.soundSprites[0] = new Sprite(Image.createImage("/on_btn2.png"));
            this.soundSprites[0].setPosition(80, 120);
            this.soundSprites[0].setVisible(true);
            this.soundSprites[1] = new Sprite(Image.createImage("/off_btn2.png"));
            this.soundSprites[1].setPosition(80, 200);
            this.soundSprites[1].setVisible(true); 
            this.soundSprites[2] = new Sprite(Image.createImage("/on_btn.png"));
            this.soundSprites[2].setPosition(80, 130);
            this.soundSprites[3] = new Sprite(Image.createImage("/off_btn.png"));
            this.soundSprites[3].setPosition(80, 200);
            

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run()
    {
        Graphics g = getGraphics();
        while (!this.stopped) {
            if (this.soundChanged) {
                this.elapsedFrames += 1;
            }
          
            checkTimeout();
            paintScreen(g);
            try {
                Thread.sleep(30L);
            }
            catch (InterruptedException e) {
            }
        }
    }
    
    private void checkTimeout()
    {
        // elapsedFrames grows only after a tap, so the return fires on the sixth counted frame,
        // about 180 ms after the tap at 30 ms per pass.
        if (this.elapsedFrames > 5)
            finish();
    }
    
    public void paintScreen(Graphics g)
    {
        g.setColor(255, 255, 255);
        g.drawImage(this.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

        // The state drawn here was read on the previous frame; the checks below then sync it from
        // the app, so a tap's change shows one frame later.
        if (this.soundOn) {
            this.soundOff = false;
            this.soundSprites[2].paint(g);
            this.soundSprites[1].paint(g);
        }
        if (this.soundOff) {
            this.soundOn = false;
            this.soundSprites[0].paint(g);
            this.soundSprites[3].paint(g);
        }

        if (this.gunMaster.isSoundEnabled()) {  this.soundOn = true;
            this.soundOff = false;
        }

        if (!this.gunMaster.isSoundEnabled()) {  this.soundOff = true;
            this.soundOn = false;
        } 
        
          flushGraphics();
    }

    public void pointerPressed(int x, int y) {
        // The on area is 85 < x < 130, 125 < y < 158, and the off area is 85 < x < 130, 210 < y <
        // 240. Writing to record id 1 matches where SettingsStore seeds and reads the value.
        if ((x > 85) && (x < 130) && (y > 125) && (y < 158)) {
            this.gunMaster.setSoundEnabled(true);

            this.settings.updateRecord("sound", "1", 1);
            this.soundChanged = true;
        }
        if ((x > 85) && (x < 130) && (y > 210) && (y < 240)) {
            this.gunMaster.setSoundEnabled(false);
            this.settings.updateRecord("sound", "0", 1);
            this.soundChanged = true;
        }
    } 
    public void finish() {
        this.elapsedFrames = 0;
        this.stopped = true;
        this.gunMaster.clearScreens();
        this.gunMaster.showMainMenu();
    }
    public void show() {
        this.display.setCurrent(this);
        this.stopped = false;
        new Thread(this).start();
    }
    
    
}
