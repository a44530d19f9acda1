import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

// The class that handles painting, input and platform specifc methods.
 
public class GameScreen extends GameCanvas implements Module 
{	
	//
	// Constants
	//

	// Whether the sound is on or off
	public static boolean soundOn = true;

	// The font types
	public static final Font[] fonts =
	{
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
	};
	
	// An alternating pattern of values
	public static final int[] pattern =
	{ 
		-1, 0, -1, 0, -1, 0, -1, 0, 
		-1, 0, -1, 0, -1, 0, -1, 0,
		-1, 0, -1, 0, -1, 0, -1, 0,
		-1, 0, -1, 0, -1, 0, -1, 0,
	};
	
	// Key flags
	public static int[] keyFlags = 
	{ 
		0, 1, 1, 1, 
		0, 0, 0, 0, 
		0, 0, 0, 0, 
		0, 0, 0, 0, 
	};
	
	// Key codes
	public static int[] keyCodes =	{ 4, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, };
	
	// A sequence of frame numbers
	public static final int[] animationFrames =
	{
		85, 86, 85, 86, 85, 86, 85, 86,
		85, 86, 85, 86, 85, 86, 85, 86,
		85, 86, 85, 86, 85, 86, 87, 88,
		87, 88, 87, 88, 85, 86, 85, 86,
	};
	
	// Pairs of an index and its mapped value
	public static final int[] indexPairs =
	{
		0, -1, 1, -1, 2, -1, 3, -1,
		4, 94, 5, 90, 6, 89, 7, 96,
		8, 92, 9, 100, 10, 97, 11, 94,
		12, 90, 13, 92, 14, 91, 15, 101,
	};
	
	// The left game action key
	public static final int actionKeyLeft = Engine.lookup(0);
	
	// The right game action key
	public static final int actionKeyRight = Engine.lookup(13);
	
	// The sizes of the frames
	public static final byte[] sizes = { 6, 14, 20, 20, 20, 20 };
	
	//
	// Static variables
	//

	// The width and height of the current screen
	public static int currentWidth;
	private static int currentHeight;

	// The width and height of the display
	public static int width, height;

	// Feature flags, index 0 enables the device command, index 1 enables vibration
	public static boolean[] features = { true, true, true, true };

	// The options
	public static String[] options;
	
	// The midlet parent
	public static Main mainMidlet;
	
	// The menu width
	public static final int menuWidth = 160 + Engine.lookup(9) + 3;
	
	// The device platform
	private int platform;
	
	// The device platform name
	private String platformName;
	
	// The device image
	private Picture deviceImage = null;

	// The 240 by 320 screen
	private Image screenImage = Image.createImage(240, 320);
	
	// Key code constants
	public static int keyLeftCode = -11;
	public static int keyRightCode = -8;

	// Whether the application is running
	public static boolean running = true;
	
	// The pixel buffer used by fillScreen
	public static int[] frameBuffer = new int[240];
	
	/**
	 * Constructs a Device once when the class is loaded, before any command can be dispatched to
	 * it.
	 */
	static
	{
		new Device();
	}

	//
	// Constructors
	//

	// Initialises the core functions.
	public GameScreen(Main midlet)	
	{    
		// Call the constructor of the parent class
		super(false);
 
		// Set the screen to full-screen mode
		setFullScreenMode(true);
		
		// Set the main midlet
		mainMidlet = midlet;
		
		// Set the width and height
		width = 240;
		// The logical screen is fixed at 240 by 320 whatever the canvas reports, and currentWidth
		// copies it for list menu items.
		height = 320;

		currentWidth = width;
		currentHeight = height;
		
		// Determine the platform
		platform = -1;
		try 
		{
			// Any exception while reading the property leaves platform at -1.
			platformName = System.getProperty("microedition.platform"); 
			
			if (platformName != null) 
			{
				platformName = platformName.toLowerCase();
				
				// Matches substrings of the lowercased platform name; the first test that matches
				// decides the platform.
				if (platformName.indexOf("n93i") != -1) { platform = 1; }
				else if (platformName.indexOf("n93") != -1) { platform = 0; }
				else if (platformName.indexOf("n95") != -1) { platform = 2; }									
				else if (platformName.indexOf("e90") != -1) { platform = 3; }									
			}
		}
		catch (Exception exception) {}
	}
	
	// Displays a screen.
	// The screen to be switched to
	public final void showDisplay(Displayable screen)
	{
		if (screen == null) { return; }
		
		// Skips setCurrent when the screen is already shown.
		if (Display.getDisplay(Main.midlet).getCurrent() != screen)
		{
			Display.getDisplay(Main.midlet).setCurrent(screen);
		}
	}

	// Shows notify.
	public void showNotify()
	{
		// Resume sound playback
		if (Engine.soundManager != null) { Engine.soundManager.resume(); }

		// Set the paused flag
		Engine.paused = false;
	}
	
	// Hides notify.
	protected void hideNotify()
	{
		// Hiding the canvas closes the device with command 1 and keeps the engine paused until
		// showNotify.
		dispatchCommand(1, 0);
		
		// Flag that we want to redraw the canvas
		Engine.needsRedraw = true;
		
		Engine.paused = true;
	}

