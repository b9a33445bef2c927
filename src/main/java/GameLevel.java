/*
 * Runs one shooting level on a MIDP game canvas. A thread started in showNotify loops about every
 * 33 ms: updateGame moves the boats, advances splash animations, flies the single bullet and tests
 * it against four groups of five coconut sprites, then render paints everything and flushes. Touch
 * input drives the shot: pointerPressed records the press point and picks which of 39 launcher
 * images is shown, and pointerReleased turns that point into a per-frame velocity through
 * computeShot and launches the bullet. All state lives in instance fields shared by the loop
 * thread and the pointer callbacks. The level ends as a loss when the time bar reaches 150 or as a
 * win at score 100; both paths call stopGame, and the next tap asks GunMaster for another screen.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * GameCanvas subclass that is also the Runnable for its own loop thread; GunMaster supplies the
 * sound setting and every change of screen.
 */
public class GameLevel extends GameCanvas implements Runnable {

    // --- Core Game Setup ---
    private GunMaster gunMaster;
    private Display display;
    /**
     * The loop thread. run keeps looping only while this field still points at the thread
     * executing it, so assigning a new Thread in showNotify makes any older loop exit after its
     * current frame.
     */
    Thread gameThread;
    /**
     * Created only by showNotify while still null. updateGame schedules group-completion tasks on
     * it and stopGame cancels it, which discards any task not yet run.
     */
    private Timer timer;
    /**
     * Graphics taken in the constructor; run fetches its own Graphics for drawing, so this field
     * is only stored.
     */
    Graphics gfx;
    /**
     * Set by stopGame and hideNotify, cleared by showNotify; run reads it once at the top of each
     * iteration, so a frame already under way still finishes.
     */
    private boolean stopped;      // true when the loop is stopped
    /**
     * The sleep comes after each update and render, so one frame lasts 33 ms plus the work time,
     * and the time limit in frames stretches in wall time on a slow device.
     */
    private long frameDelay;      // sleep time between frames in milliseconds

    // --- Sprites & Levels ---
    private Sprite[] boats           = new Sprite[2]; // 0 = left-moving, 1 = right-moving
    /**
     * All four groups use the same five positions, and only group one starts visible. Hidden
     * sprites never score because Sprite.collidesWith reports no collision when either sprite is
     * invisible.
     */
    private Sprite[] coconutsOne   = new Sprite[5]; // group 1 (5 targets)
    private Sprite[] coconutsTwo   = new Sprite[5]; // group 2
    private Sprite[] coconutsThree = new Sprite[5]; // group 3
    private Sprite[] coconutsFour  = new Sprite[5]; // group 4 (hits only add score)

    // Progress bar colors (0x00RRGGBB)
    public int barBackgroundColor = 0xFFF000; // yellow
    /**
     * render fills a 150-pixel-wide bar in the background colour at x 45, then overlays a fill of
     * width progress in this colour.
     */
    public int barFillColor       = 0x8DC000; // green

    // ---- Launcher / aiming system ----
    private Sprite[] launchers = new Sprite[39]; // all possible launcher skins
    int frameCount = 0;     // general tick counter
    /**
     * With frameDivisor 6, progress grows by 1 on every sixth frame. updateGame ends the game at
     * 150, so the bar fills after 900 frames, about 30 seconds at the 33 ms sleep.
     */
    int frameTick;          // frameCount % frameDivisor
    int frameDivisor = 6;   // how often progress increments
    int progress = 0;       // width of the time bar at the top

    int spareDelay = 45;    // unused
    /**
     * Each pool holds three splash sprites; a spawn takes the first hidden one and is skipped when
     * all three are still animating.
     */
    private Sprite[] splashesL = new Sprite[3]; // first splash pool
    private Sprite[] splashesM = new Sprite[3]; // second splash pool
    /**
     * hitX and hitY hold the last hit coconut position passed to a splash spawn. launcherX and
     * launcherY copy the chosen launcher position, which is (120, 340) for every launcher.
     */
    int hitX, hitY, launcherX, launcherY;

    // Level/state
    private boolean levelComplete = false;

    // --- Images ---
    private Image skyImage;           // background painted first
    private Image backgroundImage;    // foreground layer
    /**
     * Both end images are drawn at (50, 70) by render once levelComplete or gameOver is set.
     */
    private Image levelCompleteImage;
    private Image gameOverImage;

    // --- Bullet / Shot state ---
    private Sprite[] bullets = new Sprite[4];  // only bullets[3] is used
    private int[] bulletSpeeds = new int[4];   // only bulletSpeeds[3] is set, never read
    /**
     * Set by computeShot from the press point and added to the offsets each frame. Because the
     * offsets are subtracted from the origin, positive values move the bullet left and up.
     */
    int shotDx, shotDy;                        // computed velocity per axis
    /**
     * The bullet is drawn at this origin minus the offsets, so the first frame of every shot shows
     * it at (130, 400).
     */
    int shotOriginX = 130, shotOriginY = 400;  // muzzle origin (screen space)
    /**
     * Both zero means no bullet in flight. pointerReleased fires only then, and updateGame returns
     * them to zero only once the bullet has left the screen bounds.
     */
    int bulletOffsetX = 0, bulletOffsetY = 0;  // how far bullet traveled from origin
    boolean bulletFlying = false;              // true while traveling
    boolean spareFlag = false;                 // unused
    /**
     * Stored on every release; the shot itself is aimed with the press point in pressX and pressY.
     */
    int pointerX, pointerY;                    // last release position
    private boolean gameOver;

    // Coconut hit counters per group → trigger group completion
    private int groupOneHits = 0;   // number of coconuts removed from one
    private int groupTwoHits = 0;
    private int groupThreeHits = 0;

    // --- Audio ---
    private Player bgMusic;
    /**
     * Created and prefetched once in the constructor. If loading fails the exception is swallowed
     * and the field stays null.
     */
    private Player hitSound;
    private Player gunSound;

    // Group completion flags
    private boolean groupOneDone;
    /**
     * Set true in updateGame when a group reaches five hits; other code reads and clears them
     * through the static accessors at the end of this class.
     */
    private boolean groupTwoDone;
    private boolean groupThreeDone;

    // --- Game State ---
    private int score = 0;
    boolean ready = true; // unused
    int spareLimit = 180;

