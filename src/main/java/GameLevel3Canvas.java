/*
 * Runs one timed level of a touch-driven balloon shooter on a full-screen MIDP GameCanvas. A
 * background thread started in showNotify repeats scrollBackground, update and render about every
 * 33 ms until the paused flag is set. update moves the balloons and boats, advances the pop-up
 * animations and the single bullet, tests bullet and balloon collisions, and decides when the
 * level ends; render draws everything to the off-screen buffer and flushes it. The touch handlers
 * run on the UI thread and share plain fields with the game thread: pointerPressed stores an aim
 * point and picks a launcher pose, and pointerReleased turns that point into a bullet velocity. A
 * score of 100 ends the level with a win and a progress count of 150 ends it with a loss, both
 * through stopGame, and later touches route back through GunMaster.
 */
import java.io.IOException;
import java.util.Random;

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
 * Extends GameCanvas so all drawing goes to its off-screen buffer and appears only on
 * flushGraphics, and implements Runnable so the same object is the body of gameThread. All game
 * state lives in instance fields that both the game thread and the pointer callbacks read and
 * write.
 */
public class GameLevel3Canvas extends GameCanvas implements Runnable {

    //Variables
    private GunMaster gunMaster;
    /**
     * Kept so resume can make this canvas the current screen again.
     */
    private Display display;

    //Graphics
    Graphics g;

    //Sprites
    private Sprite[] boats = new Sprite[2];
    /**
     * Packed RGB ints passed to Graphics.setColor in render: this one fills the fixed
     * 150-pixel-wide bar background, and the next one draws the filled part, whose width is
     * progress.
     */
    public  int barBackColor = 0xfff000;
    public  int barFillColor = 0x8dc000;
    /**
     * One image per launcher pose, all placed at (120, 340). selectLauncher shows one chosen index
     * and hides the rest, and render paints all 39, so only the visible one appears.
     */
    private Sprite [] launcherSprites = new Sprite[39];
    /**
     * Six slots, but only indexes 0 to 3 are created, moved, hit-tested and painted.
     */
    private Sprite [] balloons = new Sprite[6];
    /**
     * frameCount grows by one per loop pass and frameTick is its remainder modulo framesPerTick.
     * progress rises only when that remainder is 0, so it rises once every 8 frames (at frames 8,
     * 16, 24 and so on).
     */
    int frameCount = 0;
    int frameTick;
    int framesPerTick=8;
    /**
     * Working balloon coordinates. update changes these first and then copies them into the
     * sprites, so the respawn values chosen in update take effect on the following frame.
     */
    int balloon0X = 100,balloon0Y = 300, balloon1X = 50, balloon1Y = 400,balloon2X = 180,balloon2Y = 500,balloon3X =150,balloon3Y=350;

    /**
     * Counts time in ticks of 8 frames and also serves as the filled bar width in pixels. At 150
     * the fill spans the whole 150-pixel background and update declares game over.
     */
    int progress=0;  // progres bar parts

    int barLeft=45;    // progres variable--x co-ordidnate

    /**
     * Each balloon colour has a pool of three pop animations, so up to three pops of one colour
     * can play at once. showPop1 to showPop4 take a hidden sprite from the pool, and update hides
     * it again after its last frame.
     */
    private Sprite [] popSprites1 = new Sprite[3];  // pop up sprites
    private Sprite [] popSprites2 = new Sprite[3];  // pop up sprites
    private Sprite [] popSprites3 = new Sprite[3];  // pop up sprites
    private Sprite [] popSprites4 = new Sprite[3];  // pop up sprites

    /**
     * run keeps looping only while this field still refers to the thread running it, so assigning
     * a new thread here leaves only that newest loop tied to the field.
     */
    Thread gameThread;  // Thread

    //Integers
    int hitX,hitY;
    int launcherX;
    int launcherY;
    //Booleans
    private boolean levelComplete = false;
    private boolean paused;
    /**
     * Milliseconds slept after each frame. A value of 33 gives at most about 30 frames per second,
     * and fewer when update and render take time.
     */
    private long frameDelay; //Frame Duration
    private Image backgroundImage;
    private Image gunOverlayImage;
    private Image skyImage;
    private Image congratulationImage;
    private Image gameOverImage;
    // INGAME ITEMS
    private Sprite [] bullets = new Sprite[4];
    private int [] bulletSpeeds = new int[4];
    /**
     * Per-frame step of the bullet, set by aimAt. Positive values move the bullet left and up,
     * because update subtracts the accumulated offsets from the shot origin.
     */
    int bulletVelX, bulletVelY;  // for bullet
    // for first lancher or shoter
    int shotOriginX = 130,shotOriginY = 400,bulletOffsetX = 0,bulletOffsetY = 0;
    /**
     * bulletFlying is true from firing until the bullet leaves the play area. A hit hides the
     * bullet but leaves this flag set, so the hidden bullet keeps travelling and no new shot
     * starts until it exits.
     */
    boolean bulletFlying = false,spareFlag=false;
    int pointerX,pointerY;
    private boolean gameOver;
    /**
     * Incremented once per balloon hit, alongside score. Only score decides the end of the level.
     */
    private int hitCount = 0;
    private Player backgroundMusic;
    private Player balloonSound;
    private Player gunSound;
    /**
     * Each hit adds 5 and update completes the level at 100, so the player needs 20 hits before
     * progress reaches 150.
     */
    private int score = 0;
    boolean active = true;

    // Scroling backgorund
    int xPos=0,yPos=0, threshold = 180;

    //RNG
    Random random;

    /**
     * Single sprite drawn at (-5, 370). pointerReleased treats releases in x 0..40, y 370..400 as
     * a return to the main menu, which covers the same screen area.
     */
    private Sprite[] backSprites = new Sprite[1];

    int maxShots = 6;
    int shotCount = 0;

    // images and co-ors
    int pressX, pressY,pressCount=0;

