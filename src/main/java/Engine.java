import java.util.Vector;
import javax.microedition.lcdui.Graphics;

// The engine: the parameters, the state that the parts share, text helpers, and the loop that
// animates the menu.

public class Engine implements Runnable
{
	//
	// Static variables
	//

	// The parameters, one value a line of params.txt, or null when the file is absent
	public static String[] params;

	// The menu bar icons and the scroll arrows
	public static Picture[] icons, arrows;

	// The menu
	public static Menu menu;

	// The sound manager
	public static SoundManager soundManager;

	// The running MIDlet
	public static Object midlet;

	// Whether the loop is paused, whether the screen must be redrawn, and whether the soft keys are
	// swapped
	public static boolean paused, needsRedraw, mirrored;

	// The last key code pressed
	public static int lastKey;

	//
	// Variables
	//

	// The screen that the loop repaints
	private GameScreen screen;

	//
	// Constructors
	//

	// Creates the loop of a screen.
	// The screen that the loop repaints
	public Engine(GameScreen screen)
	{
		this.screen = screen;
	}

	//
	// Static functions
	//

	// Returns a parameter.
	// The index of the parameter
	public static String getParam(int index)
	{
		return params[index];
	}

	// Returns the value paired with an index in GameScreen.indexPairs, or -1 when it has none.
	// The index
	public static int lookup(int index)
	{
		// Search the pairs for the index
		for (int i = 0; i < GameScreen.indexPairs.length; i += 2)
		{
			if (GameScreen.indexPairs[i] == index) { return GameScreen.indexPairs[i + 1]; }
		}

		return -1;
	}

	// Joins two texts.
	// The first and the second text
	public static String joinText(String first, String second)
	{
		return first + second;
	}

	// Breaks a text into lines no wider than a width, at its spaces; a word wider than the width
	// stands on a line of its own.
	// The text, the width and the font number
	public static String[] wrapText(String text, int width, int font)
	{
		Vector lines = new Vector();
		String line = null;

		// Add the words one by one, starting a new line when the next word does not fit
		for (int start = 0, end; start < text.length(); start = end + 1)
		{
			end = text.indexOf(' ', start);
			if (end == -1) { end = text.length(); }

			String word = text.substring(start, end);

			if (line == null) { line = word; }
			else if (Fonts.stringWidth(font, line + " " + word) <= width) { line = line + " " + word; }
			else
			{
				lines.addElement(line);
				line = word;
			}
		}

		if (line != null) { lines.addElement(line); }

		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	// Sets the drawing color.
	// The graphics context and the color
	public static void setColor(Graphics graphics, int rgb)
	{
		graphics.setColor(rgb);
	}

	//
	// Functions
	//

	// Runs the loop: while the program runs and is not paused, it advances the menu and repaints the
	// screen when it must be redrawn or an item is animating.
	public void run()
	{
		while (GameScreen.running)
		{
			// Advance the menu and repaint the screen
			if (!paused && (menu.advance() || needsRedraw))
			{
				needsRedraw = false;
				screen.repaint();
			}

			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException exception)
			{
			}
		}
	}
}