    // Back button sprite
    private Sprite[] backSprites = new Sprite[1];

    // --- Input helpers ---
    int spareCount = 6;     // not used further
    int spareIndex = 0;
    /**
     * Recorded on press and used by computeShot on release, so dragging before lifting the finger
     * does not change the aim.
     */
    int pressX, pressY;     // last pointer press
    /**
     * Incremented on every press and reset only by the tap that leaves an end screen;
     * pointerReleased fires only when it is at least 1.
     */
    int pressCount = 0;     // number of presses

    /**
     * A field rather than a local, so each hide loop in selectLauncher leaves it at 39.
     */
    private int launcherIndex; // index passed through launchers when selecting
    private int selectedLauncher; // which launcher is highlighted

    // =======================
    // Constructor / Initialization
    // =======================
    protected GameLevel(Display d, GunMaster gunMaster) {
        // The true argument suppresses game-key events on this GameCanvas; all play is through
        // pointer callbacks.
        super(true);

        this.gunMaster = gunMaster;
        this.display = d;

        setFullScreenMode(true); // enter immersive mode

        this.frameDelay = 33;    // ~30 FPS

        // Console trace only; it has no effect on the game.
        System.out.println("Gamelevel counstrctor ");

        // ---- Load images + position sprites ----
        try {
            // Sky image
            skyImage = Image.createImage("/sky_bg.jpg");

            // Boats (two, opposing directions)
            boats[0] = new Sprite(Image.createImage("/Boat2.png")); // start on the right side
            // Boat 0 starts at x 280 and moves 3 pixels left per frame; boat 1 starts off screen
            // at x -50 and moves 5 right per frame.
            boats[0].setPosition(280, 160);
            boats[1] = new Sprite(Image.createImage("/Boat.png"));  // scrolls right
            boats[1].setPosition(-50, 170);

            // Foreground image
            backgroundImage = Image.createImage("/Gun_master_bg.png");
            // The back sprite sits at (-5, 370), overlapping the tap zone of x 0 to 40 and y 370
            // to 400 that pointerReleased treats as the back button.
            backSprites[0] = new Sprite(Image.createImage("/back.png"));
            backSprites[0].setPosition(-5, 370); // bottom-left-ish

            // Screens used on end states
            gameOverImage = Image.createImage("/game_over.png");
            levelCompleteImage = Image.createImage("/level-co..png");

            // Bullet (index 3 is used)
            bullets[3] = new Sprite(Image.createImage("/bullet-ball.png"));
            // Stored here only; the bullet's motion comes from shotDx and shotDy.
            bulletSpeeds[3] = -8;
            // The bullet stays hidden, so it cannot collide, until pointerReleased makes it
            // visible.
            bullets[3].setVisible(false);

            // Group 1: visible from the start, around (30..160,160..187)
            coconutsOne[0] = new Sprite(Image.createImage("/coconut1.png")); coconutsOne[0].setPosition(30, 160);
            // Group one is visible from the start: five coconuts alternating between two images,
            // three near y 160 to 165 and two lower at y 187.
            coconutsOne[1] = new Sprite(Image.createImage("/Coconut2.png")); coconutsOne[1].setPosition(70, 187);
            coconutsOne[2] = new Sprite(Image.createImage("/coconut1.png")); coconutsOne[2].setPosition(90, 165);
            coconutsOne[3] = new Sprite(Image.createImage("/Coconut2.png")); coconutsOne[3].setPosition(140, 187);
            coconutsOne[4] = new Sprite(Image.createImage("/coconut1.png")); coconutsOne[4].setPosition(160, 160);

            // Group 2: starts hidden
            coconutsTwo[0] = new Sprite(Image.createImage("/coconut1.png"));  coconutsTwo[0].setPosition(30, 160);  coconutsTwo[0].setVisible(false);
            coconutsTwo[1] = new Sprite(Image.createImage("/Coconut2.png"));  coconutsTwo[1].setPosition(70, 187);   coconutsTwo[1].setVisible(false);
            coconutsTwo[2] = new Sprite(Image.createImage("/coconut1.png"));  coconutsTwo[2].setPosition(90, 165);   coconutsTwo[2].setVisible(false);
            coconutsTwo[3] = new Sprite(Image.createImage("/Coconut2.png"));  coconutsTwo[3].setPosition(140, 187);  coconutsTwo[3].setVisible(false);
            coconutsTwo[4] = new Sprite(Image.createImage("/coconut1.png"));  coconutsTwo[4].setPosition(160, 160);  coconutsTwo[4].setVisible(false);

            // Group 3: starts hidden
            coconutsThree[0] = new Sprite(Image.createImage("/coconut1.png")); coconutsThree[0].setPosition(30, 160);  coconutsThree[0].setVisible(false);
            coconutsThree[1] = new Sprite(Image.createImage("/Coconut2.png")); coconutsThree[1].setPosition(70, 187);  coconutsThree[1].setVisible(false);
            coconutsThree[2] = new Sprite(Image.createImage("/coconut1.png")); coconutsThree[2].setPosition(90, 165);  coconutsThree[2].setVisible(false);
            coconutsThree[3] = new Sprite(Image.createImage("/Coconut2.png")); coconutsThree[3].setPosition(140, 187); coconutsThree[3].setVisible(false);
            coconutsThree[4] = new Sprite(Image.createImage("/coconut1.png")); coconutsThree[4].setPosition(160, 160); coconutsThree[4].setVisible(false);

            // Group 4: starts hidden
            coconutsFour[0] = new Sprite(Image.createImage("/coconut1.png")); coconutsFour[0].setPosition(30, 160);  coconutsFour[0].setVisible(false);
            coconutsFour[1] = new Sprite(Image.createImage("/Coconut2.png")); coconutsFour[1].setPosition(70, 187);  coconutsFour[1].setVisible(false);
            coconutsFour[2] = new Sprite(Image.createImage("/coconut1.png")); coconutsFour[2].setPosition(90, 165);  coconutsFour[2].setVisible(false);
            coconutsFour[3] = new Sprite(Image.createImage("/Coconut2.png")); coconutsFour[3].setPosition(140, 187); coconutsFour[3].setVisible(false);
            coconutsFour[4] = new Sprite(Image.createImage("/coconut1.png")); coconutsFour[4].setPosition(160, 160); coconutsFour[4].setVisible(false);

            // Splash animations (60x60 frames)
            for (int i = 0; i < 3; i++) {
                // The three-argument Sprite constructor slices the image into 60x60 frames;
                // updateGame plays frames 0 to 3 and then hides the sprite. Each pool sprite loads
                // its own Image from the resource.
                splashesL[i] = new Sprite(Image.createImage("/Coconut_sprite.png"), 60, 60);
                splashesL[i].setVisible(false);
            }
            // Second splash pool
            for (int i = 0; i < 3; i++) {
                // A second, separate pool of three so hits from neighbouring coconuts can animate
                // at the same time.
                splashesM[i] = new Sprite(Image.createImage("/Coconut_sprite.png"), 60, 60);
                splashesM[i].setVisible(false);
            }

            // Launchers (each a different aiming visual); launcher_10 starts visible.
            launchers[0] = new Sprite(Image.createImage("/launcher_1.png")); launchers[0].setPosition(120, 340); launchers[0].setVisible(false);
            launchers[1] = new Sprite(Image.createImage("/launcher_2.png")); launchers[1].setPosition(120, 340); launchers[1].setVisible(false);
            launchers[2] = new Sprite(Image.createImage("/launcher_3.png")); launchers[2].setPosition(120, 340); launchers[2].setVisible(false);
            launchers[3] = new Sprite(Image.createImage("/launcher_4.png")); launchers[3].setPosition(120, 340); launchers[3].setVisible(false);
            launchers[4] = new Sprite(Image.createImage("/launcher_5.png")); launchers[4].setPosition(120, 340); launchers[4].setVisible(false);
            launchers[5] = new Sprite(Image.createImage("/launcher_6.png")); launchers[5].setPosition(120, 340); launchers[5].setVisible(false);
            launchers[6] = new Sprite(Image.createImage("/launcher_7.png")); launchers[6].setPosition(120, 340); launchers[6].setVisible(false);
            launchers[7] = new Sprite(Image.createImage("/launcher_8.png")); launchers[7].setPosition(120, 340); launchers[7].setVisible(false);
            launchers[8] = new Sprite(Image.createImage("/launcher_9.png")); launchers[8].setPosition(120, 340); launchers[8].setVisible(false);
            // This launcher is never hidden here, and sprites are visible when created, so it is
            // the one shown before the first tap.
            launchers[9] = new Sprite(Image.createImage("/launcher_10.png"));launchers[9].setPosition(120, 340);
            launchers[10]= new Sprite(Image.createImage("/launcher_11.png"));launchers[10].setPosition(120, 340); launchers[10].setVisible(false);
            launchers[11]= new Sprite(Image.createImage("/launcher_12.png"));launchers[11].setPosition(120, 340); launchers[11].setVisible(false);
            launchers[12]= new Sprite(Image.createImage("/launcher_13.png"));launchers[12].setPosition(120, 340); launchers[12].setVisible(false);
            launchers[13]= new Sprite(Image.createImage("/launcher_14.png"));launchers[13].setPosition(120, 340); launchers[13].setVisible(false);
            launchers[14]= new Sprite(Image.createImage("/launcher_15.png"));launchers[14].setPosition(120, 340); launchers[14].setVisible(false);
            launchers[15]= new Sprite(Image.createImage("/launcher_16.png"));launchers[15].setPosition(120, 340); launchers[15].setVisible(false);
            launchers[16]= new Sprite(Image.createImage("/launcher_17.png"));launchers[16].setPosition(120, 340); launchers[16].setVisible(false);
            launchers[17]= new Sprite(Image.createImage("/launcher_18.png"));launchers[17].setPosition(120, 340); launchers[17].setVisible(false);
            launchers[18]= new Sprite(Image.createImage("/launcher_19.png"));launchers[18].setPosition(120, 340); launchers[18].setVisible(false);
            launchers[19]= new Sprite(Image.createImage("/launcher_20.png"));launchers[19].setPosition(120, 340); launchers[19].setVisible(false);
            launchers[20]= new Sprite(Image.createImage("/launcher_21.png"));launchers[20].setPosition(120, 340); launchers[20].setVisible(false);
            launchers[21]= new Sprite(Image.createImage("/launcher_22.png"));launchers[21].setPosition(120, 340); launchers[21].setVisible(false);
            launchers[22]= new Sprite(Image.createImage("/launcher_23.png"));launchers[22].setPosition(120, 340); launchers[22].setVisible(false);
            launchers[23]= new Sprite(Image.createImage("/launcher_24.png"));launchers[23].setPosition(120, 340); launchers[23].setVisible(false);
            launchers[24]= new Sprite(Image.createImage("/launcher_25.png"));launchers[24].setPosition(120, 340); launchers[24].setVisible(false);
            launchers[25]= new Sprite(Image.createImage("/launcher_26.png"));launchers[25].setPosition(120, 340); launchers[25].setVisible(false);
            launchers[26]= new Sprite(Image.createImage("/launcher_27.png"));launchers[26].setPosition(120, 340); launchers[26].setVisible(false);
            launchers[27]= new Sprite(Image.createImage("/launcher_28.png"));launchers[27].setPosition(120, 340); launchers[27].setVisible(false);
            launchers[28]= new Sprite(Image.createImage("/launcher_29.png"));launchers[28].setPosition(120, 340); launchers[28].setVisible(false);
            launchers[29]= new Sprite(Image.createImage("/launcher_30.png"));launchers[29].setPosition(120, 340); launchers[29].setVisible(false);
            launchers[30]= new Sprite(Image.createImage("/launcher_31.png"));launchers[30].setPosition(120, 340); launchers[30].setVisible(false);
            launchers[31]= new Sprite(Image.createImage("/launcher_32.png"));launchers[31].setPosition(120, 340); launchers[31].setVisible(false);
            launchers[32]= new Sprite(Image.createImage("/launcher_33.png"));launchers[32].setPosition(120, 340); launchers[32].setVisible(false);
            launchers[33]= new Sprite(Image.createImage("/launcher_34.png"));launchers[33].setPosition(120, 340); launchers[33].setVisible(false);
            launchers[34]= new Sprite(Image.createImage("/launcher_35.png"));launchers[34].setPosition(120, 340); launchers[34].setVisible(false);
            launchers[35]= new Sprite(Image.createImage("/launcher_36.png"));launchers[35].setPosition(120, 340); launchers[35].setVisible(false);
            launchers[36]= new Sprite(Image.createImage("/launcher_37.png"));launchers[36].setPosition(120, 340); launchers[36].setVisible(false);
            launchers[37]= new Sprite(Image.createImage("/launcher_38.png"));launchers[37].setPosition(120, 340); launchers[37].setVisible(false);
            launchers[38]= new Sprite(Image.createImage("/launcher_39.png"));launchers[38].setPosition(120, 340); launchers[38].setVisible(false);
        } catch (IOException ex) {
            // An IOException aborts the rest of this block, so every sprite after the failing
            // image stays null; the only trace is this message.
            System.err.println("Failed loading images!");
        }

        // ---- Preload audio ----
        try {
            // The name is a classpath resource and the type is MP3; prefetch acquires the player's
            // resources so the first hit plays without load delay.
            hitSound = Manager.createPlayer(getClass().getResourceAsStream("/coconat blast sound.mp3"), "audio/mpeg");
            hitSound.prefetch();
        } catch (IOException e) { /* ignore */ } catch (MediaException e) { /* ignore */ }

        try {
            // Same pattern for the firing sound; a failure is ignored and leaves gunSound null.
            gunSound = Manager.createPlayer(getClass().getResourceAsStream("/gun sound.mp3"), "audio/mpeg");
            gunSound.prefetch();
        } catch (IOException e) { /* ignore */ } catch (MediaException e) { /* ignore */ }

        // Stored before the loop starts; run still calls getGraphics itself.
        gfx = this.getGraphics(); // cache graphics context
    }

