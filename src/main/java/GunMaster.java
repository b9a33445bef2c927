/*
 * MIDlet that holds the app's screens and switches between them through its show methods, which
 * the screens call back to navigate. The constructor shows the logo canvas, loads the strip font
 * and reads the saved sound setting. Most screens are created lazily on first show. clearScreens
 * drops their references so the next show rebuilds them from scratch, while the logo and splash
 * canvases are kept. The sound flag lives here and is read by the sound screen; its persistent
 * copy is record 1 of SettingsStore.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class GunMaster extends MIDlet implements CommandListener
{ 
	public MainMenuCanvas mainMenu;
    private SplashCanvas splashScreen;
	private GameLevel level1;
	private GunMasterGame level2;
    private GameLevel3Canvas level3;
    public Display display;
    public PolicyScreen policyScreen = null;
    public AboutCanvas aboutScreen;
    public SoundScreen soundScreen;
    public boolean soundEnabled = true;
    public LogoCanvas startScreen;
    SettingsStore settingsStore;
    public GunMaster() {
        try {
            //Initialize Screens and load fonts and settings
            display = Display.getDisplay(this);
            aboutScreen = new AboutCanvas(display,this);//About Screen
            startScreen = new LogoCanvas(display, this);//Logo Screen
            splashScreen = new SplashCanvas(display, this);
            startScreen.setFullScreenMode(true);
            // The logo canvas is made current before the font strips and settings load.
            display.setCurrent(startScreen);//Initially Display Logo
            StripFont.loadStrips();
            settingsStore = new SettingsStore();
            String record = settingsStore.readRecord();
            // The record holds "1" after SettingsStore's first-run seeding, or whatever
            // SoundScreen last wrote ("1" or "0"). If reading or parsing fails, the catch skips
            // both checks and soundEnabled keeps its initial true.
            int soundAllowed = Integer.parseInt(record);
            //Sound On
            if(soundAllowed==1)setSoundEnabled(true);
            //Sound Off
            if(soundAllowed==0)setSoundEnabled(false);
        } catch(Exception e) {
            System.out.println("Main.Main()"+e);
        }
    }
    
    public void startApp() {
    }
    
  
	
	/**
	 * Builds the policy screen only when none exists, but re-wraps the whole text through setText
	 * on every call, which also resets scrolling to the top.
	 */
	public void showPrivacyPolicy() {
		if(policyScreen==null)policyScreen=new PolicyScreen(this," ",this);
		policyScreen.setText("Privacy Policy \n" +
				"Do we disclose information to outside parties?\n No we don’t sell, trade or otherwise transfer to outside parties your personally identifiable information.\n" +
				"This does not include trusted third parties who assist us in operating our website, conducting our business, or serving you so long as those parties agree to keep this information confidential.We may also release your information when we believe such a release is appropriate to comply with the law, enforce our company policies, and protect ours or others rights, property or safety.\n" +
				"However non personally identifiable visitor information may be provided to other parties for marketing, advertising or other uses.\n" +
				"what information do we collect? \n" +
				" We collect information from you when you complete your game we take your name for displaying score by your name.\n" +
				" What do we use information for?\n" +
				" We use information only for saving the score of user by his name " +
				"\n " +
				" How do we protect your information?\n" +
				"  Even though we only take user’s name then too we take variety of measures to protect the information of user" +
				"\n" +
				" Do we use cookies?\n" +
				" No, we do not use cookies\n" +
				"Third Party Links\n" +
				"Occasionally, at our discretion, we may include, advertise or offer third party products or services in our apps/ games. These parties have separate and independent privacy policies. We therefore have no responsibility or liability for the content and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n" +
				"Online (game/ app) privacy policy only\n" +
				"This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n" +
				"Terms and Conditions.\n" +
				"Please also visit our terms and conditions section establishing the use, disclaimers and limitations of liability governing the use of our website at www.publisher.example \n" +
				"Your consent\n" +
				" By downloading our app/ game on your handset you consent to our Privacy Policy.\n" +
				"Changes to our privacy policy.\n" +
				"If we decide to change our privacy policy, we will post those changes on these pages.\n" +
				"These policies were last modified on 7/06/13\n" +
				"Contacting Us\n" +
				"If there are any questions regarding privacy policies you may contact us using the information below.\n" +
				"Example Publisher \n" +
				"1 Sample Road, Sample City.\n" +
				"Cont:000-0000000\n" +
				"Email: support@publisher.example\n" +
				"Web: www.publisher.example ");
		display.setCurrent(policyScreen);
	}
    
    public void showSplashScreen() {
        this.splashScreen.setFullScreenMode(true);
        this.display.setCurrent(splashScreen); 
    } 
    
    public void showAboutScreen() {
        // aboutScreen is created in the constructor, but clearScreens nulls it, so later visits
        // rebuild it here.
        if(this.aboutScreen==null)
            this.aboutScreen=new AboutCanvas(display,this);
        this.aboutScreen.setFullScreenMode(true);
        this.display.setCurrent(aboutScreen); 
    }
    
    public boolean isSoundEnabled() {
        return soundEnabled;
    }
    
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
    
    /**
     * Nulls the cached levels, menus and policy screen so the matching show method constructs a
     * fresh instance; the logo screen, splash screen and display are untouched. Callers clear
     * before navigating, as the menu's stop and the back buttons do.
     */
    public void clearScreens() {
        this.level1=null;
        this.level2=null;
        this.level3=null;
        policyScreen=null;
        mainMenu=null;
        aboutScreen=null;
        soundScreen=null;
    }
    
    public void showMainMenu() {
        // The Exit command and this MIDlet as its listener are attached only when the menu is
        // built, so every rebuilt menu gets its own command.
        if(this.mainMenu==null) {
            this.mainMenu=new MainMenuCanvas(this.display,this);
            this.mainMenu.setFullScreenMode(true);
            Command cmExit = new Command("Exit",Command.EXIT,0);
            mainMenu.addCommand(cmExit);
            mainMenu.setCommandListener(this);
        }
        // show makes the menu current and starts its drawing thread.
        mainMenu.show();
    }
    
    public void showSoundScreen() {
        if(this.soundScreen==null){
            this.soundScreen=new SoundScreen(this.display,this);
            this.soundScreen.setFullScreenMode(true);
            Command cmExit = new Command("Exit",Command.EXIT,0);
            soundScreen.addCommand(cmExit);
            soundScreen.setCommandListener(this);
        }
        soundScreen.show();
    }
    
    public void showLevel1() {
        // Level 1 is shown through showCanvas, while levels 2 and 3 use resume. Each call reuses a
        // live instance until clearScreens drops it.
        if(this.level1==null) this.level1=new GameLevel(this.display,this);
        level1.showCanvas();
    }
    
    public void showLevel2() {
        if(this.level2==null) this.level2=new GunMasterGame(this.display,this);
        this.level2.resume();
    }
	
    public void showLevel3() {
        if(this.level3==null) this.level3=new GameLevel3Canvas(this.display,this);
        this.level3.resume();
    }
    
    public void pauseApp() {
    }
        
	public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }
	
	/**
	 * Only EXIT-type commands are handled; the Exit commands added to the main menu and the sound
	 * screen both arrive here.
	 */
	public void commandAction(Command c, Displayable d) {
        if(c.getCommandType()==Command.EXIT) {
            
            destroyApp(true);
            this.notifyDestroyed();
        }
    }
}