    /**
     * Shared loop counter for the hide-all loops in selectLauncher. Because it is a field, it
     * keeps its last value (39) between calls.
     */
    private int loopIndex;
    /**
     * Index of the pose picked by the current selectLauncher branch, used only inside that call:
     * the hide loop skips it, and the method sets it back to 0 before returning.
     */
    private int selectedLauncher;

    /**
     * Loads every image and the two effect sounds up front, so the frame loop does no resource
     * loading. Sprites are created in their starting places, and most stay hidden until play
     * reveals them.
     */
    protected GameLevel3Canvas(Display display, GunMaster gunMaster){
        // Passing true suppresses normal key event delivery for game keys, so this level is driven
        // only by the pointer callbacks.
        super(true);
        this.gunMaster = gunMaster;
        this.display = display;
        // Full-screen mode lets the fixed coordinates used throughout, such as the bullet bounds
        // and the back-button area, refer to the whole display.
        setFullScreenMode(true);
        frameDelay =33;
// LOAD IMAGES
        try {
           // All images share one try block. If a file is missing, loading stops at that point:
           // every image or sprite after it stays null and only a message is printed.
           backgroundImage = Image.createImage("/bg.jpg");
           skyImage = Image.createImage("/sky.png");

           // Creating Balloons sprites.
           balloons[0] = new Sprite(Image.createImage("/balonIn1.png"));
           // Starting heights are well below the respawn threshold of -30. For example, balloon 0
           // rises from 300 at 2 pixels per frame and needs 166 frames to pass -30.
           balloons[0].setPosition(balloon0X, balloon0Y);

           balloons[1] = new Sprite(Image.createImage("/balonIn2.png"));
           balloons[1].setPosition(balloon1X, balloon1Y);

           balloons[2] = new Sprite(Image.createImage("/balonIn4.png"));
           balloons[2].setPosition(balloon2X, balloon2Y);

           balloons[3] = new Sprite(Image.createImage("/balonIn3.png"));
           balloons[3].setPosition(balloon3X, balloon3Y);

           // Back button graphic. Its placement matches the release area tested in
           // pointerReleased.
           backSprites[0] = new Sprite(Image.createImage("/back.png"));
           backSprites[0].setPosition(-5, 370);

           // Boat 0 starts at the right edge and moves left; boat 1 starts off the left edge and
           // moves right. update wraps each boat back to these same points.
           boats[0] = new Sprite(Image.createImage("/Boat2.png"));
           boats[0].setPosition(280,160);
           boats[1] = new Sprite(Image.createImage("/Boat.png"));
           boats[1].setPosition(-50,170);


           gunOverlayImage= Image.createImage("/Gun_master_bg3.png");
           gameOverImage = Image.createImage("/game_over.png");
           congratulationImage = Image.createImage("/Congratulation.png");

           // Only slot 3 of bullets is created. It starts hidden and is revealed by
           // pointerReleased when a shot is fired.
           bullets[3] = new Sprite(Image.createImage("/bullet-ball.png"));
           bulletSpeeds[3] = -8;
           bullets[3].setVisible(false);

           for(int i =0; i<3; i++){
                       // The strip is cut into 40x41 frames. update steps a visible sprite from
                       // frame 0 to 1 to 2 and hides it on the pass after frame 2, so each pop is
                       // drawn for three frames.
                       popSprites1[i] = new Sprite(Image.createImage("/baloon1_sprite.png"),40,41);
                       popSprites1[i].setVisible(false);

            }

           for(int i =0; i<3; i++){
                       popSprites2[i] = new Sprite(Image.createImage("/baloon2_sprite.png"),40,41);
                       popSprites2[i].setVisible(false);
                   }
           for(int i =0; i<3; i++){
                       popSprites3[i] = new Sprite(Image.createImage("/baloon3_sprite.png"),40,41);
                       popSprites3[i].setVisible(false);
                   }
           for(int i =0; i<3; i++){
                       popSprites4[i] = new Sprite(Image.createImage("/baloon4_sprite.png"),40,41);
                       popSprites4[i].setVisible(false);
                   }

           // All 39 poses share one screen position, so switching the visible index changes the
           // launcher's pose in place.
           launcherSprites[0] = new Sprite(Image.createImage("/launcher_1.png"));
           launcherSprites[0].setPosition(120,340);
           launcherSprites[0].setVisible(false);
           launcherSprites[1] = new Sprite(Image.createImage("/launcher_2.png"));
           launcherSprites[1].setPosition(120,340);
           launcherSprites[1].setVisible(false);
           launcherSprites[2] = new Sprite(Image.createImage("/launcher_3.png"));
           launcherSprites[2].setPosition(120,340);
           launcherSprites[2].setVisible(false);
           launcherSprites[3] = new Sprite(Image.createImage("/launcher_4.png"));
           launcherSprites[3].setPosition(120,340);
           launcherSprites[3].setVisible(false);
           launcherSprites[4] = new Sprite(Image.createImage("/launcher_5.png"));
           launcherSprites[4].setPosition(120,340);
           launcherSprites[4].setVisible(false);
           launcherSprites[5] = new Sprite(Image.createImage("/launcher_6.png"));
           launcherSprites[5].setPosition(120,340);
           launcherSprites[5].setVisible(false);

           launcherSprites[6] = new Sprite(Image.createImage("/launcher_7.png"));
           launcherSprites[6].setPosition(120,340);
           launcherSprites[6].setVisible(false);
           launcherSprites[7] = new Sprite(Image.createImage("/launcher_8.png"));
           launcherSprites[7].setPosition(120,340);
           launcherSprites[7].setVisible(false);
           launcherSprites[8] = new Sprite(Image.createImage("/launcher_9.png"));
           launcherSprites[8].setPosition(120,340);
           launcherSprites[8].setVisible(false);
           // Unlike the other 38 poses, this one is not hidden here, so index 9 is the launcher on
           // screen until the first aiming press.
           launcherSprites[9] = new Sprite(Image.createImage("/launcher_10.png"));
           launcherSprites[9].setPosition(120,340);
           launcherSprites[10] = new Sprite(Image.createImage("/launcher_11.png"));
           launcherSprites[10].setPosition(120,340);
           launcherSprites[10].setVisible(false);
           launcherSprites[11] = new Sprite(Image.createImage("/launcher_12.png"));
           launcherSprites[11].setPosition(120,340);
           launcherSprites[11].setVisible(false);
           launcherSprites[12] = new Sprite(Image.createImage("/launcher_13.png"));
           launcherSprites[12].setPosition(120,340);
           launcherSprites[12].setVisible(false);
           launcherSprites[13] = new Sprite(Image.createImage("/launcher_14.png"));
           launcherSprites[13].setPosition(120,340);
           launcherSprites[13].setVisible(false);
           launcherSprites[14] = new Sprite(Image.createImage("/launcher_15.png"));
           launcherSprites[14].setPosition(120,340);
           launcherSprites[14].setVisible(false);
           launcherSprites[15] = new Sprite(Image.createImage("/launcher_16.png"));
           launcherSprites[15].setPosition(120,340);
           launcherSprites[15].setVisible(false);
           launcherSprites[16] = new Sprite(Image.createImage("/launcher_17.png"));
           launcherSprites[16].setPosition(120,340);
           launcherSprites[16].setVisible(false);
           launcherSprites[17] = new Sprite(Image.createImage("/launcher_18.png"));
           launcherSprites[17].setPosition(120,340);
           launcherSprites[17].setVisible(false);
           launcherSprites[18] = new Sprite(Image.createImage("/launcher_19.png"));
           launcherSprites[18].setPosition(120,340);
           launcherSprites[18].setVisible(false);
           launcherSprites[19] = new Sprite(Image.createImage("/launcher_20.png"));
           launcherSprites[19].setPosition(120,340);
           launcherSprites[19].setVisible(false);
           launcherSprites[20] = new Sprite(Image.createImage("/launcher_21.png"));
           launcherSprites[20].setPosition(120,340);
           launcherSprites[20].setVisible(false);
           launcherSprites[21] = new Sprite(Image.createImage("/launcher_22.png"));
           launcherSprites[21].setPosition(120,340);
           launcherSprites[21].setVisible(false);
           launcherSprites[22] = new Sprite(Image.createImage("/launcher_23.png"));
           launcherSprites[22].setPosition(120,340);
           launcherSprites[22].setVisible(false);
           launcherSprites[23] = new Sprite(Image.createImage("/launcher_24.png"));
           launcherSprites[23].setPosition(120,340);
           launcherSprites[23].setVisible(false);
           launcherSprites[24] = new Sprite(Image.createImage("/launcher_25.png"));
           launcherSprites[24].setPosition(120,340);
           launcherSprites[24].setVisible(false);
           launcherSprites[25] = new Sprite(Image.createImage("/launcher_26.png"));
           launcherSprites[25].setPosition(120,340);
           launcherSprites[25].setVisible(false);
           launcherSprites[26] = new Sprite(Image.createImage("/launcher_27.png"));
           launcherSprites[26].setPosition(120,340);
           launcherSprites[26].setVisible(false);
           launcherSprites[27] = new Sprite(Image.createImage("/launcher_28.png"));
           launcherSprites[27].setPosition(120,340);
           launcherSprites[27].setVisible(false);
           launcherSprites[28] = new Sprite(Image.createImage("/launcher_29.png"));
           launcherSprites[28].setPosition(120,340);
           launcherSprites[28].setVisible(false);
           launcherSprites[29] = new Sprite(Image.createImage("/launcher_30.png"));
           launcherSprites[29].setPosition(120,340);
           launcherSprites[29].setVisible(false);

           launcherSprites[30] = new Sprite(Image.createImage("/launcher_31.png"));
           launcherSprites[30].setPosition(120,340);
           launcherSprites[30].setVisible(false);
           launcherSprites[31] = new Sprite(Image.createImage("/launcher_32.png"));
           launcherSprites[31].setPosition(120,340);
           launcherSprites[31].setVisible(false);
           launcherSprites[32] = new Sprite(Image.createImage("/launcher_33.png"));
           launcherSprites[32].setPosition(120,340);
           launcherSprites[32].setVisible(false);
           launcherSprites[33] = new Sprite(Image.createImage("/launcher_34.png"));
           launcherSprites[33].setPosition(120,340);
           launcherSprites[33].setVisible(false);
           launcherSprites[34] = new Sprite(Image.createImage("/launcher_35.png"));
           launcherSprites[34].setPosition(120,340);
           launcherSprites[34].setVisible(false);
           launcherSprites[35] = new Sprite(Image.createImage("/launcher_36.png"));
           launcherSprites[35].setPosition(120,340);
           launcherSprites[35].setVisible(false);
           launcherSprites[36] = new Sprite(Image.createImage("/launcher_37.png"));
           launcherSprites[36].setPosition(120,340);
           launcherSprites[36].setVisible(false);
           launcherSprites[37] = new Sprite(Image.createImage("/launcher_38.png"));
           launcherSprites[37].setPosition(120,340);
           launcherSprites[37].setVisible(false);
           launcherSprites[38] = new Sprite(Image.createImage("/launcher_39.png"));
           launcherSprites[38].setPosition(120,340);
           launcherSprites[38].setVisible(false);


        } catch (IOException ioEx){
            // Only this message is printed; the constructor goes on to load audio with whatever
            // images were loaded.
            System.err.println("Failed loading images!");
        }

    //Audio Loading
    try{
        // The player is created and prefetched once here, so a hit can start it with little delay.
        // Any IOException or MediaException is ignored and leaves the field null.
        balloonSound = Manager.createPlayer(getClass().getResourceAsStream("/ballon mp3.mp3"), "audio/mpeg");
        balloonSound.prefetch();
    }catch (IOException ie) {

      } catch (MediaException me) {

      }
    try{
        // Same one-time setup for the firing sound played in pointerReleased.
        gunSound = Manager.createPlayer(getClass().getResourceAsStream("/gun sound.mp3"), "audio/mpeg");
        gunSound.prefetch();
    }catch (IOException ie) {

      } catch (MediaException me) {

      }
    // Caches the canvas's off-screen Graphics in the field; run fetches its own Graphics for
    // drawing.
    g =getGraphics();

  }
   /**
    * Called by the platform when the canvas becomes visible, including after resume. It builds a
    * new background music player each time, because hideNotify closes the previous one, and then
    * starts a new game thread.
    */
   protected void showNotify() {
       System.out.println("Game_level3.showNotify()");

      //Background sound
     try{
         backgroundMusic = Manager.createPlayer(getClass().getResourceAsStream("/background sound.mp3"), "audio/mpeg");
         backgroundMusic.prefetch();
     }catch (IOException ie) {

      } catch (MediaException me) {

      }
    // Music plays only when GunMaster reports sound as on. setLoopCount(-1) makes it repeat until
    // it is stopped.
    if (gunMaster.isSoundEnabled()) {
            try{
                backgroundMusic.setLoopCount(-1);
                backgroundMusic.start();
            }catch(MediaException e){}
        }
    // paused must be cleared before the thread starts, otherwise run would see true and return at
    // once.
    paused=false;
    gameThread = new Thread(this);
    gameThread.start();
    random = new Random();  //Random Objects
    }

