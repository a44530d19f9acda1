import javax.microedition.lcdui.Graphics;

// Measures and draws text in the fonts of GameScreen.fonts, by font number 0 to 15.

public class Fonts
{
	//
	// Static functions
	//

	// Returns the height of a line of text.
	// The font number
	public static int lineHeight(int font)
	{
		return GameScreen.fonts[font].getHeight();
	}

	// Returns the width of a text.
	// The font number and the text
	public static int stringWidth(int font, String text)
	{
		return GameScreen.fonts[font].stringWidth(text);
	}

	// Draws a text.
	// The font number, the graphics context, the text, its position and anchor
	public static void drawText(int font, Graphics graphics, String text, int x, int y, int anchor)
	{
		graphics.setFont(GameScreen.fonts[font]);
		graphics.drawString(text, x, y, anchor);
	}
}
