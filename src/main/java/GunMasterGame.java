/*
 * Runs one shooting level on a MIDP game canvas: a thread started from showNotify loops through
 * scrollSky, advanceDiskSchedule, updateGame and render about every 33 ms until the shared paused
 * flag is set. Touch input drives the shot: pointerPressed stores the press point and calls
 * chooseLauncher to show the launcher image matching its x, and pointerReleased calls aimShot to
 * turn that point into a per-tick velocity and marks the bullet in flight. updateGame moves the
 * bullet, tests it against four disks placed by advanceDiskSchedule, adds 5 points per hit and
 * plays a burst animation from one of three pools. A gauge that rises once every 8 ticks ends the
 * level at 150 as a loss, and a score of 100 ends it as a win; either way shutdown releases the
 * sound players, and the next press moves to another screen through the GunMaster midlet.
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
 * Extends GameCanvas with key events suppressed by super(true), so input arrives only through the
 * pointer callbacks. It implements Runnable so the same object is the body of the game-loop
 * thread.
 */
public class GunMasterGame extends GameCanvas implements Runnable {

	/**
	 * Owning midlet, used for the sound setting and for switching screens (main menu, level 2,
	 * level 3, clearing screens).
	 */
	private GunMaster gunMaster;
	/**
	 * Holds one sprite drawn at the lower-left corner, whose area matches the tap region that
	 * pointerReleased treats as the back control.
	 */
	private Sprite backSprites[];
	/**
	 * Only slot 3 is created and used; the other slots stay null.
	 */
	private Sprite bulletSprites[];
	private Sprite butterflySprites[];
	/**
	 * Slots 1 to 4 are filled, updated and painted; slot 0 is never created, so every loop over
	 * disks starts at 1.
	 */
	private Sprite diskSprites[];
	/**
	 * Thirty-nine aiming images, all placed at the same point; chooseLauncher keeps one visible at
	 * a time, so they act as frames of a single launcher.
	 */
	private Sprite launcherSprites[];

	private boolean burstTriggered;
	/**
	 * Set by hideNotify and shutdown; the run loop checks it before each tick and exits when it is
	 * true.
	 */
	private boolean paused;
	/**
	 * Current loop thread; run keeps looping only while this field refers to it, so a thread left
	 * from an earlier showNotify exits once a newer one replaces it.
	 */
	private Thread loopThread;
	/**
	 * Set when the gauge fills; render then draws the game-over image, and the next press switches
	 * to the level-2 screen.
	 */
	private boolean gameOver;
	/**
	 * Set at 100 points; render then shows the completion image, and the next press moves on to
	 * the level-3 screen.
	 */
	private boolean levelComplete;
	int startLives;
	/**
	 * Raised by 5 per disk hit, so reaching 100 takes 20 hits.
	 */
	private int score;
	/**
	 * Random x from 80 to 179, drawn every tick in updateGame and read by advanceDiskSchedule when
	 * it places a disk.
	 */
	int diskSpawnX;
	/**
	 * nextInt(1) always returns 0, so this is always 100.
	 */
	int diskSpawnY;
	private int bulletSpeeds[];
	/**
	 * Per-tick bullet step set by aimShot; positive values move the bullet left and up, because
	 * its position is the launch point minus the accumulated travel.
	 */
	int launchVelX;
	int launchVelY;
	int threshold;
	private Display display;

	/**
	 * Fixed pause after each frame, giving at most about 30 ticks per second.
	 */
	private long frameSleepMs;

	private Random random;
	private Image backgroundImage;
	Image skyImage;
	/**
	 * Horizontal sky offset, lowered by scrollSky and wrapped back to 0.
	 */
	int skyOffsetX;
	int skyOffsetY;
	Image levelCompleteImage;
	Image gameOverImage;

	static Font font = Font.getDefaultFont();
	int selectedX;
	int selectedY;

	/**
	 * Gauge colors: the background strip is 150 pixels wide and the fill is drawn gaugeFill pixels
	 * wide over it.
	 */
	public int barBackColor = 0xfff000;
	public int barFillColor = 0x8dc000;

	/**
	 * Three pools of three burst animations, one pool per disk kind, with disks 3 and 4 sharing
	 * pool C; a pool caps how many bursts of that kind can play at once.
	 */
	private Sprite burstSpritesA[];
	private Sprite burstSpritesB[];
	private Sprite burstSpritesC[];
	Graphics screenGraphics;

	/**
	 * Launch point matching the constants 134 and 400 in aimShot, so the computed step points from
	 * here toward the press.
	 */
	int launchOriginX;
	int launchOriginY;
	/**
	 * Distance the bullet has travelled from the launch point; both values zero means it is at
	 * rest and can be re-aimed.
	 */
	int bulletTravelX;
	int bulletTravelY;
	/**
	 * While true, updateGame advances the bullet each tick; cleared when the bullet leaves the
	 * play area.
	 */
	boolean bulletInFlight;
	int lastPointerX;
	int lastPointerY;
	/**
	 * Position of the last disk hit, where its burst is placed.
	 */
	int hitX;
	int hitY;
	int pendingShots;
	/**
	 * Last press point; pointerReleased aims with it rather than with the release point.
	 */
	int pressX;
	int pressY;
	/**
	 * Counts presses since the last screen change; a release fires only after at least one press.
	 */
	int pressCount;
	/**
	 * The gauge rises when frameSlot, which is tickCount % frameModulo, is 0, so once every 8
	 * ticks.
	 */
	int frameModulo;
	int frameSlot;
	int tickCount;
	/**
	 * Gauge value in pixels, from 0 to 150; at 150 the level is lost. At one step per 8 ticks that
	 * takes 1200 ticks, about 40 seconds at the 33 ms pause.
	 */
	int gaugeFill;
	int targetFps;
	/**
	 * Players for the hit, background and shot sounds; each stays null if creating it failed,
	 * because those errors are caught and ignored.
	 */
	private Player balloonSound;
	private Player ambientSound;
	private Player gunSound;
	/**
	 * Index that chooseLauncher is showing while it hides the others; reset to 0 when it returns.
	 */
	private int selectedLauncherIndex;
	private int launcherScanIndex;