   /**
    * Called when the canvas is hidden. Setting paused lets run finish its current pass and exit.
    * The music player is stopped and then closed, so showNotify has to create a new one next time.
    */
   protected void hideNotify() {
         System.out.println("Game_level3.hideNotify()");
         paused = true;
         try {
                    backgroundMusic.stop();
                } catch (MediaException e) {
                    e.printStackTrace();
         }
         backgroundMusic.close();
       }

    /**
     * Brings this canvas back to the display, which triggers showNotify and a fresh game thread.
     * It also clears the game-over flag so render stops drawing that image. Score, progress and
     * the other fields keep their values.
     */
    public void resume() {
        display.setCurrent(this);
        gameOver = false;
    }

    /**
     * Ends play. paused makes run exit after its current pass, the gun and balloon players are
     * closed, the music is stopped, and GunMaster is asked to clear its screens. It runs on the
     * game thread when update ends the level, and on the UI thread when a release lands in the
     * back area.
     */
    public void stopGame(){
         paused = true; //Stop the game gracefully

         gunSound.close();
         try {
                    backgroundMusic.stop();
                } catch (MediaException e) {
                    e.printStackTrace();
                }

         balloonSound.close();
         gunMaster.clearScreens();
    }

    /**
     * Body of gameThread. Each pass advances the timer, scrolls, updates, renders and sleeps.
     * update may call stopGame in the middle of a pass, but render still runs once afterwards, and
     * that last render is what draws the game-over or congratulation image before the loop exits.
     */
    public void run(){
        Graphics g=getGraphics();
        // Both checks are needed: paused stops the loop when the canvas is hidden or the level
        // ends, and the identity test makes any thread that is no longer gameThread leave.
        while(!paused && gameThread == Thread.currentThread()){
             frameCount++;
             // Example: at frameCount 16 the remainder is 0 and progress goes up by one; at frames
             // 17 to 23 it does not change.
             frameTick = frameCount % framesPerTick;
         if (frameTick == 0) {
            progress++;
         }
         // The order matters. render must follow update so that the frame drawn shows the
         // positions and end-of-level flags set in this same pass.
         scrollBackground();
         update();
         render(g);
        try{
            // An InterruptedException only cuts the sleep short; the loop then re-tests its
            // condition and continues.
            Thread.sleep(frameDelay);
          }catch (InterruptedException e) {}

          }
    }