    // Create a timer if needed (used for group completion tasks)
    private void createTimer(boolean create) {
        // showNotify passes timer == null, so a timer is made on the first showing only and an
        // existing one is kept.
        if (create) timer = new Timer();
    }

    // Show this canvas
    public void showCanvas() {
        // Making the canvas current causes the platform to call showNotify, which starts the music
        // and the loop thread.
        display.setCurrent(this);
        // Clears a loss from a previous round so render does not paint the game-over image.
        gameOver = false; // reset game-over flag on showing level
    }

    // Stop all media, timers, and loops
    public void stopGame() {
        // run stops after the frame in progress. When this is called from updateGame, the rest of
        // that update and the following render still run, which is how the end overlay gets
        // painted before the loop stops.
        stopped = true;
        // Cancelling discards any pending group-completion task; timer must be non-null, which
        // holds once showNotify has run.
        timer.cancel();
        // close releases the player; per MMAPI a closed Player cannot be started again.
        gunSound.close();
        // Music is only stopped here; hideNotify closes it when the canvas leaves the screen.
        try { bgMusic.stop(); } catch (MediaException e) { e.printStackTrace(); }
        hitSound.close();
        // Asks the controller to clear its screens; what that does is up to GunMaster.
        gunMaster.clearScreens();
    }

