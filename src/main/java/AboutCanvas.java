/*
 * Shows a static about page with a background, an information overlay and a back button, all at
 * fixed coordinates. A tap on the back area returns to a freshly built main menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutCanvas extends Canvas {
	
	Image background;
	Image logo;
	Image infoImage;
	GunMaster app;
	
	private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	private final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
	private Image backButton;

	public AboutCanvas(Display display,GunMaster app) {
		this.app = app;
		// The images load in order inside one try, so a failing load leaves that image and every
		// later one null.
		try {
			background=Image.createImage("/Gun_master_aboutscreen.jpg");
			infoImage=Image.createImage("/Gunmaster_About_Screen_Information.png");
			backButton = Image.createImage("/back_btn.png");
                        logo=Image.createImage("/New_logo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
        protected void pointerPressed(int x, int y) {
		// The hit box spans x 202–240 and y 366–400, around the button drawn at (200, 370).
		// clearScreens drops this canvas, so the next about visit builds a new one.
		if(x>=202 && x<=240 && y>=366 && y<=400) {
			app.clearScreens();
			app.showMainMenu();
		}
        }

	@Override
	protected void paint(Graphics g) {
		g.drawImage(background,0,0, 0);
		g.drawImage(infoImage,0,0,0);
		g.drawImage(backButton, 200, 370, 0);
		}
}
