import javax.microedition.midlet.MIDlet;

// The MIDlet that starts the program.

public class Main extends MIDlet
{
	//
	// Static variables
	//

	// The running MIDlet
	public static Main midlet;

	//
	// Functions
	//

	// Starts the program the first time the MIDlet is started.
	protected void startApp()
	{
		// A start after a pause keeps the running program
		if (midlet == null)
		{
			// Set the running MIDlet
			midlet = this;
			Engine.midlet = this;

			// Read the parameters and load the sprites
			Engine.params = Text.read("params.txt");
			MenuItem.iconSprite = new SpriteSheet("icons");
			MenuItem.loadSprites();

			// Create the screen, then the menu, whose list item takes its width from the screen
			GameScreen screen = new GameScreen(this);
			new Menu();

			// Open the device, show the screen and start the engine's loop
			GameScreen.sendCommand(0);
			screen.showDisplay(screen);
			new Thread(new Engine(screen)).start();
		}
	}

	// Pauses the MIDlet.
	protected void pauseApp()
	{
	}

	// Ends the program.
	// Whether the MIDlet must end
	protected void destroyApp(boolean unconditional)
	{
		// Stop the engine's loop
		GameScreen.running = false;
	}
}