	/**
	 * Starting points read by the constructor for disks 1 to 4, taken from entries 0 to 3.
	 */
	int[] diskStartXs;
	int[] diskStartYs;
	/**
	 * Tick counter for advanceDiskSchedule, cycling up to 200 and back to 0.
	 */
	int phaseTimer;

	/**
	 * Builds all sprites and sound players up front; the loop starts in showNotify, not here, so
	 * nothing moves until the canvas is shown.
	 */
	protected GunMasterGame(Display display, GunMaster midlet) {

		super(true);
		this.targetFps = 60;
		this.tickCount = 0;
		this.frameModulo = 8;
		this.gaugeFill = 0;
		this.threshold = 45;
		this.bulletSprites = new Sprite[4];
		this.bulletSpeeds = new int[4];
		this.launchOriginX = 134;
		this.launchOriginY = 400;
		this.bulletTravelX = 0;
		this.bulletTravelY = 0;
		this.bulletInFlight = false;
		this.levelComplete = false;
		this.score = 0;
		this.startLives = 6;
		this.pendingShots = 0;
		this.pressCount = 0;
		this.launcherSprites = new Sprite[39];
		this.diskStartXs = new int[] { 70, 150, 200, 100, 120, 170, 90 };
		this.diskStartYs = new int[] { 450, 450, 450, 450, 450, 450, 450 };
		this.phaseTimer = 0;
		this.diskSprites = new Sprite[5];
		this.butterflySprites = new Sprite[7];
		this.burstSpritesA = new Sprite[3];
		this.burstSpritesB = new Sprite[3];
		this.burstSpritesC = new Sprite[3];
		this.backSprites = new Sprite[1];
		this.display = display;
		this.gunMaster = midlet;
		this.setFullScreenMode(true);

		frameSleepMs = 33L;

		// All images load in one try block: if any resource fails, the loads after it are skipped,
		// the message is printed and those sprites stay null.
		try {

			this.backgroundImage = Image.createImage("/Gun_master_bg2.png");

			this.skyImage = Image.createImage("/sky.png");
			this.levelCompleteImage = Image.createImage("/level-co..png");
			this.gameOverImage = Image.createImage("/game_over.png");

			// The bullet starts hidden; aimShot makes it visible when a shot is aimed.
			bulletSprites[3] = new Sprite(Image.createImage("/bullet-ball.png"));
			bulletSpeeds[3] = -10;
			bulletSprites[3].setVisible(false);

			diskSprites[1] = new Sprite(Image.createImage("/Disk1.png"));
			diskSprites[1].setPosition(diskStartXs[0], diskStartYs[0]);

			diskSprites[2] = new Sprite(Image.createImage("/Disk2.png"));
			diskSprites[2].setPosition(diskStartXs[1], diskStartYs[1]);

			diskSprites[3] = new Sprite(Image.createImage("/Disk3.png"));
			diskSprites[3].setPosition(diskStartXs[2], diskStartYs[2]);

			// Disk 4 reuses the Disk1 image.
			diskSprites[4] = new Sprite(Image.createImage("/Disk1.png"));
			diskSprites[4].setPosition(diskStartXs[3], diskStartYs[3]);

			backSprites[0] = new Sprite(Image.createImage("/back.png"));
			backSprites[0].setPosition(-5, 370);

			// All seven butterflies start at one point and move at the same rate, so they travel
			// as one stacked group.
			for (int i = 0; i < 7; i++) {
				this.butterflySprites[i] = new Sprite(Image.createImage("/butterfly_sprite.png"), 34, 34);
				this.butterflySprites[i].setPosition(280, 200);
			}
			// Burst sprites use 60x60 frames of one image and stay hidden until a show-burst
			// method picks one.
			for (int i = 0; i < 3; i++) {
				this.burstSpritesA[i] = new Sprite(Image.createImage("/Disk_sprite.png"), 60, 60);
				this.burstSpritesA[i].setVisible(false);
			}

			for (int i = 0; i < 3; i++) {
				this.burstSpritesB[i] = new Sprite(Image.createImage("/Disk_sprite.png"), 60, 60);
				this.burstSpritesB[i].setVisible(false);
			}

			for (int i = 0; i < 3; i++) {
				this.burstSpritesC[i] = new Sprite(Image.createImage("/Disk_sprite.png"), 60, 60);
				this.burstSpritesC[i].setVisible(false);
			}

		} catch (IOException ex) {
			System.err.println("Failed loading images!");
		}

		// Sound setup failures are ignored; that effect stays silent and its player field stays
		// null.
		try {
			balloonSound = Manager.createPlayer(getClass().getResourceAsStream("/ballon mp3.mp3"), "audio/mpeg");
			balloonSound.prefetch();
		} catch (IOException ex) {
		} catch (MediaException ex) {
		}

		try {
			gunSound = Manager.createPlayer(getClass().getResourceAsStream("/gun sound.mp3"), "audio/mpeg");
			gunSound.prefetch();
		} catch (IOException ex) {
		} catch (MediaException ex) {
		}

		// Launchers are created before the loop runs, because render paints all 39 every frame.
		this.createLaunchers();

		// render receives the Graphics that run obtains, not this field.
		this.screenGraphics = this.getGraphics();
		this.random = new Random();

	}

