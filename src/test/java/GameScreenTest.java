import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import org.junit.Assert;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

// The running screen's skin and services.

public class GameScreenTest
{
	//
	// Tests
	//

	// On the 360 by 480 canvas, each known platform's skin is centred on black with the menu's
	// screen inside it; an unknown platform gets no skin.
	@Test
	public void paintsTheSkin() throws Exception
	{
		StartTest.start();
		String platform = System.getProperty("microedition.platform");
		String[] platforms = { "NokiaN93-1", "NokiaN93i-1", platform, "NokiaE90-1", "SonyEricssonK800i" };
		String[] skins = { "nokia_n93.png", "nokia_n93i.png", "nokia_n95.png", "nokia_e90.png", null };
		try
		{
			for (int i = 0; i < platforms.length; i++)
			{
				System.setProperty("microedition.platform", platforms[i]);
				Image image = StartTest.paint(new GameScreen(Main.midlet));

				// Black beside the 300 by 440 skin's corner, the skin, and the list on the screen
				Assert.assertEquals(skins[i] == null ? 0xffffff : 0x000000, StartTest.pixel(image, 29, 19));
				Assert.assertEquals(skins[i] == null ? 0xffffff : MenuItemTest.color(new Picture(skins[i])), StartTest.pixel(image, 30, 20));
				Assert.assertEquals(0xabcd35, StartTest.pixel(image, 60 + 120, 80 + 135));
			}
		}
		finally
		{
			System.setProperty("microedition.platform", platform);
		}
	}

	// Hiding the screen closes the device and pauses the loop, so that a new menu does not start
	// appearing until the screen is shown again.
	@Test
	public void pausesAndResumes() throws Exception
	{
		GameScreen screen = StartTest.start();
		screen.hideNotify();
		Assert.assertEquals(0, GameScreen.sendCommand(2));
		Assert.assertTrue(Engine.needsRedraw);

		// The first item would appear within 8 steps of 50 ms
		new Menu();
		Thread.sleep(600);
		Assert.assertEquals(0x000000, StartTest.pixel(StartTest.paint(screen), 60 + 4, 80 + 40));

		screen.showNotify();
		Assert.assertEquals(0xabcd35, StartTest.pixel(StartTest.paint(StartTest.start()), 60 + 120, 80 + 135));
		GameScreen.sendCommand(0);
	}

	// The commands open, close, report and vibrate; vibrate2 vibrates through the display; each
	// vibration only while its feature is on.
	@Test
	public void answersCommandsAndVibrates() throws Exception
	{
		StartTest.start();
		Assert.assertEquals(0, GameScreen.sendCommand(1));
		Assert.assertEquals(0, GameScreen.sendCommand(2));
		Assert.assertEquals(0, GameScreen.sendCommand(0));
		Assert.assertEquals(1, GameScreen.sendCommand(2));
		Assert.assertEquals(0, GameScreen.sendCommand(9));

		// Record the vibrations that reach the emulator's device
		final Device device = DeviceFactory.getDevice();
		final Vector vibrations = new Vector();
		DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class[] { Device.class }, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] arguments) throws Throwable
			{
				if (method.getName().equals("vibrate")) { vibrations.addElement(arguments[0]); }
				return method.invoke(device, arguments);
			}
		}));
		try
		{
			GameScreen.dispatchCommand(3, 150);
			GameScreen.vibrate2(80);
			GameScreen.features[0] = GameScreen.features[1] = false;
			GameScreen.dispatchCommand(3, 70);
			GameScreen.vibrate2(60);
		}
		finally
		{
			GameScreen.features[0] = GameScreen.features[1] = true;
			DeviceFactory.setDevice(device);
		}
		Assert.assertEquals("[150, 80]", vibrations.toString());
	}

	// Setting 1 turns the sound on only for "1"; setting 0 asks the MIDlet to handle a URL.
	@Test
	public void handlesSettings() throws Exception
	{
		StartTest.start();
		GameScreen.handleSetting(1, "0");
		Assert.assertFalse(GameScreen.soundOn);
		GameScreen.handleSetting(1, "1");
		Assert.assertTrue(GameScreen.soundOn);
		GameScreen.handleSetting(1, "on");
		Assert.assertFalse(GameScreen.soundOn);
		GameScreen.soundOn = true;

		// The headless emulator tells of the URL in a message
		final Vector messages = new Vector();
		Message.addListener(new MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable throwable)
			{
				messages.addElement(title + text);
			}
		});
		GameScreen.handleSetting(0, "http://localhost/");
		for (int i = 0; i < 40 && messages.isEmpty(); i++)
		{
			Thread.sleep(50);
		}
		Assert.assertTrue(messages.toString().indexOf("http://localhost/") != -1);
	}

	// fillScreen fills the 240 by 320 screen with the color.
	@Test
	public void fillsTheScreen() throws Exception
	{
		StartTest.start();
		Image image = Image.createImage(240, 320);
		GameScreen.fillScreen(image.getGraphics(), 0xff123456, 0, 0, 240, 320);
		int[] pixels = new int[240 * 320];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		for (int i = 0; i < pixels.length; i++)
		{
			Assert.assertEquals(0x123456, pixels[i] & 0xffffff);
		}
	}
}
