/*
 * Bitmap font that draws printable ASCII by cutting glyphs out of one horizontal image strip.
 * loadStrips must run before any drawing, since it fills the glyph offsets and strip images.
 * drawString advances glyph by glyph, clipping to each one and shifting the strip beneath it,
 * while drawAligned first moves the anchor by the measured width and fixed line height.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StripFont {

    /**
     * Entry i is the pixel width of character 33 + i, so the 94 entries cover '!' through '~'; 'A'
     * (65) reads index 32, width 10.
     */
    static byte charWidths[] = new byte[]{4, 6, 7, 8, 9, 10, 3, 4, 4, 6, 9, 3, 5, 3, 5, 8, 5, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 8, 8, 8, 9, 16, 10, 9, 9, 9, 8, 8, 10, 9, 3, 8, 9, 8, 12, 9, 10, 8, 10, 10, 8, 9, 9, 10, 13, 9, 9, 9, 5, 5, 5, 7, 9, 4, 8, 8, 7, 8, 8, 6, 8, 8, 3, 5, 7, 3, 11, 8, 8, 8, 8, 6, 7, 6, 8, 8, 12, 7, 8, 6, 6, 2, 6, 8};

    static int lineHeight = 14;

    static short charOffsets[];



    static int spaceWidth = 4, tabWidth = 8, glyphGap = 1;

    static int stripIndex = 1, stripStartIndex = 0;

    static Image stripImages[];





    public static void loadStrips() {

        charOffsets = new short[charWidths.length];

        int i = 1;

        for(i = 1; i < charWidths.length; i++) {

            // A running sum of widths gives each glyph's left edge within the strip, so the
            // offsets start 0, 4, 10.
            charOffsets[i] = (short)(charOffsets[i-1] + charWidths[i-1]);

        }

        try {

            stripImages = new Image[2];

            stripImages[0] = Image.createImage("/strip_14.png");

            stripImages[1] = Image.createImage("/strip_14.png");

        } catch (Exception e) {

        }

    }



    static int getLineHeight() {

        return lineHeight;

    }



    static int getCharWidth(char ch) {

        // Space and tab get fixed advances; any other control or non-ASCII character measures 0
        // and is never drawn.
        if (ch > 32 && ch < 127)

            return charWidths[ch - 33];

        else

            if (ch == 32)

                return spaceWidth;

            else

                if (ch == 9)

                    return tabWidth;

                else

                    return 0;

    }



    static int getStringWidth(String str) {

        int len = 0;

        int strLen = str.length();

        for (int i = 0; i < strLen; i++) {

            len += getCharWidth(str.charAt(i));

        }

        return len;

    }





    static void drawAligned(Graphics g, String str, int x, int y, int alignment, int color) {

        int Halignment = 0, Valignment = 0;

        // LEFT is tested before RIGHT and HCENTER, so combined flags resolve to the first match;
        // with no horizontal flag the anchor stays the left edge, and likewise the top edge
        // vertically.
        if ((alignment & Graphics.LEFT) != 0)

            Halignment = 1;

        else

            if ((alignment & Graphics.RIGHT) != 0)

                Halignment = 2;

            else

                if ((alignment & Graphics.HCENTER) != 0)

                    Halignment = 3;

        if ((alignment & Graphics.TOP) != 0)

            Valignment = 1;

        else

            if ((alignment & Graphics.BOTTOM) != 0)

                Valignment = 2;

            else

                if ((alignment & Graphics.VCENTER) != 0)

                    Valignment = 3;



        // For "AB" (10 + 9 = 19 pixels) RIGHT moves x left by 19 and HCENTER by 9, since the
        // halving truncates.
        switch (Halignment) {

            case 1:

            default:

                break;

            case 2:

                x -= getStringWidth(str);

                break;

            case 3:

                x -= (getStringWidth(str) / 2);

                break;

        }

        switch (Valignment) {

            default:

            case 1:

                break;

            case 2:

                y -= getLineHeight();

                break;

            case 3:

                y -= getLineHeight() / 2;

                break;

        }

        drawString(g, str, x, y, color);

    }



    public static void drawString(Graphics g, String str, int x, int y, int color) {

        int strLen = str.length();

        int xPos = x;

        for (int i = 0; i < strLen; i++) {

            xPos += drawChar(g, str.charAt(i), xPos, y, color);

        }

        // Replaces the per-glyph clip left by drawChar with a fixed 240 by 320 rectangle, not the
        // canvas size.
        g.setClip(0, 0, 240, 320);

    }





    static int drawChar(Graphics g, char ch, int x, int y, int color) {

        int width = 0;

        if (ch > 32 && ch < 127) {

            width = charWidths[ch - 33] ;

            // glyphs sit side by side in one strip; clip to this glyph and shift the strip under it
            g.setClip(x, y, charWidths[ch - 33] , getLineHeight());

            // Any color other than 1 draws from strip 0. For 'B', with offset 228, drawn at x = 50
            // the strip starts at -178, so only its 9-pixel glyph shows through the clip.
            switch (color) {

                default:

                case 0:

                    g.drawImage(stripImages[0], x - charOffsets[ch-33], y, Graphics.TOP | Graphics.LEFT);

                    break;

                case 1:

                    g.drawImage(stripImages[1], x - charOffsets[ch-33], y, Graphics.TOP | Graphics.LEFT);

                    break;

            }

        } else {

            width = getCharWidth(ch);

        }



        return width;

    }

}