	/**
	 * Called when the canvas becomes visible: creates a fresh background player, starts it looping
	 * if sound is on, and starts a new loop thread. A new player is made on each show because
	 * hideNotify closes the previous one.
	 */
	protected void showNotify() {
		try {
			ambientSound = Manager.createPlayer(getClass().getResourceAsStream("/background sound.mp3"),
					"audio/mpeg");
			ambientSound.prefetch();

		} catch (IOException ex) {
		} catch (MediaException ex) {
		}
		if (gunMaster.isSoundEnabled()) {
			try {
				// A loop count of -1 repeats until the player is stopped.
				ambientSound.setLoopCount(-1);
				ambientSound.start();
			} catch (MediaException me) {

			}
		}
		paused = false;
		// Replacing loopThread makes any earlier thread fail its identity check and exit.
		loopThread = new Thread(this);
		loopThread.start();
		this.random = new Random();

	}

	/**
	 * Stops the loop at its next check and releases the background player; showNotify builds a new
	 * one next time.
	 */
	protected void hideNotify() {
		paused = true;
		try {
			ambientSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		ambientSound.close();

	}

	/**
	 * Clears the loss flag and makes this canvas current again; becoming visible triggers
	 * showNotify, which restarts the loop. Score, gauge and levelComplete keep their values.
	 */
	public void resume() {
		gameOver = false;
		display.setCurrent(this);

	}

	/**
	 * Ends the loop at its next check, closes the gun and hit players, stops the background sound
	 * and asks the midlet to clear its screens. updateGame calls it mid-tick, so the same tick
	 * still renders and the final overlay is drawn.
	 */
	public void shutdown() {
		paused = true;
		gunSound.close();
		try {
			ambientSound.stop();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		balloonSound.close();
		gunMaster.clearScreens();
	}

	/**
	 * Moves the sky 2 pixels left per tick; render draws a second copy one screen width to the
	 * right so the strip looks continuous. On a 240-pixel wide screen the offset runs 0, -2 down
	 * to -240 and then wraps to 0, after 120 ticks.
	 */
	public void scrollSky() {
		skyOffsetX -= 2;
		if (skyOffsetX == -getWidth()) {
			skyOffsetX = 0;
		}
	}

	/**
	 * One tick per pass: gauge, sky, disk schedule, then game logic and drawing.
	 * advanceDiskSchedule runs before updateGame, so it places disks at the diskSpawnX drawn on
	 * the previous tick.
	 */
	public void run() {
		// Graphics of the off-screen buffer; flushGraphics in render copies it to the display.
		Graphics g = this.getGraphics();

		while (!paused && loopThread == Thread.currentThread()) {

			this.tickCount++;
			// Example: tickCount 16 gives slot 0, so the gauge rises on ticks 8, 16, 24 and so on.
			this.frameSlot = this.tickCount % this.frameModulo;

			if (this.frameSlot == 0) {
				this.gaugeFill++;
			}

			scrollSky();
			advanceDiskSchedule();
			updateGame();
			render(g);

			try {
				// The tick length is this pause plus the time spent updating and drawing.
				Thread.sleep(frameSleepMs);
			} catch (InterruptedException ie) {
				// Ignore
			}
		}
	}

	/**
	 * Advances everything that moves in one tick and applies the loss and win checks; called only
	 * from run.
	 */
	private void updateGame() {

		int i;
		for (i = 0; i < 7; i++) {
			// Butterflies animate and drift 3 pixels left per tick; once past x -50 each reappears
			// at (280, 220).
			butterflySprites[i].nextFrame();
			butterflySprites[i].move(-3, 0);

		}

		for (i = 0; i < 7; i++) {
			if (butterflySprites[i].getX() < -50) {

				butterflySprites[i].setPosition(280, 200 + 20);
			}
		}

		// Gauge full: mark the loss and release resources; the loop ends after this tick's render.
		if (gaugeFill >= 150) {
			gameOver = true;

			shutdown();

		}

		// Each visible burst advances one frame per tick and hides once it has shown frame 3, so a
		// burst is drawn on four ticks before its slot returns to the pool.
		for (i = 0; i < 3; i++) {
			if (burstSpritesA[i].isVisible()) {
				if (burstSpritesA[i].getFrame() < 3) {
					burstSpritesA[i].nextFrame();
				} else {
					burstSpritesA[i].setVisible(false);
				}

			}
		}

		for (i = 0; i < 3; i++) {
			if (burstSpritesB[i].isVisible()) {
				if (burstSpritesB[i].getFrame() < 3) {
					burstSpritesB[i].nextFrame();
				} else {
					burstSpritesB[i].setVisible(false);
				}

			}
		}

		for (i = 0; i < 3; i++) {
			if (burstSpritesC[i].isVisible()) {
				if (burstSpritesC[i].getFrame() < 3) {
					burstSpritesC[i].nextFrame();
				} else {
					burstSpritesC[i].setVisible(false);
				}

			}
		}

		if (bulletInFlight) {

			// The position is set before the travel grows, so the first frame of a shot is drawn
			// at the launch point. Example: step (10, 30) puts the bullet at (134, 400), then
			// (124, 370), then (114, 340).
			bulletSprites[3].setPosition(launchOriginX - bulletTravelX, launchOriginY - bulletTravelY);
			bulletTravelX += launchVelX;
			bulletTravelY += launchVelY;
			// Leaving the box x -20 to 240, y -20 to 400 ends the shot: the bullet is parked
			// hidden and its travel cleared, which lets the next release re-aim.
			if (bulletSprites[3].getY() < -20 || bulletSprites[3].getX() < -20 || bulletSprites[3].getX() > 240
					|| bulletSprites[3].getY() > 400) {

				bulletSprites[3].setPosition(120, 360);
				bulletSprites[3].setVisible(false);
				bulletInFlight = false;
				bulletTravelX = 0;
				bulletTravelY = 0;
			}

		}

		// New spawn x from 80 to 179 each tick, used on the next tick by advanceDiskSchedule.
		diskSpawnX = random.nextInt(100) + 80;
		diskSpawnY = random.nextInt(1) + 100;

		// Pixel-level test; a MIDP Sprite reports no collision when either sprite is hidden, so
		// hiding both here keeps this hit from counting again on later ticks.
		if (bulletSprites[3].collidesWith(diskSprites[1], true)) {

			bulletSprites[3].setVisible(false);
			diskSprites[1].setVisible(false);
			hitX = diskSprites[1].getX();
			hitY = diskSprites[1].getY();

			// Sprite positions refer to the top-left corner by default, so the burst starts at the
			// disk's top-left corner.
			showBurstA(hitX, hitY);
			if (gunMaster.isSoundEnabled()) {
				try {
					// Each hit restarts the shared hit player; a MediaException is ignored so the
					// hit still scores.
					balloonSound.deallocate();
					balloonSound.stop();
					balloonSound.start();

				} catch (MediaException e) {
				}
			}
			score += 5;

		}

		if (bulletSprites[3].collidesWith(diskSprites[2], true)) {

			bulletSprites[3].setVisible(false);
			diskSprites[2].setVisible(false);
			hitX = diskSprites[2].getX();
			hitY = diskSprites[2].getY();

			// Disk 2 uses burst pool B.
			showBurstB(hitX, hitY);

			if (gunMaster.isSoundEnabled()) {
				try {
					balloonSound.deallocate();
					balloonSound.stop();
					balloonSound.start();
				} catch (MediaException e) {
				}
			}
			score += 5;

		}

		if (bulletSprites[3].collidesWith(diskSprites[3], true)) {

			bulletSprites[3].setVisible(false);
			diskSprites[3].setVisible(false);
			hitX = diskSprites[3].getX();
			hitY = diskSprites[3].getY();

			showBurstC(hitX, hitY);

			if (gunMaster.isSoundEnabled()) {

				try {
					balloonSound.deallocate();
					balloonSound.stop();
					balloonSound.start();
				} catch (MediaException e) {
				}
			}
			score += 5;

		}

		if (bulletSprites[3].collidesWith(diskSprites[4], true)) {

			bulletSprites[3].setVisible(false);
			diskSprites[4].setVisible(false);
			hitX = diskSprites[4].getX();
			hitY = diskSprites[4].getY();

			// Disk 4 shares burst pool C with disk 3.
			showBurstC(hitX, hitY);

			if (gunMaster.isSoundEnabled()) {

				try {
					balloonSound.deallocate();
					balloonSound.stop();
					balloonSound.start();
				} catch (MediaException e) {
				}

			}
			score += 5;

		}
		// The check follows all four hit tests, so a score reached this tick ends the level at
		// once.
		if (score >= 100) {
			levelComplete = true;

			shutdown();
		}
	}

	/**
	 * Draws one frame back to front into the off-screen buffer, then flushes it: background,
	 * scrolling sky, score and gauge, back control, butterflies, disks, bullet, bursts, launcher,
	 * and last any end-of-level overlay so it sits on top.
	 */
	private void render(Graphics g) {

		g.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Two sky copies side by side; as skyOffsetX falls from 0 toward minus the width, the
		// second copy fills the gap on the right.
		g.drawImage(this.skyImage, this.skyOffsetX, this.skyOffsetY, Graphics.TOP | Graphics.LEFT);
		g.drawImage(this.skyImage, this.skyOffsetX + this.getWidth(), this.skyOffsetY,
				Graphics.TOP | Graphics.LEFT);

		g.setColor(0x000000);
		g.setFont(font);
		g.setColor(255, 0, 0);
		// Right-anchored at x 235, so the number grows leftward; the leading spaces do not move
		// its right end.
		g.drawString("      " + this.score, 235, 2, Graphics.TOP | Graphics.RIGHT);

		g.setColor(barBackColor);
		// The strip is 150 wide at x 45 and the fill is gaugeFill wide, so the fill reaches the
		// end on the tick updateGame declares the loss.
		g.fillRect(45, 0, 150, 10);
		g.setColor(barFillColor);
		g.fillRect(45, 0, gaugeFill, 10);

		int i;

		for (i = 0; i < 1; i++) {
			backSprites[i].paint(g);
		}
		for (i = 0; i < 7; i++) {
			butterflySprites[i].paint(g);
		}

		// Sprite.paint draws nothing for a hidden sprite, so hidden disks, the bullet, bursts and
		// launchers can all be painted here.
		for (i = 1; i <= 4; i++) {
			diskSprites[i].paint(g);
		}

		bulletSprites[3].paint(g);
		for (i = 0; i < 3; i++) {
			burstSpritesA[i].paint(g);
		}

		for (i = 0; i < 3; i++) {
			burstSpritesB[i].paint(g);
		}
		for (i = 0; i < 3; i++) {
			burstSpritesC[i].paint(g);
		}

		// All 39 launchers are painted; only the visible one appears.
		for (i = 0; i < 39; i++) {
			launcherSprites[i].paint(g);
		}

		if (levelComplete) {
			g.drawImage(this.levelCompleteImage, 10, 50, Graphics.TOP | Graphics.LEFT);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(225, 0, 0);

			// Anchored HCENTER at x 0, the string is centered on the left edge, and its leading
			// spaces push the visible words onto the screen.
			g.drawString(
					"                                                             Press On Screen to continue..", 0,
					300, Graphics.TOP | Graphics.HCENTER);

		}
		if (gameOver) {
			g.setColor(255, 225, 225);
			g.drawImage(this.gameOverImage, 10, 50, Graphics.TOP | Graphics.LEFT);

			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));

		}

		// Copies the buffer to the screen; without it nothing drawn this tick would appear.
		flushGraphics();
	}