    //----Update Game --------//
    private void update(){
        // Balloons 0, 1 and 3 rise 2 pixels per frame and balloon 2 rises 4. A decreasing y moves
        // them up the screen.
        balloon0Y= balloon0Y-2;
        balloon1Y= balloon1Y-2;
        balloon2Y= balloon2Y-4;
        balloon3Y= balloon3Y-2;
        balloons[0].setPosition(balloon0X, balloon0Y);

        balloons[1].setPosition(balloon1X, balloon1Y);
        balloons[2].setPosition(balloon2X, balloon2Y);
        balloons[3].setPosition(balloon3X, balloon3Y);

        // The respawn check uses the sprite position just set. A balloon more than 30 pixels above
        // the top is made visible again, which undoes an earlier hit, and is given a new random
        // start below the screen that applies on the next frame.
        if(balloons[0].getY() < (-30)){
            balloons[0].setVisible(true);
            // nextInt(n) returns 0..n-1, so balloon 0 restarts with x in 70..219 and y in
            // 300..349. The other balloons use their own ranges below.
            balloon0X = random.nextInt(150)+70;
            balloon0Y = random.nextInt(50) +300;
       }

        if(balloons[1].getY() < (-30)){
            balloons[1].setVisible(true);
            balloon1X = random.nextInt(100)+50;
            balloon1Y = random.nextInt(100) + 300;
       }
         if(balloons[2].getY() < (-30)){
            balloons[2].setVisible(true);
            balloon2X = random.nextInt(30)+150;
            balloon2Y = random.nextInt(100) + 500;
       }
         if(balloons[3].getY() < (-30)){
            balloons[3].setVisible(true);
            balloon3X = random.nextInt(30)+180;
            // Balloon 3 restarts anywhere from y 350 to 849. From 849 at 2 pixels per frame it
            // needs 440 frames to come back into view.
            balloon3Y = random.nextInt(500) + 350;
       }
         // Time limit: progress reaches 150 after 1200 frames, which is at least about 40 seconds
         // with a 33 ms sleep. gameOver makes render draw the game-over image, and stopGame ends
         // the loop.
         if(progress >=150){
            gameOver =true;
            stopGame();
         }

       // The boats drift each frame, boat 0 left by 3 and boat 1 right by 5, and are wrapped to
       // their start points once they are off screen.
       boats[0].move(-3, 0);
       boats[1].move(5, 0);

       // Starting from -50 at 5 pixels per frame, boat 1 first exceeds 300 after 71 frames (at x
       // 305) and jumps back.
       if(boats[1].getX() > 300){
            boats[1].setPosition(-50, 170);
        }

       // Starting from 280 at 3 pixels per frame, boat 0 first drops below -50 after 111 frames
       // (at x -53).
       if(boats[0].getX() < -50){
            boats[0].setPosition(280, 160);
        }

    //------Hit Balloon animations 1
    for(int i =0; i<3; i++){
           // Advances each visible pop by one frame per game frame and hides it once frame 2 has
           // been shown, which frees the slot for the next showPop call.
           if(popSprites1[i].isVisible()){
               if(popSprites1[i].getFrame() <2){
                   popSprites1[i].nextFrame();
               }else{
                   popSprites1[i].setVisible(false);
               }
         }
      }
          //------Hit Balloon animations 2
       for(int i =0; i<3; i++){
           if(popSprites2[i].isVisible()){
               if(popSprites2[i].getFrame() <2){
                   popSprites2[i].nextFrame();
               }else{
                   popSprites2[i].setVisible(false);
               }
         }
      }
    //------Hit Balloon animations 3
       for(int i =0; i<3; i++){
           if(popSprites3[i].isVisible()){
               if(popSprites3[i].getFrame() <2){
                   popSprites3[i].nextFrame();
               }else{
                   popSprites3[i].setVisible(false);
               }
         }
      }

       //------Hit Balloon animations 4
       for(int i =0; i<3; i++){
           if(popSprites4[i].isVisible()){
               if(popSprites4[i].getFrame() <2){
                   popSprites4[i].nextFrame();
               }else{
                   popSprites4[i].setVisible(false);
               }
         }
      }

         //------Bullet animations
   if (bulletFlying) {
            // The sprite is placed before the offsets grow, so the first frame draws the bullet at
            // the origin (130, 400). Example: aiming at (70, 150) gives a step of (10, 41), so the
            // next positions are (120, 359), then (110, 318), and so on.
            bullets[3].setPosition(shotOriginX - bulletOffsetX, shotOriginY - bulletOffsetY);
            bulletOffsetX += bulletVelX;
            bulletOffsetY += bulletVelY;
            // Once the bullet is outside x -20..240 or y -20..400, it is parked at (110, 450),
            // hidden, and its offsets are zeroed, which lets pointerReleased fire again.
            if (bullets[3].getY() < (-20) || bullets[3].getX() < (-20) || bullets[3].getX() >240 || bullets[3].getY() >400) {
                bullets[3].setPosition(110, 450);
                bullets[3].setVisible(false);
                bulletFlying = false;
                bulletOffsetX = 0;
                bulletOffsetY = 0;
            }
        }


        // detect crunch between bullets and balloons
     // -----1st Balloon ------
      if (balloons[0].getY() <= (this.getHeight() / 2) && bullets[3].collidesWith(balloons[0], true)) {
                 // A hit counts only while the balloon is in the upper half of the screen, and it
                 // is tested with pixel-level collision. Hiding the bullet and the balloon
                 // prevents repeat hits, because Sprite.collidesWith detects nothing when either
                 // sprite is invisible. The pop is placed at the balloon's position and the score
                 // rises by 5.
                 bullets[3].setVisible(false);
                 balloons[0].setVisible(false);
                 hitX = balloons[0].getX();
                 hitY = balloons[0].getY();
                 showPop1(hitX,hitY);
                 hitCount++;
                 score+=5;
            //----Add sound----/
                  if (gunMaster.isSoundEnabled()) {
                        try {
                            // This sequence puts the player in a stopped state before start is
                            // called for this hit, and start re-acquires any resources that
                            // deallocate released. Errors are only printed.
                            balloonSound.deallocate();
                            balloonSound.stop();
                            balloonSound.start();
                        } catch (MediaException e) {
                            e.printStackTrace();
                        }
                    }
            }

     // -----2nd Balloon ------
      if (balloons[1].getY() <= (this.getHeight() / 2) && bullets[3].collidesWith(balloons[1], true)) {
                 // Same hit handling as balloon 0, using the second pop pool.
                 bullets[3].setVisible(false);
                 balloons[1].setVisible(false);
                 hitX = balloons[1].getX();
                 hitY = balloons[1].getY();
                 showPop2(hitX,hitY);
                 hitCount++;
                 score+=5;
              //----Add sound----/
                  if (gunMaster.isSoundEnabled()) {
                        try {
                            balloonSound.deallocate();
                            balloonSound.stop();
                            balloonSound.start();
                        } catch (MediaException e) {
                            e.printStackTrace();
                        }
                    }
            }

      // -----3rd Balloon ------
      if (balloons[2].getY() <= (this.getHeight() / 2) && bullets[3].collidesWith(balloons[2], true)) {
                 // Same hit handling, using the third pop pool. This balloon rises twice as fast,
                 // so it crosses the upper half in fewer frames.
                 bullets[3].setVisible(false);
                 balloons[2].setVisible(false);
                 hitX = balloons[2].getX();
                 hitY = balloons[2].getY();
                 showPop3(hitX,hitY);
                 hitCount++;
                 score+=5;
              //----Add sound----/
                  if (gunMaster.isSoundEnabled()) {
                        try {
                            balloonSound.deallocate();
                            balloonSound.stop();
                            balloonSound.start();
                        } catch (MediaException e) {
                            e.printStackTrace();
                        }
                    }
            }

      // -----4th Balloon ------
      if (balloons[3].getY() <= (this.getHeight() / 2) && bullets[3].collidesWith(balloons[3], true)) {
                 // Same hit handling, using the fourth pop pool.
                 bullets[3].setVisible(false);
                 balloons[3].setVisible(false);
                 hitX = balloons[3].getX();
                 hitY = balloons[3].getY();
                 showPop4(hitX,hitY);
                 hitCount++;
                 score+=5;
                           //----Add sound----/
                  if (gunMaster.isSoundEnabled()) {
                        try {
                            balloonSound.deallocate();
                            balloonSound.stop();
                            balloonSound.start();
                        } catch (MediaException e) {
                            e.printStackTrace();
                        }
                    }
            }

      // The win check runs after all four collision tests, so every hit made in the same frame is
      // counted first. At 100, render draws the congratulation image and stopGame ends the loop.
      if(score>= 100){
          levelComplete = true;
         stopGame();
      }

    }
    //Scrolling Backgound ---//
     public void scrollBackground(){
        // Moves the sky left 2 pixels per frame and wraps it at one screen width. With a width of
        // 240, one cycle takes 120 frames.
        xPos -=2;
        if (xPos == -getWidth()){
        xPos = 0;
        }
    }

