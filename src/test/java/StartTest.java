import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.Assert;
import org.junit.Test;

// The MIDlet started headless on the stand-in device, as the program runs: its menu and its keys.

public class StartTest
{
	//
	// Static functions
	//

	// Starts the MIDlet once, and waits until the last item of its menu, the list, has appeared.
	// The running screen
	static GameScreen start() throws Exception
	{
		if (Main.midlet == null)
		{
			org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--device", "stubs/device.xml", "--appclassloader", "system", "Main" });
		}

		GameScreen screen = null;

		// The screen is shown after the start, and the list's band reaches its top at y 130 of the
		// screen only once the list has appeared
		for (int i = 0; i < 100 && (screen == null || pixel(paint(screen), 60 + 120, 80 + 135) != 0xabcd35); i++)
		{
			Thread.sleep(50);
			screen = (GameScreen) Display.getDisplay(Main.midlet).getCurrent();
		}

		// The tests paint the screen themselves: the loop is paused, so that the emulator paints
		// it no more, once the paint under way has ended
		if (!Engine.paused)
		{
			Engine.paused = true;
			Thread.sleep(100);
		}

		return screen;
	}

	// Paints a screen into an image of the screen's size.
	static Image paint(GameScreen screen)
	{
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		screen.paint(image.getGraphics());
		return image;
	}

	// Returns the pixels of a screen's list, inside the lines above and below it.
	static int[] list(GameScreen screen)
	{
		int[] pixels = new int[240 * 150];
		paint(screen).getRGB(pixels, 0, 240, 60, 80 + 135, 240, 150);
		return pixels;
	}

	// Returns the color of a pixel of an image.
	static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	//
	// Tests
	//

	// The menu appears, and up and down move the highlight.
	@Test
	public void startsTheMenuAndMovesTheHighlight() throws Exception
	{
		GameScreen screen = start();
		Assert.assertEquals(0xabcd35, pixel(paint(screen), 60 + 120, 80 + 135));

		// The first item, at y 30, is highlighted; down highlights the second, at y 60
		Assert.assertEquals(0x909090, pixel(paint(screen), 60 + 4, 80 + 40));
		screen.keyPressed(screen.getKeyCode(Canvas.DOWN));
		Assert.assertEquals(1, Engine.menu.selectedIndex);
		Assert.assertEquals(0x505050, pixel(paint(screen), 60 + 4, 80 + 40));
		Assert.assertEquals(0x909090, pixel(paint(screen), 60 + 4, 80 + 70));

		// Up goes back, and not past the first item
		screen.keyPressed(screen.getKeyCode(Canvas.UP));
		screen.keyPressed(screen.getKeyCode(Canvas.UP));
		Assert.assertEquals(0, Engine.menu.selectedIndex);
	}

	// Right shows the list's next page, left the one before, and neither goes past the pages.
	@Test
	public void pagesTheList() throws Exception
	{
		GameScreen screen = StartTest.start();
		int[] first = list(screen);

		// Left on the first page keeps it, and right shows the next
		screen.keyPressed(screen.getKeyCode(Canvas.LEFT));
		Assert.assertArrayEquals(first, list(screen));
		screen.keyPressed(screen.getKeyCode(Canvas.RIGHT));
		Assert.assertFalse(java.util.Arrays.equals(first, list(screen)));

		// Pressing right more often than there are pages ends on the last page, which has text
		for (int i = 0; i < 20; i++)
		{
			screen.keyPressed(screen.getKeyCode(Canvas.RIGHT));
		}
		int[] pixels = list(screen);
		boolean text = false;
		for (int i = 0; i < pixels.length; i++)
		{
			text |= (pixels[i] & 0xffffff) == 0xffffff;
		}
		Assert.assertTrue(text);

		// And left as often goes back to the first
		for (int i = 0; i < 20; i++)
		{
			screen.keyPressed(screen.getKeyCode(Canvas.LEFT));
		}
		Assert.assertArrayEquals(first, list(screen));
	}

	// Digits map to directions, '#' to 0x2000, the soft keys swap when mirrored, and -11 maps to
	// no key.
	@Test
	public void mapsKeyCodes() throws Exception
	{
		GameScreen screen = start();
		Assert.assertArrayEquals(new int[] { 0x0001, 0x0002, 0x0004, 0x0008, 0 }, new int[] { screen.mapKeyCode('2'), screen.mapKeyCode('8'), screen.mapKeyCode('4'), screen.mapKeyCode('6'), screen.mapKeyCode(-11) });
		Assert.assertEquals(0x2000, screen.mapKeyCode('#'));
		Assert.assertEquals(0x0040, screen.mapKeyCode(-6));
		Assert.assertEquals(0x0080, screen.mapKeyCode(-7));

		Engine.mirrored = true;
		Assert.assertEquals(0x0080, screen.mapKeyCode(-6));
		Assert.assertEquals(0x0040, screen.mapKeyCode(-7));
		Engine.mirrored = false;
	}
}