	/**
	 * A release fires a shot when at least one press has been counted: it plays the shot sound,
	 * re-aims from the stored press point only if the bullet is at rest, and marks the bullet in
	 * flight. A release inside x 0 to 40, y 370 to 400 also leaves the level for the main menu.
	 */
	protected void pointerReleased(int x, int y) {
		lastPointerX = x;
		lastPointerY = y;
		if (pressCount >= 1) {
			if (gunMaster.isSoundEnabled()) {

				try {

					gunSound.deallocate();
					gunSound.stop();
					gunSound.start();

				} catch (MediaException ex) {
					ex.printStackTrace();
				}

			}
			// Zero travel means no shot is under way; a release during a shot keeps the current
			// step.
			if (bulletTravelX == 0 && bulletTravelY == 0)

			{
				aimShot(pressX, pressY);
			}

			bulletInFlight = true;
		}

		// Back control region, matching the back sprite drawn at (-5, 370).
		if (x >= 0 && y >= 370) {
			if (x <= 40 && y <= 400) {
				shutdown();
				gunMaster.showMainMenu();
			}

		}

	}

	/**
	 * Records the press, updates the launcher image for it and counts it. Once the level has
	 * ended, the press resets the count and moves on: level 3 after a win, level 2 after a loss.
	 */
	public void pointerPressed(int x, int y) {
		pressX = x;
		pressY = y;
		// Runs before the end checks, so the launcher image also changes on the press that leaves
		// the level.
		chooseLauncher(pressX, pressY);
		pressCount++;

		if (levelComplete) {
			pressCount = 0;
			gunMaster.showLevel3();
		}
		if (gameOver) {
			pressCount = 0;
			gunMaster.showLevel2();
		}

	}