	// Paints the screen.
	// The graphics context to paint the screen to
	public void paint(Graphics graphics) 
	{ 
		// The skin is drawn only when both canvas dimensions differ from 240 by 320, and its image
		// loads once for a known platform.
		if (getWidth() != 240 && getHeight() != 320)
		{
			if (deviceImage == null)
			{
				switch (platform)
				{
					case 1:
						deviceImage = new Picture(Text.load("nokia_n93i.png"));
						break;
					case 2:
						deviceImage = new Picture(Text.load("nokia_n95.png"));
						break;
					case 3:
						deviceImage = new Picture(Text.load("nokia_e90.png"));
						break;
					case 0:
						deviceImage = new Picture(Text.load("nokia_n93.png"));
						break;
				}
			}
			
			// Forces a redraw each frame; the clip is reset first so the black fill covers the
			// whole canvas before the skin is centred on it.
			if (deviceImage != null)
			{
				// Flag that we want to redraw the canvas
				Engine.needsRedraw = true;
				
				// Set the color to black
				graphics.setColor(0x000000);
				graphics.setClip(0, 0, this.getWidth(), this.getHeight());
				graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
				
				// Draw the skin image
				int x = (this.getWidth() - deviceImage.width) >> 1;
				int y = (this.getHeight() - deviceImage.height) >> 1;
				deviceImage.draw(graphics, x, y);
			}
		}

		// Draw the background and the menu on the 240 by 320 screen, and the screen at the centre
		// of the canvas
		Graphics screenGraphics = screenImage.getGraphics();
		fillScreen(screenGraphics, 0xff000000, 0, 0, width, height);
		Engine.menu.paint(screenGraphics);
		graphics.drawImage(screenImage, getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
	}

	// Handles a key press.
	// The key code of the pressed key
	protected void keyPressed(int keyCode)
	{
		// Record the key and hand its bit mask to the menu
		Engine.lastKey = keyCode;
		Engine.menu.keyPressed(mapKeyCode(keyCode));
		Engine.needsRedraw = true;
	}
    
    // Vibrates the device.
	// The duration in milliseconds to vibrate
    public static void vibrate2(int duration)
    {
    	try
		{
	    	// Feature flag 1 gates vibration, and any exception from the display is ignored.
	    	if (features[1])
	    	{
	    		Display.getDisplay(Main.midlet).vibrate(duration);
	    	}
		}
		catch (Exception exception)
		{
		}
    }

    // Sends a command to the device.
	// The command to send
	public static int sendCommand(int command)
	{
		return dispatchCommand(command, 0);
	}
	
	// Sends a command to the device with parameters.
	// The command to send
	// A parameter for the command
	public static int dispatchCommand(int command, int data)
	{
		// Command 0 opens the device, 1 closes it, 2 reports readiness as 1 or 0, and 3 vibrates
		// for data when feature 0 is on; every other command returns 0.
		switch (command)
		{
			case 0:
				Device.open();
				break;

			case 1:
				Device.close();
				break;

			case 2:
				return Device.isReady() ? 1 : 0;

			case 3:
				if (features[0]) { Device.vibrate(data); }
				break;
		}

		return 0;
	}
	
	// Changes a device setting.
	// The device setting to change
	// The value of the device setting
	public static int handleSetting(int setting, String value)
	{
		switch (setting)
		{
			case 0: // Asks the platform to handle a URL
				// Exceptions from platformRequest are ignored.
				try
				{
					((MIDlet)Engine.midlet).platformRequest(value); 
				}
				catch (Exception exception)
				{
				}
				break;
				
			case 1: // Turns sound on or off
				// Only the exact string "1" turns sound on; any other string turns it off.
				soundOn = value.equals("1");
				break;
		}
		
		return 0;
	}

	// Maps a key code to an internal key bit mask.
	// The key code to map
	public final int mapKeyCode(int keyCode)
	{
		// Soft keys -6 and -7 swap their masks when Engine.mirrored is set, and -11 maps to no
		// key.
		if (keyCode == -11) { return 0; }
		else if (keyCode == -6) { return Engine.mirrored ? 0x0080 : 0x0040; }
		else if (keyCode == -7) { return Engine.mirrored ? 0x0040 : 0x0080; }
		else if (Engine.lastKey == 100 && Text.cursor != -1) { return 0; } 

		// Keys 2, 8, 4 and 6 map straight to direction bits, and '#' to 0x2000. c and x are
		// rewritten to 7, m and n to 9, and then getGameAction decides; unmatched actions give
		// 0x2000.
		if (keyCode == 201) { return 0x4000; }
		else if (keyCode == '2') { return 0x0001; }
		else if (keyCode == '8') { return 0x0002; }
		else if (keyCode == '4') { return 0x0004; }
		else if (keyCode == '6') { return 0x0008; }
		else if (keyCode == 'c' || keyCode == 'x') { keyCode = '7'; }
		else if (keyCode == 'm' || keyCode == 'n') { keyCode = '9'; }
		else if (keyCode == '#') { return 0x2000; } 

		switch (getGameAction(keyCode))
		{
			case Canvas.LEFT: return 0x0004;
			case Canvas.RIGHT: return 0x0008;
			case Canvas.UP: return 0x0001;
			case Canvas.DOWN: return 0x0002;
			case Canvas.FIRE: return 0x0010;
			default: return 0x2000;
		}
	}
	
	//
	// Static methods
	//

	// Fills the entire canvas.
	// The graphics context to paint to
	// The color to fill the canvas with
	// The x coordinate of the position
	// The y coordinate of the position
	// The width of the filled rectangle
	// The height of the filled rectangle
	public static void fillScreen(Graphics graphics, int color, int x, int y, int width, int height)
	{
		// One row of 240 entries, which drawRGB repeats down the screen with a scan length of 0.
		for (int i = 0; i < 240; i++)
		{
			GameScreen.frameBuffer[i] = color;
		}
		
		graphics.drawRGB(GameScreen.frameBuffer, 0, 0, 0, 0, 240, 320, true);
	}
}