    // =======================
    // Main Game Loop
    // =======================
    public void run() {
        // Off-screen buffer of this GameCanvas; render draws into it and flushGraphics copies it
        // to the display.
        Graphics g = this.getGraphics();
        // Exits when stopped is set or when showNotify has replaced gameThread, so at most one
        // loop keeps drawing after the canvas is shown again.
        while (!stopped && gameThread == Thread.currentThread()) {
            frameCount++;
            frameTick = frameCount % frameDivisor;
            // Example: frames 6, 12 and 18 give frameTick 0 and raise progress to 1, 2 and 3.
            if (frameTick == 0) progress++; // increments header progress every N frames

            // Update runs before render so each painted frame shows the state after that tick's
            // movement and hits.
            updateGame();      // logic
            render(g);         // draw

            // Interruption only cuts one sleep short; the loop checks its conditions again.
            try { Thread.sleep(frameDelay); } catch (InterruptedException ignored) {}
        }
    }

    // =======================
    // Update / Physics
    // =======================
    private void updateGame() {
        // End the game when the time bar is full
        if (progress >= 150) {
            gameOver = true;
            stopGame();
        }

        // Move boats: opposite directions + recycle positions
        boats[0].move(-3, 0);
        boats[1].move(+5, 0);
        if (boats[1].getX() > 300) boats[1].setPosition(-50, 170);
        if (boats[0].getX() < -50) boats[0].setPosition(+280, 160);

        // Advance splashes; hide when last frame reached
        for (int i = 0; i < 3; i++) {
            // A splash is shown at frame 0 on the tick it spawns, advances through frames 1, 2 and
            // 3 on the next three ticks, and is hidden on the tick after frame 3, so it is on
            // screen for four frames.
            if (splashesL[i].isVisible()) {
                if (splashesL[i].getFrame() < 3) splashesL[i].nextFrame();
                else splashesL[i].setVisible(false);
            }
        }
        // Same for the second pool
        for (int i = 0; i < 3; i++) {
            // Same four-frame animation for the second pool.
            if (splashesM[i].isVisible()) {
                if (splashesM[i].getFrame() < 3) splashesM[i].nextFrame();
                else splashesM[i].setVisible(false);
            }
        }

        // Bullet flight: accumulate offset and convert to screen position
        if (bulletFlying) {
            // The position is set from the offsets before they are advanced, so the bullet is
            // drawn at the origin first. With shotDx 8 and shotDy 30 it is drawn at (130, 400),
            // (122, 370), (114, 340), and so on.
            bullets[3].setPosition(shotOriginX - bulletOffsetX, shotOriginY - bulletOffsetY);
            bulletOffsetX += shotDx;
            bulletOffsetY += shotDy;

            // If bullet exits screen, reset everything
            if (bullets[3].getY() < -20 || bullets[3].getX() < -20 ||
                bullets[3].getX() > 240 || bullets[3].getY() > 400) {
                // Parks the bullet below the screen and zeroes both offsets, which is the state
                // pointerReleased waits for before firing again.
                bullets[3].setPosition(110, 450);
                bullets[3].setVisible(false);
                bulletFlying = false;
                bulletOffsetX = 0;
                bulletOffsetY = 0;
            }
        }

        // --- Collision checks and scoring ---
        // For each collision: hide coconut, spawn a splash, add points,
        // increment groupXHits, play hit sound if enabled.

        // Group One [five targets]
        if (bullets[3].collidesWith(coconutsOne[0], true)) {
            bullets[3].setVisible(false);      // single-shot behavior
            coconutsOne[0].setVisible(false);
            hitX = coconutsOne[0].getX();
            hitY = coconutsOne[0].getY();
            // Pool choice alternates with the coconut index, L for even indexes and M for odd ones
            // in group one, so neighbouring hits draw from different pools.
            spawnSplashL(hitX, hitY);
            groupOneHits++;
            score += 5;
            // The sound setting is read on every hit, so turning it off in GunMaster takes effect
            // mid-level.
            if (gunMaster.isSoundEnabled()) {
                try {
                    // Per MMAPI, deallocate on a started player first stops it, and start
                    // prefetches again before playing, so a new hit replaces a sound still
                    // playing.
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        // Same steps as the first coconut; only the splash pool differs.
        if (bullets[3].collidesWith(coconutsOne[1], true)) {
            bullets[3].setVisible(false);
            coconutsOne[1].setVisible(false);
            hitX = coconutsOne[1].getX();
            hitY = coconutsOne[1].getY();
            spawnSplashM(hitX, hitY);
            groupOneHits++;
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        // Score and counter are raised in the other order here; the result is the same.
        if (bullets[3].collidesWith(coconutsOne[2], true)) {
            bullets[3].setVisible(false);
            coconutsOne[2].setVisible(false);
            hitX = coconutsOne[2].getX();
            hitY = coconutsOne[2].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            groupOneHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsOne[3], true)) {
            bullets[3].setVisible(false);
            coconutsOne[3].setVisible(false);
            hitX = coconutsOne[3].getX();
            hitY = coconutsOne[3].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            groupOneHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsOne[4], true)) {
            bullets[3].setVisible(false);
            coconutsOne[4].setVisible(false);
            hitX = coconutsOne[4].getX();
            hitY = coconutsOne[4].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            groupOneHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }

        // Group Two [five targets]
        if (bullets[3].collidesWith(coconutsTwo[0], true)) {
            bullets[3].setVisible(false);
            coconutsTwo[0].setVisible(false);
            hitX = coconutsTwo[0].getX();
            hitY = coconutsTwo[0].getY();
            // In groups two and four the pools swap: even indexes use the M pool and odd ones the
            // L pool.
            spawnSplashM(hitX, hitY);
            groupTwoHits++;
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsTwo[1], true)) {
            bullets[3].setVisible(false);
            coconutsTwo[1].setVisible(false);
            hitX = coconutsTwo[1].getX();
            hitY = coconutsTwo[1].getY();
            spawnSplashL(hitX, hitY);
            groupTwoHits++;
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsTwo[2], true)) {
            bullets[3].setVisible(false);
            coconutsTwo[2].setVisible(false);
            hitX = coconutsTwo[2].getX();
            hitY = coconutsTwo[2].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            groupTwoHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsTwo[3], true)) {
            bullets[3].setVisible(false);
            coconutsTwo[3].setVisible(false);
            hitX = coconutsTwo[3].getX();
            hitY = coconutsTwo[3].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            groupTwoHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsTwo[4], true)) {
            bullets[3].setVisible(false);
            coconutsTwo[4].setVisible(false);
            hitX = coconutsTwo[4].getX();
            hitY = coconutsTwo[4].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            groupTwoHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }

        // Group Three [five targets]
        if (bullets[3].collidesWith(coconutsThree[0], true)) {
            bullets[3].setVisible(false);
            coconutsThree[0].setVisible(false);
            hitX = coconutsThree[0].getX();
            hitY = coconutsThree[0].getY();
            spawnSplashL(hitX, hitY);
            groupThreeHits++;
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsThree[1], true)) {
            bullets[3].setVisible(false);
            coconutsThree[1].setVisible(false);
            hitX = coconutsThree[1].getX();
            hitY = coconutsThree[1].getY();
            spawnSplashM(hitX, hitY);
            groupThreeHits++;
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsThree[2], true)) {
            bullets[3].setVisible(false);
            coconutsThree[2].setVisible(false);
            hitX = coconutsThree[2].getX();
            hitY = coconutsThree[2].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            groupThreeHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsThree[3], true)) {
            bullets[3].setVisible(false);
            coconutsThree[3].setVisible(false);
            hitX = coconutsThree[3].getX();
            hitY = coconutsThree[3].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            groupThreeHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsThree[4], true)) {
            bullets[3].setVisible(false);
            coconutsThree[4].setVisible(false);
            hitX = coconutsThree[4].getX();
            hitY = coconutsThree[4].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            groupThreeHits++;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }

        // Group Four [five targets]
        if (bullets[3].collidesWith(coconutsFour[0], true)) {
            bullets[3].setVisible(false);
            coconutsFour[0].setVisible(false);
            hitX = coconutsFour[0].getX();
            hitY = coconutsFour[0].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsFour[1], true)) {
            bullets[3].setVisible(false);
            coconutsFour[1].setVisible(false);
            hitX = coconutsFour[1].getX();
            hitY = coconutsFour[1].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsFour[2], true)) {
            bullets[3].setVisible(false);
            coconutsFour[2].setVisible(false);
            hitX = coconutsFour[2].getX();
            hitY = coconutsTwo[2].getY(); // coconutsTwo[2] sits at the same spot
            spawnSplashM(hitX, hitY);
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsFour[3], true)) {
            bullets[3].setVisible(false);
            coconutsFour[3].setVisible(false);
            hitX = coconutsFour[3].getX();
            hitY = coconutsFour[3].getY();
            spawnSplashL(hitX, hitY);
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }
        if (bullets[3].collidesWith(coconutsFour[4], true)) {
            bullets[3].setVisible(false);
            coconutsFour[4].setVisible(false);
            hitX = coconutsFour[4].getX();
            hitY = coconutsFour[4].getY();
            spawnSplashM(hitX, hitY);
            score += 5;
            if (gunMaster.isSoundEnabled()) {
                try {
                    hitSound.deallocate();
                    hitSound.stop();
                    hitSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
        }

        // When all 5 of one group are knocked, flag that group as done and schedule the follow-up task
        if (groupOneHits == coconutsOne.length) {
            timer.schedule(new BlinkTask(this), 700);
            groupOneHits = 0;
            groupOneDone = true;
        }
        // All groups have five sprites, so comparing against coconutsOne.length gives the same
        // limit of 5 for each group.
        if (groupTwoHits == coconutsOne.length) {
            timer.schedule(new BlinkTask(this), 700);
            groupTwoHits = 0;
            groupTwoDone = true;
        }
        if (groupThreeHits == coconutsOne.length) {
            timer.schedule(new BlinkTask(this), 700);
            groupThreeHits = 0;
            groupThreeDone = true;
        }

        // To win the level, reach 100 score
        if (score >= 100) {
            levelComplete = true;
            stopGame();
        }
    }

    // =======================
    // Rendering
    // =======================
    private void render(Graphics g) {
        // Background
        g.drawImage(skyImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Boats
        for (int i = 0; i < 2; i++) boats[i].paint(g);
        // Foreground
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Score UI (top-right)
        g.setColor(0xFF, 0x00, 0x00);
        // Right-anchored at x 235, so the number's last digit stays at the same spot as the score
        // grows; the leading spaces only widen the string leftwards.
        g.drawString("      " + score, 235, 2, Graphics.TOP | Graphics.RIGHT);

        // Progress bar
        g.setColor(barBackgroundColor); g.fillRect(45, 0, 150, 10);
        g.setColor(barFillColor);       g.fillRect(45, 0, progress, 10);

        // Back button
        for (int i = 0; i < 1; i++) backSprites[i].paint(g);

        // Coconuts (all groups)
        for (int i = 0; i < 5; i++) coconutsOne[i].paint(g);
        for (int i = 0; i < 5; i++) coconutsTwo[i].paint(g);
        for (int i = 0; i < 5; i++) coconutsThree[i].paint(g);
        for (int i = 0; i < 5; i++) coconutsFour[i].paint(g);

        // Bullet
        bullets[3].paint(g);

        // Splashes
        for (int i = 0; i < 3; i++) splashesL[i].paint(g);
        for (int i = 0; i < 3; i++) splashesM[i].paint(g);

        // Launchers (only one will be visible at a time)
        for (int i = 0; i < 39; i++) launchers[i].paint(g);

        // Endgame overlays
        if (gameOver) {
            g.setColor(255, 225, 225);
            g.drawImage(gameOverImage, 50, 70, Graphics.TOP | Graphics.LEFT);
            Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(boldFont);
        }
        if (levelComplete) {
            // The level-complete image uses the same (50, 70) placement as the game-over image.
            g.drawImage(levelCompleteImage, 50, 70, Graphics.TOP | Graphics.LEFT);
            Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setFont(boldFont);
            g.setColor(225, 0, 0);
            // HCENTER anchors the middle of the whole string at x 0, so the half of its leading
            // spaces lands left of the screen and the text itself is pushed rightwards into view.
            g.drawString("                                                             Press On Screen to continue..", 0, 300, Graphics.TOP | Graphics.HCENTER);
        }

        // Copies the off-screen buffer to the display in one step, so a partly drawn frame is not
        // shown.
        flushGraphics();
    }

    // =======================
    // Input
    // =======================

    // When the finger is lifted:
    //  - If there was a press, play gun sound and fire.
    //  - If tapped in the 'back' box near bottom-left, return to Main Menu.
    protected void pointerReleased(int px, int py) {
        // The release point is kept in fields; aiming reads pressX and pressY instead.
        pointerX = px;
        pointerY = py;

        // True after any press since the last end-screen tap, so in practice each release after
        // the first press tries to fire.
        if (pressCount >= 1) {
            // The gun sound plays on every such release, even when the next check finds a bullet
            // still in flight and no shot is fired.
            if (gunMaster.isSoundEnabled()) {
                try {
                    gunSound.deallocate();
                    gunSound.stop();
                    gunSound.start();
                } catch (MediaException e) { e.printStackTrace(); }
            }
            // Fire only when no bullet is in flight
            if (bulletOffsetX == 0 && bulletOffsetY == 0) {
                // Velocity comes from the press position; a press outside the aiming zone leaves
                // shotDx and shotDy at their previous values.
                computeShot(pressX, pressY);
                bullets[3].setVisible(true);
                // From the next updateGame tick the bullet is drawn from the origin and tested
                // against coconuts.
                bulletFlying = true;
            }
        }
        // Back zone → main menu
        if (px >= 0 && py >= 370 && px <= 40 && py <= 400) {
            // Stops the loop, timer and sounds before the controller changes screens.
            stopGame();
            gunMaster.showMainMenu();
        }
    }

    // On press:
    //  - Increment pressCount
    //  - Choose launcher based on tap x-position (buckets)
    //  - If level complete or game over, jump screens
    public void pointerPressed(int px, int py) {
        // Stored for computeShot, which runs only when the finger is lifted.
        pressX = px;
        pressY = py;

        // The launcher picture follows every press, including presses that end up leaving an end
        // screen.
        selectLauncher(pressX, pressY);
        pressCount++;

        // Both end states are set in updateGame; the press that follows them leaves this level, so
        // the first tap after winning moves on.
        if (levelComplete) {
            pressCount = 0;
            // A won level leads to level two; a lost level restarts level one through the
            // controller.
            gunMaster.showLevel2();
        }
        if (gameOver) {
            pressCount = 0;
            gunMaster.showLevel1();
        }
    }

    // Pick a launcher visual based on where the user tapped horizontally (only when y <= 300).
    // Also makes ONLY that launcher visible.
    public void selectLauncher(int x, int y) {
        // Taps lower than y 300 leave the launcher unchanged. Within the band, x from 40 to 199
        // picks a launcher and any other x changes nothing.
        if (y <= 300) {
            // Never true here, since y is at most 300
            if (x >= 0 && x <= 80 && y >= 365 && y < 400) {
                launchers[20].setVisible(true);

                // hide others
                selectedLauncher = 0;
                // Hides every launcher except the selected index, so exactly one stays visible
                // when the pick is made.
                for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                    if (selectedLauncher != launcherIndex) {
                        launchers[launcherIndex].setVisible(false);
                    }
                }
            }
            // Then each 4-pixel column picks its own launcher
            else if (x >= 40 && x < 44) {
                 launchers[1].setVisible(true);
                 launcherX = launchers[1].getX();
                 launcherY = launchers[1].getY();

                 selectedLauncher = 1;
                 for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                     if (selectedLauncher != launcherIndex) {
                         launchers[launcherIndex].setVisible(false);
                     }
                 }
                } else if (x >= 44 && x < 48) {
                    launchers[2].setVisible(true);
                    launcherX = launchers[2].getX();
                    launcherY = launchers[2].getY();

                    selectedLauncher = 2;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 48 && x < 52) {
                    launchers[3].setVisible(true);
                    launcherX = launchers[3].getX();
                    launcherY = launchers[3].getY();

                    selectedLauncher = 3;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 52 && x < 56) {
                    launchers[4].setVisible(true);
                    launcherX = launchers[4].getX();
                    launcherY = launchers[4].getY();

                    selectedLauncher = 4;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 56 && x < 60) {
                    launchers[5].setVisible(true);
                    launcherX = launchers[5].getX();
                    launcherY = launchers[5].getY();

                    selectedLauncher = 5;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 60 && x < 64) {
                    launchers[6].setVisible(true);
                    launcherX = launchers[6].getX();
                    launcherY = launchers[6].getY();

                    selectedLauncher = 6;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 64 && x < 68) {
                    launchers[7].setVisible(true);
                    launcherX = launchers[7].getX();
                    launcherY = launchers[7].getY();

                    selectedLauncher = 7;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 68 && x < 72) {
                    launchers[8].setVisible(true);
                    launcherX = launchers[8].getX();
                    launcherY = launchers[8].getY();

                    selectedLauncher = 8;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 72 && x < 76) {
                    launchers[9].setVisible(true);
                    launcherX = launchers[9].getX();
                    launcherY = launchers[9].getY();

                    selectedLauncher = 9;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 76 && x < 80) {
                    launchers[10].setVisible(true);
                    launcherX = launchers[10].getX();
                    launcherY = launchers[10].getY();

                    selectedLauncher = 10;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 80 && x < 84) {
                    launchers[11].setVisible(true);
                    launcherX = launchers[11].getX();
                    launcherY = launchers[11].getY();

                    selectedLauncher = 11;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 84 && x < 88) {
                    launchers[12].setVisible(true);
                    launcherX = launchers[12].getX();
                    launcherY = launchers[12].getY();

                    selectedLauncher = 12;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 88 && x < 92) {
                    launchers[13].setVisible(true);
                    launcherX = launchers[13].getX();
                    launcherY = launchers[13].getY();

                    selectedLauncher = 13;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                }
                // Starting a new if chain here does not change the result, since the ranges do not
                // overlap and at most one branch matches.
                if (x >= 92 && x < 96) {
                    launchers[14].setVisible(true);
                    launcherX = launchers[14].getX();
                    launcherY = launchers[14].getY();

                    selectedLauncher = 14;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 96 && x < 100) {
                    launchers[15].setVisible(true);
                    launcherX = launchers[15].getX();
                    launcherY = launchers[15].getY();

                    selectedLauncher = 15;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 100 && x < 104) {
                    launchers[16].setVisible(true);
                    launcherX = launchers[16].getX();
                    launcherY = launchers[16].getY();

                    selectedLauncher = 16;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 104 && x < 108) {
                    launchers[17].setVisible(true);
                    launcherX = launchers[17].getX();
                    launcherY = launchers[17].getY();

                    selectedLauncher = 17;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 108 && x < 112) {
                    launchers[18].setVisible(true);
                    launcherX = launchers[18].getX();
                    launcherY = launchers[18].getY();

                    selectedLauncher = 18;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 112 && x < 116) {
                    launchers[19].setVisible(true);
                    launcherX = launchers[19].getX();
                    launcherY = launchers[19].getY();

                    selectedLauncher = 19;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 116 && x < 120) {
                    launchers[20].setVisible(true);
                    launcherX = launchers[20].getX();
                    launcherY = launchers[20].getY();

                    selectedLauncher = 20;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 120 && x < 124) {
                    launchers[21].setVisible(true);
                    launcherX = launchers[21].getX();
                    launcherY = launchers[21].getY();

                    selectedLauncher = 21;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 124 && x < 128) {
                    launchers[22].setVisible(true);
                    launcherX = launchers[22].getX();
                    launcherY = launchers[22].getY();

                    selectedLauncher = 22;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 128 && x < 132) {
                    launchers[23].setVisible(true);
                    launcherX = launchers[23].getX();
                    launcherY = launchers[23].getY();

                    selectedLauncher = 23;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                }
                // Third chain in the same series; x 132 to 187 covers launchers 24 to 37.
                if (x >= 132 && x < 136) {
                    launchers[24].setVisible(true);
                    launcherX = launchers[24].getX();
                    launcherY = launchers[24].getY();

                    selectedLauncher = 24;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 136 && x < 140) {
                    launchers[25].setVisible(true);
                    launcherX = launchers[25].getX();
                    launcherY = launchers[25].getY();

                    selectedLauncher = 25;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 140 && x < 144) {
                    launchers[26].setVisible(true);
                    launcherX = launchers[26].getX();
                    launcherY = launchers[26].getY();

                    selectedLauncher = 26;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 144 && x < 148) {
                    launchers[27].setVisible(true);
                    launcherX = launchers[27].getX();
                    launcherY = launchers[27].getY();

                    selectedLauncher = 27;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 148 && x < 152) {
                    launchers[28].setVisible(true);
                    launcherX = launchers[28].getX();
                    launcherY = launchers[28].getY();

                    selectedLauncher = 28;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 152 && x < 156) {
                    launchers[29].setVisible(true);
                    launcherX = launchers[29].getX();
                    launcherY = launchers[29].getY();

                    selectedLauncher = 29;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 156 && x < 160) {
                    launchers[30].setVisible(true);
                    launcherX = launchers[30].getX();
                    launcherY = launchers[30].getY();

                    selectedLauncher = 30;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 160 && x < 164) {
                    launchers[31].setVisible(true);
                    launcherX = launchers[31].getX();
                    launcherY = launchers[31].getY();

                    selectedLauncher = 31;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 164 && x < 168) {
                    launchers[32].setVisible(true);
                    launcherX = launchers[32].getX();
                    launcherY = launchers[32].getY();

                    selectedLauncher = 32;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 168 && x < 172) {
                    launchers[33].setVisible(true);
                    launcherX = launchers[33].getX();
                    launcherY = launchers[33].getY();

                    selectedLauncher = 33;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 172 && x < 176) {
                    launchers[34].setVisible(true);
                    launcherX = launchers[34].getX();
                    launcherY = launchers[34].getY();

                    selectedLauncher = 34;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 176 && x < 180) {
                    launchers[35].setVisible(true);
                    launcherX = launchers[35].getX();
                    launcherY = launchers[35].getY();

                    selectedLauncher = 35;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 180 && x < 184) {
                    launchers[36].setVisible(true);
                    launcherX = launchers[36].getX();
                    launcherY = launchers[36].getY();

                    selectedLauncher = 36;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 184 && x < 188) {
                    launchers[37].setVisible(true);
                    launcherX = launchers[37].getX();
                    launcherY = launchers[37].getY();

                    selectedLauncher = 37;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                } else if (x >= 188 && x < 200) {
                    launchers[38].setVisible(true);
                    selectedLauncher = 38;
                    for (launcherIndex = 0; launcherIndex < 39; launcherIndex++) {
                        if (selectedLauncher != launcherIndex) {
                            launchers[launcherIndex].setVisible(false);
                        }
                    }
                }

                // selectedLauncher is reset after every call in the band, so it holds the pick
                // only while the hide loop runs.
                selectedLauncher = 0;
            }
    }

    // Convert a tap position into velocity components (dx, dy) from the muzzle at (130, 400)
    public void computeShot(int x, int y) {
        // Outside x 40 to 199, or for y at 300 and below on screen, nothing is assigned and the
        // last velocity is reused.
        if (x >= 40 && x < 200) {
            // The divisor is roughly how many frames the bullet takes to reach the pressed point.
            // Example: press at (90, 250) gives shotDx (130 - 90) / 5 = 8 and shotDy 150 / 5 = 30,
            // so five frames carry the offset to (40, 150), exactly the tap.
            if (y < 300 && y >= 200) {
                shotDx = (130 - x) / 5;
                shotDy = (400 - y) / 5;
            }
            // Higher taps use divisor 6, giving more frames per shot. Example: (130, 150) gives
            // shotDx 0 and shotDy 250 / 6 = 41.
            if (y < 200 && y >= 100) {
                shotDx = (130 - x) / 6;
                shotDy = (400 - y) / 6;
            }
            // The top band uses divisor 8. Example: (40, 50) gives shotDx 90 / 8 = 11 and shotDy
            // 350 / 8 = 43; integer division truncates toward zero, so the path can fall a few
            // pixels short of the tap.
            if (y < 100) {
                shotDx = (130 - x) / 8;
                shotDy = (400 - y) / 8;
            }
        }
    }

    // Spawn a splash from the first pool at (x,y) if one is not currently visible
    private void spawnSplashL(int x, int y) {
        // Takes the first free slot in order; if all three are animating, this hit shows no
        // splash.
        for (int i = 0; i < 3; i++) {
            if (!splashesL[i].isVisible()) {
                // Rewinds to frame 0, since a reused sprite keeps the frame on which it was
                // hidden.
                splashesL[i].setFrame(0);    // start animation
                splashesL[i].setPosition(x, y);
                splashesL[i].setVisible(true);
                break;
            }
        }
    }

    // Spawn a splash from the second pool
    private void spawnSplashM(int x, int y) {
        // Same first-free-slot search over the second pool.
        for (int i = 0; i < 3; i++) {
            if (!splashesM[i].isVisible()) {
                splashesM[i].setFrame(0);
                splashesM[i].setPosition(x, y);
                splashesM[i].setVisible(true);
                break;
            }
        }
    }

    // Lifecycle: when showing, start background music if enabled; start game loop
    protected void showNotify() {
        // Console trace only.
        System.out.println("Game_level1.showNotify()");
        try {
            // A new player is built on every showing because hideNotify closes the previous one; a
            // failure is ignored and leaves the old or null reference.
            bgMusic = Manager.createPlayer(getClass().getResourceAsStream("/background sound.mp3"), "audio/mpeg");
            bgMusic.prefetch();
        } catch (IOException e) { /* ignore */ } catch (MediaException e) { /* ignore */ }

        // Music is prepared either way but started only when sound is enabled.
        if (gunMaster.isSoundEnabled())
            try {
                // A loop count of -1 tells the MMAPI player to repeat until stopped.
                bgMusic.setLoopCount(-1); // loop indefinitely
                bgMusic.start();
            } catch (MediaException ignored) {}

        // Cleared before the thread starts, so the new loop passes its first check; the old loop
        // exits because gameThread no longer matches it.
        stopped = false;
        gameThread = new Thread(this);
        gameThread.start();
        // Passes true only while no timer exists, so one Timer is kept across showings.
        createTimer(timer == null);
    }

    // When hidden, stop the loop and the music
    protected void hideNotify() {
        System.out.println("Game_level1.hideNotify()");
        // Ends the loop after its current frame; showNotify starts a fresh thread when the canvas
        // returns.
        stopped = true;
        // Stops and closes the music; a later showNotify builds a new player.
        try { bgMusic.stop(); } catch (MediaException e) { e.printStackTrace(); }
        bgMusic.close();
    }

    // =======================
    // Accessors for group flags
    // =======================

    // Getters/setters for group completion flags
    static boolean getGroupOneDone(GameLevel level) { return level.groupOneDone; }
    static void setGroupOneDone(GameLevel level, boolean done) { level.groupOneDone = done; }
    static boolean getGroupTwoDone(GameLevel level) { return level.groupTwoDone; }
    static void setGroupTwoDone(GameLevel level, boolean done) { level.groupTwoDone = done; }
    static boolean getGroupThreeDone(GameLevel level) { return level.groupThreeDone; }
    static void setGroupThreeDone(GameLevel level, boolean done) { level.groupThreeDone = done; }
    /**
     * These return the live arrays rather than copies, so setVisible on an element changes what
     * render paints and which sprites can be hit.
     */
    static Sprite[] getCoconutsThree(GameLevel level) { return level.coconutsThree; }
    static Sprite[] getCoconutsTwo(GameLevel level) { return level.coconutsTwo; }
}
