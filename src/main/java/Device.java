import javax.microedition.lcdui.Display;

// The device that the screen's commands drive: it is opened and closed, tells whether it is ready,
// and vibrates.

public class Device
{
	//
	// Static variables
	//

	// The device that GameScreen creates when it is loaded
	private static Device device;

	//
	// Variables
	//

	// Whether the device is open
	private boolean ready;

	//
	// Constructors
	//

	// Creates the device that the commands drive.
	public Device()
	{
		device = this;
	}

	//
	// Static functions
	//

	// Opens the device.
	public static void open()
	{
		device.ready = true;
	}

	// Closes the device.
	public static void close()
	{
		device.ready = false;
	}

	// Returns whether the device is open.
	public static boolean isReady()
	{
		return device.ready;
	}

	// Vibrates the device.
	// The duration in milliseconds to vibrate
	public static void vibrate(int duration)
	{
		Display.getDisplay(Main.midlet).vibrate(duration);
	}
}
