/*
 * Full-screen canvas that shows long text as scrolling lines. setText splits the text into words
 * and wraps them into the lines array using StripFont widths. paint draws lines from scrollOffset
 * downward until the next line would cross a bottom limit, and records where it stopped in
 * lastVisibleLine. The on-screen arrows or the UP/DOWN keys then move scrollOffset by one line
 * within those bounds. A tap on the back area returns to the main menu. The layout uses fixed 240
 * by 400 coordinates.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PolicyScreen extends Canvas
{
    String emptyMessage = "No Data ";
  
    String title;
   
    /**
     * Starts with room for five lines; ensureLineCapacity grows it by five whenever the next index
     * reaches the length.
     */
    String[] lines = new String[5];
    
    int lineCount;
    
    int scrollOffset;
    
    int totalLines;
    
    /**
     * Index just past the last line drawn by paint; scrolling down is allowed only while
     * totalLines exceeds it.
     */
    int lastVisibleLine;
    
    int height;
    
    int width;
    
    int lineHeight;
    
    int lineGap = 6;
    int[] backgroundRgb = { 255, 255, 255 };
    int[] foregroundRgb = { 255, 255, 255 };
    
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    
    Command leftCommand;
    
    Command rightCommand;
    
    CommandListener commandListener;
    
    Image backgroundImage;
    Image upButtonImage;
    Image downButtonImage;
    Image backButtonImage;
    GunMaster app;
    public PolicyScreen(CommandListener commandlistener, String title,GunMaster app)
    {
        this.app = app;
        this.title = title;
        this.width = 240;
        this.height = 400;
        // Row step for the text lines: the font height plus a 6 pixel gap.
        this.lineHeight = (this.font.getHeight() + this.lineGap);
        this.commandListener = commandlistener;
        setFullScreenMode(true);
        try{
        backgroundImage=Image.createImage("/Gun_master_aboutscreen.jpg");
        backButtonImage=Image.createImage("/back_btn.png");
        }catch(Exception e){}
        try{
        upButtonImage=Image.createImage("/Up_btn.png");
        downButtonImage=Image.createImage("/down_btn.png");
        }catch (IOException ex) {
        }
    }
    
    
    public void setCommandListener(CommandListener listener) {
        		
	}
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void paint(Graphics g)
    {
        int y = 0;
        g.setFont(this.font);
        // Without the background image the screen is filled with backgroundRgb instead, and the
        // back button image is not drawn.
        if (this.backgroundImage == null)
        {
            g.setColor(this.backgroundRgb[0], this.backgroundRgb[1], this.backgroundRgb[2]);
            g.fillRect(0, y, this.width, this.height);
        }
        else
        {
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(backButtonImage, 200, 372, Graphics.TOP | Graphics.LEFT);
        }
        
        g.drawImage(downButtonImage, 55, 350, 0);
        g.drawImage(upButtonImage, 160, 350, 0);
        g.setColor(255, 255, 255);
        if (this.title != null)
        {

            StripFont.drawAligned(g, this.title,(this.width 
                - this.font.stringWidth(this.title)) / 2, 20, Graphics.TOP | Graphics.LEFT,1);
            
            // With a title, the text starts below it, at the strip line height plus half the gap,
            // then 100 pixels further down.
            y = StripFont.getLineHeight()+ this.lineGap / 2;
        }
        y += 100;
        if (this.lineCount != 0)
        {
            g.setColor(255, 255, 255);
            
            int lineIdx = this.scrollOffset;
            // Lines are drawn while y + lineHeight stays under height - 75, which is 325 on the
            // 400 pixel layout, leaving the bottom for the arrow and back buttons.
            while ((lineIdx < this.lineCount) && (y + this.lineHeight < this.height - 75))
            {
                if(this.title == "HIGH SCORE"){
                StripFont.drawAligned(g,this.lines[lineIdx], getWidth() / 2 ,y - 7, Graphics.TOP | Graphics.HCENTER,1);
                }
                else{
                StripFont.drawAligned(g, this.lines[lineIdx], 20,y - 7,  Graphics.TOP | Graphics.LEFT,1);
                }
                y += this.lineHeight;
                lineIdx++;
            }
            // Scrolling compares against this index, so it always reflects the most recent paint.
            this.lastVisibleLine = lineIdx;
        }
        else
        {
            g.setColor(255, 255, 255);
            g.drawString(this.emptyMessage, (this.width 
                - this.font.stringWidth(this.emptyMessage)) / 2 - 20, y 
                + this.lineGap / 2, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0, 0, 0);
        if (this.leftCommand != null)
        {          StripFont.drawAligned(g, this.leftCommand.getLabel(), 0, this.height + 1, Graphics.BOTTOM | Graphics.LEFT,1);
        }
        if (this.rightCommand != null)
        {    StripFont.drawAligned(g, this.rightCommand.getLabel(), this.width - StripFont.getStringWidth(this.rightCommand.getLabel()), this.height + 1, Graphics.BOTTOM | Graphics.LEFT,1);
        }
    }
    
    public void setText(String text)
    {
        int textIdx = 0;
        int textLen = 0;
        int separator = 0;

        this.scrollOffset = 0;
        this.lineCount = 0;
        this.lines[this.lineCount] = "";
        int x = 0;
        // A trailing space is appended so the final word is followed by a separator and is placed
        // like the others.
        char[] charString = new StringBuffer(String.valueOf(text)).append(" ").toString().toCharArray();
        for (int i = 0; i < charString.length; i++)
        {
            if ((charString[i] != ' ') && (charString[i] != '\n'))
            {
                // textIdx counts the current word's characters, so the word starts textIdx
                // characters before the separator.
                textIdx++; continue;
            }
            String str = String.valueOf(charString, i - textIdx, textIdx);
            int wordWidth = StripFont.getStringWidth(str);
            
            // Wraps when the word won't fit before a 20 pixel right margin. With width 240, after
            // a 50 pixel word x is 60, so a 170 pixel word fails 170 > 240 - 60 - 20 = 160 and
            // starts a new line, with x back to 0.
            if (wordWidth > this.width - x - 20)
            {
                x = 0;
                this.lineCount += 1;
                ensureLineCapacity(this.lineCount);
                this.lines[this.lineCount] = "";
            }
            this.lines[this.lineCount] += str + " ";
            
            x += wordWidth+10;
            // A newline in the text ends the current line after its word is placed.
            if (charString[i] == '\n')
            {
                x = 0;
                this.lineCount += 1;
                ensureLineCapacity(this.lineCount);
                this.lines[this.lineCount] = "";
            }
            textIdx = 0;
        }
        // A partly filled last line is counted here, which turns the index into a count. When the
        // text ends on a newline, x is 0 and the empty line opened for it is not counted.
        if (x > 0) {
            this.lineCount += 1;
        }
        ensureLineCapacity(this.lineCount);
        this.totalLines = this.lineCount;
    }
    
    public void ensureLineCapacity(int capacity)
    {
        // Checking for equality is enough, because the index grows one step at a time and each
        // step is followed by this call.
        if (capacity == this.lines.length)
        {
            String[] tempstr = new String[this.lines.length + 5];
            System.arraycopy(this.lines, 0, tempstr, 0, this.lines.length);
            this.lines = null;
            this.lines = tempstr;
            System.gc();
        }
    }

    
   
    public void pointerPressed(int x, int y)
    {
        // The down arrow is drawn at (55, 350) and the up arrow at (160, 350); each tap moves one
        // line.
        if ((x > 40) && (x < 80) && (y > 345) && (y < 375))
        {
            if (this.totalLines > this.lastVisibleLine) {
                this.scrollOffset += 1;
            }
        }
        else
        if ((x > 160) && (x < 190) && (y > 345) && (y < 375) && 
            (this.scrollOffset > 0)) {
            this.scrollOffset -= 1;
        }
        
        if ((x >= 190) && (x <= 240) && (y >= 340) && (y <= 400))
        {
            // clearScreens nulls this screen in GunMaster, so the next policy visit builds a new
            // one.
            goBack();
            this.app.clearScreens();
            this.app.showMainMenu();
        }
        repaint();
    }
    
    private void goBack() {

    }
    
    public void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == DOWN)
        {
            if (this.totalLines > this.lastVisibleLine) {
                this.scrollOffset += 1;
            }
        }
        else if (getGameAction(keyCode) == UP)
        {
            if (this.scrollOffset > 0) {
                this.scrollOffset -= 1;
            }
        }
        else if (keyCode == -6)
        {
            if (this.leftCommand != null) {
                this.commandListener.commandAction(this.leftCommand, this);
            }
        }
        else if ((keyCode == -7) &&
            (this.rightCommand != null)) {
            this.commandListener.commandAction(this.rightCommand, this);
        }
        
        repaint();
    } 
    
    public void showNotify() {
        repaint();
    }
}