    /**
     * Draws back to front into the off-screen buffer: background, sky, score, balloons, gun
     * overlay, timer bar, back button, bullet, pops, launcher, then any end-of-level image. None
     * of it is shown until flushGraphics.
     */
    private void render(Graphics g){
         //--- Draw Images
       g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Two copies of the sky, the second placed one screen width to the right. As xPos runs
        // from 0 down toward minus the width, the second copy fills the gap left by the first.
        g.drawImage(skyImage, xPos, yPos, Graphics.TOP | Graphics.LEFT);
        g.drawImage(skyImage, xPos + getWidth(), yPos, Graphics.TOP | Graphics.LEFT);

        g.setColor(255, 0, 0);
        // The score is anchored by its right edge at x 235 near the top; the leading spaces only
        // pad the text on its left.
        g.drawString("      "+score, 235, 2, Graphics.RIGHT | Graphics.TOP );

         for (int i = 0; i <4; ++i) {
                        // The balloons are drawn before the gun overlay image, so the overlay is
                        // painted on top of them.
                        balloons[i].paint(g);
                    }

        g.drawImage(gunOverlayImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(barBackColor);
        // The bar background is a fixed 150x10 rectangle at x 45. The fill drawn over it uses
        // progress as its width, so it grows by 1 pixel every 8 frames.
        g.fillRect(45,0,150,10);
        g.setColor(barFillColor);
        g.fillRect(45,0,progress,10);

        for(int i =0; i<1; i++){
              backSprites[i].paint(g);
          }


        //********** Sprites Paint ******************************************************
        //---Ingame items-------*************************************
         bullets[3].paint(g);

         // Every pool sprite is painted each frame. Hidden ones draw nothing, because Sprite.paint
         // skips invisible sprites.
         for(int i =0; i<3; i++){
              popSprites1[i].paint(g);

         }

         for(int i =0; i<3; i++){
              popSprites2[i].paint(g);

         }

         for(int i =0; i<3; i++){
              popSprites3[i].paint(g);

         }

         for(int i =0; i<3; i++){
              popSprites4[i].paint(g);

         }


         // All 39 poses are painted; visibility makes only the selected pose appear.
         for(int i =0; i<39; i++){
              launcherSprites[i].paint(g);

         }


       // The game-over image is drawn while the flag is set. The colour and font set here are not
       // used by anything drawn later in this call.
       if(gameOver){
           g.setColor(255, 225, 225);
           g.drawImage(gameOverImage, 50, 70, Graphics.TOP | Graphics.LEFT);
           g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
          }

         // On a win, the congratulation image and a prompt are drawn. The prompt is centred
         // horizontally on x 0 and begins with a run of spaces.
         if(levelComplete){
           g.drawImage(congratulationImage, 30, 70, Graphics.TOP | Graphics.LEFT);
           g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
           g.setColor(225, 0, 0);
           g.drawString("                                                             Press On Screen to continue..", 0, 300, Graphics.TOP | Graphics.HCENTER);
        }

        // Copies the buffer to the display; until this call, none of this frame's drawing is
        // shown.
        flushGraphics();

    }


/* ------------------POINTER EVENTS-------------------------*/

    protected void pointerReleased(int x, int y) {
        // The release point is only recorded. A shot is aimed at the stored press point, not at
        // the point of release.
        pointerX = x;
        pointerY = y;
        // pressCount is reset only when the level ends, in pointerPressed. So after the first
        // aiming press, every later release counts as a shot attempt, wherever it happens.
        if(pressCount>=1){
            //------ play bullet fire sound-----------------------/
                  if (gunMaster.isSoundEnabled()) {
                        // The gun sound plays on each such release, even when a bullet is still
                        // flying and no new shot starts.
                        try {
                            gunSound.deallocate();
                            gunSound.stop();
                            gunSound.start();
                        } catch (MediaException e) {
                            e.printStackTrace();
                        }
                    }
            // Zero offsets mean the previous bullet has left the area. Only then is a velocity
            // computed and the bullet shown; update starts moving it on the next frame.
            if(bulletOffsetX ==0 && bulletOffsetY==0){
               aimAt(pressX, pressY);
               bullets[3].setVisible(true);
               bulletFlying = true;
            }
        }

         // A release inside the back-button area (x 0..40, y 370..400) ends the level and returns
         // to the main menu. This test runs after the firing code, so a release here can fire a
         // shot first.
         if(x >= 0 && y>= 370 && x <= 40  && y<=400){
            stopGame();
            gunMaster.showMainMenu();
          }
    }

    /**
     * Runs on each touch. Touches in the aiming band store the point, update the launcher pose and
     * count as an aiming press. Once the level has ended, any press leaves it: a win goes to the
     * main menu, a loss restarts level 3 through GunMaster, and pressCount is cleared.
     */
    public void pointerPressed(int x, int y) {

        // The bounds are strict: x must be 21 to 219 and y below 180. This means aimAt later sees
        // y under 180 and uses one of its two upper bands.
        if(x>20 && x<220 && y<180){
            pressX = x;
            pressY = y;
            selectLauncher(pressX, pressY);
            pressCount++;

        }
     if(levelComplete){
             pressCount = 0;
         gunMaster.showMainMenu();
        }
        if(gameOver ){
              pressCount = 0;
          gunMaster.showLevel3();

        }
    }

    //-------------------AIM THE LAUNCHERS--------------//
    //---------Show the launcher frame matching the touched x----//
        public void selectLauncher(int x, int y){
              // The whole mapping runs only for y up to 300. Every call in this class meets that,
              // because pointerPressed passes y under 180.
              if(y<=300){
                 if(x>=0 && x<=80 && y>=365 && y<400){
                     launcherSprites[20].setVisible(true);
                     selectedLauncher = 0;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=40 && x<44){
                     // Each branch from here on covers a 4-pixel column: x from 40+4(k-1) up to,
                     // but not including, 40+4k selects pose k. For example, x = 70 falls in
                     // 68..71 and picks pose 8. The chosen pose is shown, its position is stored
                     // in launcherX and launcherY, and every other pose is hidden.
                     launcherSprites[1].setVisible(true);
                     launcherX = launcherSprites[1].getX();
                     launcherY = launcherSprites[1].getY();
                     selectedLauncher = 1;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=44 && x<48){
                     launcherSprites[2].setVisible(true);
                     launcherX = launcherSprites[2].getX();
                     launcherY = launcherSprites[2].getY();
                     selectedLauncher = 2;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=48 && x<52){
                     launcherSprites[3].setVisible(true);
                     launcherX = launcherSprites[3].getX();
                     launcherY = launcherSprites[3].getY();
                     selectedLauncher = 3;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=52 && x<56){
                     launcherSprites[4].setVisible(true);
                     launcherX = launcherSprites[4].getX();
                     launcherY = launcherSprites[4].getY();
                     selectedLauncher = 4;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=56 && x<60){
                     launcherSprites[5].setVisible(true);
                     launcherX = launcherSprites[5].getX();
                     launcherY = launcherSprites[5].getY();
                     selectedLauncher = 5;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=60 && x<64){
                     launcherSprites[6].setVisible(true);
                     launcherX = launcherSprites[6].getX();
                     launcherY = launcherSprites[6].getY();
                     selectedLauncher = 6;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=64 && x<68){
                     launcherSprites[7].setVisible(true);
                     launcherX = launcherSprites[7].getX();
                     launcherY = launcherSprites[7].getY();
                     selectedLauncher = 7;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=68 && x<72){
                     launcherSprites[8].setVisible(true);
                     launcherX = launcherSprites[8].getX();
                     launcherY = launcherSprites[8].getY();
                     selectedLauncher = 8;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=72 && x<76){
                     launcherSprites[9].setVisible(true);
                     launcherX = launcherSprites[9].getX();
                     launcherY = launcherSprites[9].getY();
                     selectedLauncher = 9;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=76 && x<80){
                     launcherSprites[10].setVisible(true);
                     launcherX = launcherSprites[10].getX();
                     launcherY = launcherSprites[10].getY();
                     selectedLauncher = 10;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=80 && x<84){
                     launcherSprites[11].setVisible(true);
                     launcherX = launcherSprites[11].getX();
                     launcherY = launcherSprites[11].getY();
                     selectedLauncher = 11;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=84 && x<88){
                     launcherSprites[12].setVisible(true);
                     launcherX = launcherSprites[12].getX();
                     launcherY = launcherSprites[12].getY();
                     selectedLauncher = 12;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=88 && x<92){
                     launcherSprites[13].setVisible(true);
                     launcherX = launcherSprites[13].getX();
                     launcherY = launcherSprites[13].getY();
                     selectedLauncher = 13;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
                  }

           // The chain restarts with a separate if here, and again at x 132. The column ranges do
           // not overlap, so at most one branch runs per call.
           if(x>=92 && x<96){
                     launcherSprites[14].setVisible(true);
                     launcherX = launcherSprites[14].getX();
                     launcherY = launcherSprites[14].getY();
                     selectedLauncher = 14;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=96 && x<100){
                     launcherSprites[15].setVisible(true);
                     launcherX = launcherSprites[15].getX();
                     launcherY = launcherSprites[15].getY();
                     selectedLauncher = 15;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=100 && x<104){
                     launcherSprites[16].setVisible(true);
                     launcherX = launcherSprites[16].getX();
                     launcherY = launcherSprites[16].getY();
                     selectedLauncher = 16;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
          }else if(x>=104 && x<108){
                     launcherSprites[17].setVisible(true);
                     launcherX = launcherSprites[17].getX();
                     launcherY = launcherSprites[17].getY();
                     selectedLauncher = 17;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=108 && x<112){
                     launcherSprites[18].setVisible(true);
                     launcherX = launcherSprites[18].getX();
                     launcherY = launcherSprites[18].getY();
                     selectedLauncher = 18;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=112 && x<116){
                     launcherSprites[19].setVisible(true);
                     launcherX = launcherSprites[19].getX();
                     launcherY = launcherSprites[19].getY();
                     selectedLauncher = 19;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=116 && x<120){
                     launcherSprites[20].setVisible(true);
                     launcherX = launcherSprites[20].getX();
                     launcherY = launcherSprites[20].getY();
                     selectedLauncher = 20;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=120 && x<124){
                     launcherSprites[21].setVisible(true);
                     launcherX = launcherSprites[21].getX();
                     launcherY = launcherSprites[21].getY();
                     selectedLauncher = 21;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
           }else if(x>=124 && x<128){
                     launcherSprites[22].setVisible(true);
                     launcherX = launcherSprites[22].getX();
                     launcherY = launcherSprites[22].getY();
                     selectedLauncher = 22;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
         }else if(x>=128 && x<132){
                     launcherSprites[23].setVisible(true);
                     launcherX = launcherSprites[23].getX();
                     launcherY = launcherSprites[23].getY();
                     selectedLauncher = 23;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }

            if(x>=132 && x<136){
                     launcherSprites[24].setVisible(true);
                     launcherX = launcherSprites[24].getX();
                     launcherY = launcherSprites[24].getY();
                     selectedLauncher = 24;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
             }else if(x>=136 && x<140){
                     launcherSprites[25].setVisible(true);
                     launcherX = launcherSprites[25].getX();
                     launcherY = launcherSprites[25].getY();
                     selectedLauncher = 25;

                     for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=140 && x<144){
                     launcherSprites[26].setVisible(true);
                     launcherX = launcherSprites[26].getX();
                     launcherY = launcherSprites[26].getY();
                     selectedLauncher = 26;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
             }else if(x>=144 && x<148){
                     launcherSprites[27].setVisible(true);
                     launcherX = launcherSprites[27].getX();
                     launcherY = launcherSprites[27].getY();
                     selectedLauncher = 27;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=148 && x<152){
                     launcherSprites[28].setVisible(true);
                     launcherX = launcherSprites[28].getX();
                     launcherY = launcherSprites[28].getY();
                     selectedLauncher = 28;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=152 && x<156){
                     launcherSprites[29].setVisible(true);
                     launcherX = launcherSprites[29].getX();
                     launcherY = launcherSprites[29].getY();
                     selectedLauncher = 29;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=156 && x<160){
                     launcherSprites[30].setVisible(true);
                     launcherX = launcherSprites[30].getX();
                     launcherY = launcherSprites[30].getY();
                     selectedLauncher = 30;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=160 && x<164){
                     launcherSprites[31].setVisible(true);
                     launcherX = launcherSprites[31].getX();
                     launcherY = launcherSprites[31].getY();
                     selectedLauncher = 31;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=164 && x<168){
                     launcherSprites[32].setVisible(true);
                     launcherX = launcherSprites[32].getX();
                     launcherY = launcherSprites[32].getY();
                     selectedLauncher = 32;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=168 && x<172){
                     launcherSprites[33].setVisible(true);
                     launcherX = launcherSprites[33].getX();
                     launcherY = launcherSprites[33].getY();
                     selectedLauncher = 33;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=172 && x<176){
                     launcherSprites[34].setVisible(true);
                     launcherX = launcherSprites[34].getX();
                     launcherY = launcherSprites[34].getY();
                     selectedLauncher = 34;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=176 && x<180){
                     launcherSprites[35].setVisible(true);
                     launcherX = launcherSprites[35].getX();
                     launcherY = launcherSprites[35].getY();
                     selectedLauncher = 35;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=180 && x<184){
                     launcherSprites[36].setVisible(true);
                     launcherX = launcherSprites[36].getX();
                     launcherY = launcherSprites[36].getY();
                     selectedLauncher = 36;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=184 && x<188){
                     launcherSprites[37].setVisible(true);
                     launcherX = launcherSprites[37].getX();
                     launcherY = launcherSprites[37].getY();
                     selectedLauncher = 37;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }
            }else if(x>=188 && x<200){
                     // The last column is wider, x 188..199, and picks pose 38. For x below 40 or
                     // from 200 up, no branch matches and the pose shown before stays visible.
                     launcherSprites[38].setVisible(true);
                     selectedLauncher = 38;

                              for (loopIndex = 0; loopIndex < 39; loopIndex++) {
                           // Disable all launcher Sprites.
                           if ( selectedLauncher != loopIndex)
                           launcherSprites[loopIndex].setVisible(false);
                       }

            }

            // Cleared after every call. The visible sprite, not this field, is what keeps the
            // chosen pose on screen.
            selectedLauncher =0;
             }
        }