	/**
	 * Maps a press with y at most 300 to one launcher image by its x: bands 4 pixels wide from 40
	 * to 187 select images 1 to 37, and 188 to 199 selects image 38; the chosen image is shown,
	 * all others hidden, and selectedX and selectedY take its position. Example: x 100 falls in
	 * 100 to 103, index (100 - 36) / 4 = 16. Presses outside 40 to 199 leave the launcher as it
	 * was.
	 */
	public void chooseLauncher(int pressX, int pressY) {
		if (pressY <= 300) {
			if ((pressX >= 0 && pressX <= 80) && (pressY >= 365 && pressY < 400)) {

				launcherSprites[20].setVisible(true);

				selectedLauncherIndex = 0;

				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}
			else if (pressX >= 40 && pressX < 44) {
				launcherSprites[1].setVisible(true);
				selectedX = launcherSprites[1].getX();
				selectedY = launcherSprites[1].getY();

				selectedLauncherIndex = 1;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}
			else if (pressX >= 44 && pressX < 48) {

				launcherSprites[2].setVisible(true);
				selectedX = launcherSprites[2].getX();
				selectedY = launcherSprites[2].getY();

				selectedLauncherIndex = 2;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 48 && pressX < 52) {

				launcherSprites[3].setVisible(true);
				selectedX = launcherSprites[3].getX();
				selectedY = launcherSprites[3].getY();

				selectedLauncherIndex = 3;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 52 && pressX < 56) {

				launcherSprites[4].setVisible(true);
				selectedX = launcherSprites[4].getX();
				selectedY = launcherSprites[4].getY();

				selectedLauncherIndex = 4;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 56 && pressX < 60) {

				launcherSprites[5].setVisible(true);
				selectedX = launcherSprites[5].getX();
				selectedY = launcherSprites[5].getY();

				selectedLauncherIndex = 5;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 60 && pressX < 64) {

				launcherSprites[6].setVisible(true);
				selectedX = launcherSprites[6].getX();
				selectedY = launcherSprites[6].getY();

				selectedLauncherIndex = 6;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 64 && pressX < 68) {

				launcherSprites[7].setVisible(true);
				selectedX = launcherSprites[7].getX();
				selectedY = launcherSprites[7].getY();

				selectedLauncherIndex = 7;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 68 && pressX < 72) {

				launcherSprites[8].setVisible(true);
				selectedX = launcherSprites[8].getX();
				selectedY = launcherSprites[8].getY();

				selectedLauncherIndex = 8;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 72 && pressX < 76) {

				launcherSprites[9].setVisible(true);
				selectedX = launcherSprites[9].getX();
				selectedY = launcherSprites[9].getY();

				selectedLauncherIndex = 9;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 76 && pressX < 80) {

				launcherSprites[10].setVisible(true);
				selectedX = launcherSprites[10].getX();
				selectedY = launcherSprites[10].getY();

				selectedLauncherIndex = 10;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 80 && pressX < 84) {

				launcherSprites[11].setVisible(true);
				selectedX = launcherSprites[11].getX();
				selectedY = launcherSprites[11].getY();

				selectedLauncherIndex = 11;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 84 && pressX < 88) {

				launcherSprites[12].setVisible(true);
				selectedX = launcherSprites[12].getX();
				selectedY = launcherSprites[12].getY();

				selectedLauncherIndex = 12;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 88 && pressX < 92) {

				launcherSprites[13].setVisible(true);
				selectedX = launcherSprites[13].getX();
				selectedY = launcherSprites[13].getY();

				selectedLauncherIndex = 13;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			// A new if starts a second chain here, and again at 132; the bands never overlap, so
			// at most one branch still runs per press.
			if (pressX >= 92 && pressX < 96) {

				launcherSprites[14].setVisible(true);
				selectedX = launcherSprites[14].getX();
				selectedY = launcherSprites[14].getY();

				selectedLauncherIndex = 14;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 96 && pressX < 100) {

				launcherSprites[15].setVisible(true);
				selectedX = launcherSprites[15].getX();
				selectedY = launcherSprites[15].getY();

				selectedLauncherIndex = 15;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 100 && pressX < 104) {

				launcherSprites[16].setVisible(true);
				selectedX = launcherSprites[16].getX();
				selectedY = launcherSprites[16].getY();

				selectedLauncherIndex = 16;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 104 && pressX < 108) {

				launcherSprites[17].setVisible(true);
				selectedX = launcherSprites[17].getX();
				selectedY = launcherSprites[17].getY();

				selectedLauncherIndex = 17;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 108 && pressX < 112) {

				launcherSprites[18].setVisible(true);
				selectedX = launcherSprites[18].getX();
				selectedY = launcherSprites[18].getY();

				selectedLauncherIndex = 18;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 112 && pressX < 116) {

				launcherSprites[19].setVisible(true);
				selectedX = launcherSprites[19].getX();
				selectedY = launcherSprites[19].getY();

				selectedLauncherIndex = 19;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 116 && pressX < 120) {

				launcherSprites[20].setVisible(true);
				selectedX = launcherSprites[20].getX();
				selectedY = launcherSprites[20].getY();

				selectedLauncherIndex = 20;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 120 && pressX < 124) {

				launcherSprites[21].setVisible(true);
				selectedX = launcherSprites[21].getX();
				selectedY = launcherSprites[21].getY();

				selectedLauncherIndex = 21;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 124 && pressX < 128) {

				launcherSprites[22].setVisible(true);
				selectedX = launcherSprites[22].getX();
				selectedY = launcherSprites[22].getY();

				selectedLauncherIndex = 22;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 128 && pressX < 132) {

				launcherSprites[23].setVisible(true);
				selectedX = launcherSprites[23].getX();
				selectedY = launcherSprites[23].getY();

				selectedLauncherIndex = 23;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			if (pressX >= 132 && pressX < 136) {

				launcherSprites[24].setVisible(true);
				selectedX = launcherSprites[24].getX();
				selectedY = launcherSprites[24].getY();

				selectedLauncherIndex = 24;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 136 && pressX < 140) {

				launcherSprites[25].setVisible(true);
				selectedX = launcherSprites[25].getX();
				selectedY = launcherSprites[25].getY();

				selectedLauncherIndex = 25;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 140 && pressX < 144) {

				launcherSprites[26].setVisible(true);
				selectedX = launcherSprites[26].getX();
				selectedY = launcherSprites[26].getY();

				selectedLauncherIndex = 26;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 144 && pressX < 148) {

				launcherSprites[27].setVisible(true);
				selectedX = launcherSprites[27].getX();
				selectedY = launcherSprites[27].getY();

				selectedLauncherIndex = 27;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 148 && pressX < 152) {

				launcherSprites[28].setVisible(true);
				selectedX = launcherSprites[28].getX();
				selectedY = launcherSprites[28].getY();

				selectedLauncherIndex = 28;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 152 && pressX < 156) {

				launcherSprites[29].setVisible(true);
				selectedX = launcherSprites[29].getX();
				selectedY = launcherSprites[29].getY();

				selectedLauncherIndex = 29;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 156 && pressX < 160) {

				launcherSprites[30].setVisible(true);
				selectedX = launcherSprites[30].getX();
				selectedY = launcherSprites[30].getY();

				selectedLauncherIndex = 30;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 160 && pressX < 164) {

				launcherSprites[31].setVisible(true);
				selectedX = launcherSprites[31].getX();
				selectedY = launcherSprites[31].getY();

				selectedLauncherIndex = 31;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 164 && pressX < 168) {

				launcherSprites[32].setVisible(true);
				selectedX = launcherSprites[32].getX();
				selectedY = launcherSprites[32].getY();

				selectedLauncherIndex = 32;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 168 && pressX < 172) {

				launcherSprites[33].setVisible(true);
				selectedX = launcherSprites[33].getX();
				selectedY = launcherSprites[33].getY();

				selectedLauncherIndex = 33;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 172 && pressX < 176) {

				launcherSprites[34].setVisible(true);
				selectedX = launcherSprites[34].getX();
				selectedY = launcherSprites[34].getY();

				selectedLauncherIndex = 34;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 176 && pressX < 180) {

				launcherSprites[35].setVisible(true);
				selectedX = launcherSprites[35].getX();
				selectedY = launcherSprites[35].getY();

				selectedLauncherIndex = 35;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 180 && pressX < 184) {

				launcherSprites[36].setVisible(true);
				selectedX = launcherSprites[36].getX();
				selectedY = launcherSprites[36].getY();

				selectedLauncherIndex = 36;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 184 && pressX < 188) {

				launcherSprites[37].setVisible(true);
				selectedX = launcherSprites[37].getX();
				selectedY = launcherSprites[37].getY();

				selectedLauncherIndex = 37;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			else if (pressX >= 188 && pressX < 200) {

				// The widest band; unlike the others it does not update selectedX and selectedY.
				launcherSprites[38].setVisible(true);

				selectedLauncherIndex = 38;
				for (launcherScanIndex = 0; launcherScanIndex < 39; launcherScanIndex++) {
					if (selectedLauncherIndex != launcherScanIndex) {
						launcherSprites[launcherScanIndex].setVisible(false);
					}
				}

			}

			// Reset after every call, so the index only matters while the hide loop runs.
			selectedLauncherIndex = 0;
		}
	}

	/**
	 * Turns a press point into a per-tick bullet step from the launch point (134, 400): the offset
	 * to the press is divided by 5 for y 200 to 299, 6 for 100 to 199 and 8 below 100, and the
	 * bullet is shown. Integer division truncates toward zero. Example: press (84, 250) gives
	 * ((134-84)/5, (400-250)/5) = (10, 30); press (184, 50) gives (-50/8, 350/8) = (-6, 43).
	 * Presses with x outside 31 to 209, or y of 300 or more, change nothing.
	 */
	public void aimShot(int pressX, int pressY) {
		if (pressX > 30 && pressX < 210) {

			if (pressY < 300 && pressY >= 200) {
				launchVelX = (134 - pressX) / 5;
				launchVelY = (400 - pressY) / 5;
				bulletSprites[3].setVisible(true);

			}

			if (pressY < 200 && pressY >= 100) {
				launchVelX = (134 - pressX) / 6;
				launchVelY = (400 - pressY) / 6;
				bulletSprites[3].setVisible(true);

			}

			if (pressY < 100) {
				launchVelX = (134 - pressX) / 8;
				launchVelY = (400 - pressY) / 8;
				bulletSprites[3].setVisible(true);

			}

		}

	}

	/**
	 * Loads the 39 launcher images into slots 0 to 38, all at (120, 340). Slot 20 is the only one
	 * not hidden, so it is the launcher shown before the first selection. A failed load skips the
	 * rest and leaves later slots null.
	 */
	public void createLaunchers() {

		try {
			launcherSprites[0] = new Sprite(Image.createImage("/launcher_1.png"));
			launcherSprites[0].setPosition(120, 340);
			launcherSprites[0].setVisible(false);

			launcherSprites[1] = new Sprite(Image.createImage("/launcher_2.png"));
			launcherSprites[1].setPosition(120, 340);
			launcherSprites[1].setVisible(false);

			launcherSprites[2] = new Sprite(Image.createImage("/launcher_3.png"));
			launcherSprites[2].setPosition(120, 340);
			launcherSprites[2].setVisible(false);

			launcherSprites[3] = new Sprite(Image.createImage("/launcher_4.png"));
			launcherSprites[3].setPosition(120, 340);
			launcherSprites[3].setVisible(false);

			launcherSprites[4] = new Sprite(Image.createImage("/launcher_5.png"));
			launcherSprites[4].setPosition(120, 340);
			launcherSprites[4].setVisible(false);

			launcherSprites[5] = new Sprite(Image.createImage("/launcher_6.png"));
			launcherSprites[5].setPosition(120, 340);
			launcherSprites[5].setVisible(false);

			launcherSprites[6] = new Sprite(Image.createImage("/launcher_7.png"));
			launcherSprites[6].setPosition(120, 340);
			launcherSprites[6].setVisible(false);

			launcherSprites[7] = new Sprite(Image.createImage("/launcher_8.png"));
			launcherSprites[7].setPosition(120, 340);
			launcherSprites[7].setVisible(false);

			launcherSprites[8] = new Sprite(Image.createImage("/launcher_9.png"));
			launcherSprites[8].setPosition(120, 340);
			launcherSprites[8].setVisible(false);

			launcherSprites[9] = new Sprite(Image.createImage("/launcher_10.png"));
			launcherSprites[9].setPosition(120, 340);
			launcherSprites[9].setVisible(false);

			launcherSprites[10] = new Sprite(Image.createImage("/launcher_11.png"));
			launcherSprites[10].setPosition(120, 340);
			launcherSprites[10].setVisible(false);

			launcherSprites[11] = new Sprite(Image.createImage("/launcher_12.png"));
			launcherSprites[11].setPosition(120, 340);
			launcherSprites[11].setVisible(false);

			launcherSprites[12] = new Sprite(Image.createImage("/launcher_13.png"));
			launcherSprites[12].setPosition(120, 340);
			launcherSprites[12].setVisible(false);

			launcherSprites[13] = new Sprite(Image.createImage("/launcher_14.png"));
			launcherSprites[13].setPosition(120, 340);
			launcherSprites[13].setVisible(false);

			launcherSprites[14] = new Sprite(Image.createImage("/launcher_15.png"));
			launcherSprites[14].setPosition(120, 340);
			launcherSprites[14].setVisible(false);

			launcherSprites[15] = new Sprite(Image.createImage("/launcher_16.png"));
			launcherSprites[15].setPosition(120, 340);
			launcherSprites[15].setVisible(false);

			launcherSprites[16] = new Sprite(Image.createImage("/launcher_17.png"));
			launcherSprites[16].setPosition(120, 340);
			launcherSprites[16].setVisible(false);

			launcherSprites[17] = new Sprite(Image.createImage("/launcher_18.png"));
			launcherSprites[17].setPosition(120, 340);
			launcherSprites[17].setVisible(false);

			launcherSprites[18] = new Sprite(Image.createImage("/launcher_19.png"));
			launcherSprites[18].setPosition(120, 340);

			launcherSprites[18].setVisible(false);

			launcherSprites[19] = new Sprite(Image.createImage("/launcher_20.png"));
			launcherSprites[19].setPosition(120, 340);

			launcherSprites[19].setVisible(false);
			launcherSprites[20] = new Sprite(Image.createImage("/launcher_21.png"));
			launcherSprites[20].setPosition(120, 340);

			launcherSprites[21] = new Sprite(Image.createImage("/launcher_22.png"));
			launcherSprites[21].setPosition(120, 340);

			launcherSprites[21].setVisible(false);
			launcherSprites[22] = new Sprite(Image.createImage("/launcher_23.png"));
			launcherSprites[22].setPosition(120, 340);

			launcherSprites[22].setVisible(false);
			launcherSprites[23] = new Sprite(Image.createImage("/launcher_24.png"));
			launcherSprites[23].setPosition(120, 340);

			launcherSprites[23].setVisible(false);
			launcherSprites[24] = new Sprite(Image.createImage("/launcher_25.png"));
			launcherSprites[24].setPosition(120, 340);

			launcherSprites[24].setVisible(false);
			launcherSprites[25] = new Sprite(Image.createImage("/launcher_26.png"));
			launcherSprites[25].setPosition(120, 340);

			launcherSprites[25].setVisible(false);
			launcherSprites[26] = new Sprite(Image.createImage("/launcher_27.png"));
			launcherSprites[26].setPosition(120, 340);

			launcherSprites[26].setVisible(false);
			launcherSprites[27] = new Sprite(Image.createImage("/launcher_28.png"));
			launcherSprites[27].setPosition(120, 340);

			launcherSprites[27].setVisible(false);
			launcherSprites[28] = new Sprite(Image.createImage("/launcher_29.png"));
			launcherSprites[28].setPosition(120, 340);

			launcherSprites[28].setVisible(false);
			launcherSprites[29] = new Sprite(Image.createImage("/launcher_30.png"));
			launcherSprites[29].setPosition(120, 340);

			launcherSprites[29].setVisible(false);
			launcherSprites[30] = new Sprite(Image.createImage("/launcher_31.png"));
			launcherSprites[30].setPosition(120, 340);

			launcherSprites[30].setVisible(false);
			launcherSprites[31] = new Sprite(Image.createImage("/launcher_32.png"));
			launcherSprites[31].setPosition(120, 340);

			launcherSprites[31].setVisible(false);
			launcherSprites[32] = new Sprite(Image.createImage("/launcher_33.png"));
			launcherSprites[32].setPosition(120, 340);

			launcherSprites[32].setVisible(false);
			launcherSprites[33] = new Sprite(Image.createImage("/launcher_34.png"));
			launcherSprites[33].setPosition(120, 340);

			launcherSprites[33].setVisible(false);
			launcherSprites[34] = new Sprite(Image.createImage("/launcher_35.png"));
			launcherSprites[34].setPosition(120, 340);

			launcherSprites[34].setVisible(false);
			launcherSprites[35] = new Sprite(Image.createImage("/launcher_36.png"));
			launcherSprites[35].setPosition(120, 340);

			launcherSprites[35].setVisible(false);

			launcherSprites[36] = new Sprite(Image.createImage("/launcher_37.png"));
			launcherSprites[36].setPosition(120, 340);

			launcherSprites[36].setVisible(false);
			launcherSprites[37] = new Sprite(Image.createImage("/launcher_38.png"));
			launcherSprites[37].setPosition(120, 340);

			launcherSprites[37].setVisible(false);
			launcherSprites[38] = new Sprite(Image.createImage("/launcher_39.png"));
			launcherSprites[38].setPosition(120, 340);

			launcherSprites[38].setVisible(false);

		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Starts a burst from pool A at the given point using the first hidden sprite; if all three
	 * are still playing, the hit gets no burst. Also sets burstTriggered.
	 */
	private void showBurstA(int entityDrawX, int entityDrawY) {
		for (int i = 0; i < 3; i++) {
			if (!burstSpritesA[i].isVisible()) {
				// Reset animation frame so the effect plays from start
				burstSpritesA[i].setFrame(0);
				burstSpritesA[i].setPosition(entityDrawX, entityDrawY);
				burstSpritesA[i].setVisible(true);
				burstTriggered = true;
				break;
			}
		}
	}

	/**
	 * Same pool logic as pool A, for disk 2's bursts.
	 */
	private void showBurstB(int entityDrawX, int entityDrawY) {
		for (int i = 0; i < 3; i++) {
			if (!burstSpritesB[i].isVisible()) {
				// Reset animation frame so the effect plays from start
				burstSpritesB[i].setFrame(0);
				burstSpritesB[i].setPosition(entityDrawX, entityDrawY);
				burstSpritesB[i].setVisible(true);

				break;
			}
		}
	}

	/**
	 * Same pool logic for pool C, which serves both disk 3 and disk 4.
	 */
	private void showBurstC(int entityDrawX, int entityDrawY) {
		for (int i = 0; i < 3; i++) {
			if (!burstSpritesC[i].isVisible()) {
				// Reset animation frame so the effect plays from start
				burstSpritesC[i].setFrame(0);
				burstSpritesC[i].setPosition(entityDrawX, entityDrawY);
				burstSpritesC[i].setVisible(true);

				break;
			}
		}
	}

	/**
	 * Runs a 200-tick cycle: at 40 disk 1 appears at (diskSpawnX, 101); at 80 disk 1 hides and
	 * disk 2 moves to (diskSpawnX, 105); at 120 disk 3 replaces disk 2; at 160 disk 4 replaces
	 * disk 3 at y 101; at 200 disk 4 hides, disk 2 reappears and the timer returns to 0. Disk 2
	 * stays visible from that reset until tick 120, so between ticks 40 and 80 two disks can be on
	 * screen. A disk hidden by a hit returns when its step comes round again.
	 */
	private void advanceDiskSchedule() {

		phaseTimer++;
		if (phaseTimer == 0) {
			diskSprites[1].setVisible(false);
			diskSprites[2].setVisible(true);
			diskSprites[3].setVisible(false);
			
			diskSprites[4].setVisible(false);
		}
		if (phaseTimer == 40) {

			diskSprites[1].setPosition(diskSpawnX, 100 + 1 );
			diskSprites[1].setVisible(true);
		}

		if (phaseTimer == 80) {

			diskSprites[1].setVisible(false);
			diskSprites[2].setVisible(true);
			diskSprites[2].setPosition(diskSpawnX, 100 + 5);
		}

		if (phaseTimer == 120) {
			diskSprites[2].setVisible(false);
			diskSprites[3].setPosition(diskSpawnX, 100 + 5);
			diskSprites[3].setVisible(true);

		}

		if (phaseTimer == 160) {
			diskSprites[3].setVisible(false);
			diskSprites[4].setVisible(true);
			diskSprites[4].setPosition(diskSpawnX, 100 + 1);
			

		}

		if (phaseTimer >= 200) {
			diskSprites[4].setVisible(false);
			
			diskSprites[2].setPosition(diskSpawnX, 100 + 5);
			diskSprites[2].setVisible(true);
			phaseTimer = 0;

		}

	}

}