    //---------Aima at point----//
        public void aimAt(int x, int y){

            // Computes the bullet's per-frame step as the vector from the shot origin (130, 400)
            // to the target, divided by a divisor that depends on the target's height. The
            // division is integer division and truncates toward zero. Targets with x outside
            // 40..219, or with y of 300 or more, leave the previous velocity in place.
            if(x>=40 && x<220){
             if(y<300 && y>=200){
              // For y from 200 to 299 the divisor is 5. Example: a target at (130, 250) gives a
              // step of (0, 30).
              bulletVelX = (130-x)/5;
              bulletVelY = (400-y)/5;
          }
             if(y<200 && y>=100){
              // For y from 100 to 199 the divisor is 6. Example: a target at (70, 150) gives
              // (60/6, 250/6) = (10, 41).
              bulletVelX = (130-x)/6;
              bulletVelY = (400-y)/6;
          }
          if(y<100){
              // For y below 100 the divisor is 8. Example: a target at (200, 40) gives (-70/8,
              // 360/8) = (-8, 45); a negative x step moves the bullet right.
              bulletVelX = (130-x)/8;
              bulletVelY = (400-y)/8;
          }
       }
    }

/*----------POP UP ON HIT---------*/
        /*---- POP UP on HIT ------*/
    private void showPop1(int x, int y)
    {

        // Takes the first hidden sprite in the pool, rewinds it to frame 0 and shows it at the hit
        // point. If all three are already playing, the loop ends without showing a pop for this
        // hit.
        for (int i = 0; i < 3; ++i) {
              if (!popSprites1[i].isVisible()) {
                  popSprites1[i].setFrame(0);
                        popSprites1[i].setPosition(x, y);
                        popSprites1[i].setVisible(true);
                  break;
              }
          }
    }
       /*---- POP UP on HIT ------*/
    private void showPop2(int x, int y)
    {

        // Same pool logic as showPop1, for the second balloon's pop images.
        for (int i = 0; i < 3; ++i) {
              if (!popSprites2[i].isVisible()) {
                popSprites2[i].setFrame(0);
                         popSprites2[i].setPosition(x, y);
                        popSprites2[i].setVisible(true);
                  break;
              }
          }
    }
       /*---- POP UP on HIT ------*/
    private void showPop3(int x, int y)
    {

        // Same pool logic as showPop1, for the third balloon's pop images.
        for (int i = 0; i < 3; ++i) {
              if (!popSprites3[i].isVisible()) {
                popSprites3[i].setFrame(0);
                         popSprites3[i].setPosition(x, y);
                        popSprites3[i].setVisible(true);
                  break;
              }
          }
    }
       /*---- POP UP on HIT ------*/
    private void showPop4(int x, int y)
    {

        // Same pool logic as showPop1, for the fourth balloon's pop images.
        for (int i = 0; i < 3; ++i) {
              if (!popSprites4[i].isVisible()) {
                popSprites4[i].setFrame(0);
                popSprites4[i].setPosition(x, y);
                        popSprites4[i].setVisible(true);
                  break;
              }
          }
    }


}
