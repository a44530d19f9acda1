import javax.microedition.lcdui.Image;
import org.junit.Assert;
import org.junit.Test;

// Menu items as the program makes them: sprites loaded by loadSprites, params from params.txt.

public class MenuItemTest
{
	//
	// Static functions
	//

	// Returns a private field of a menu item.
	static Object field(MenuItem item, String name) throws Exception
	{
		java.lang.reflect.Field field = MenuItem.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(item);
	}

	// Makes an item appear, as the engine's loop does.
	static MenuItem appear(MenuItem item)
	{
		item.setState((byte) 0);
		for (int i = 0; i < 8; i++)
		{
			item.advance();
		}
		return item;
	}

	// Paints an item into a white 240 by 320 image.
	static Image paint(MenuItem item)
	{
		Image image = Image.createImage(240, 320);
		item.paint(image.getGraphics());
		return image;
	}

	// Returns the color of a picture.
	static int color(Picture picture)
	{
		Image image = Image.createImage(1, 1);
		picture.draw(image.getGraphics(), 0, 0);
		return StartTest.pixel(image, 0, 0);
	}

	//
	// Tests
	//

	// A list item wraps its text into lines as wide as the item, a regular item keeps one line and
	// flags a text wider than the item, and a title gets a colon.
	@Test
	public void laysOutText() throws Exception
	{
		StartTest.start();
		String text = Text.get(5);
		MenuItem list = new MenuItem(null, text, 0, 0, 0, (byte) 1, 100, null);

		// The lines hold every word, each line fits, and the height gives the lines per page
		StringBuffer words = new StringBuffer(list.lines[0]);
		for (int i = 1; i < list.lines.length; i++)
		{
			Assert.assertTrue(Fonts.stringWidth(4, list.lines[i]) <= 240 - 8);
			Assert.assertTrue(Fonts.stringWidth(4, list.lines[i - 1] + " " + list.lines[i].substring(0, list.lines[i].indexOf(' '))) > 240 - 8);
			words.append(' ').append(list.lines[i]);
		}
		Assert.assertEquals(text, words.toString());
		Assert.assertEquals((100 - 4) / (Fonts.lineHeight(4) + 4), list.linesPerPage);

		// A regular item
		MenuItem regular = new MenuItem("Title", text, 0, 0, 1, (byte) 0, 0, null);
		Assert.assertArrayEquals(new String[] { text }, regular.lines);
		Assert.assertEquals(Boolean.TRUE, field(regular, "textTooLong"));
		Assert.assertEquals(Boolean.FALSE, field(new MenuItem("Title", "Text", 0, 0, 1, (byte) 0, 0, null), "textTooLong"));
		Assert.assertEquals("Title:", field(regular, "label"));
		Assert.assertNull(new MenuItem(null, null, 0, 0, 0, (byte) 1, 100, null).lines);

		// In French
		Engine.params[102] = "fr";
		Assert.assertEquals("Title : ", field(new MenuItem("Title", null, 0, 0, 1, (byte) 0, 0, null), "label"));
		Engine.params[102] = "en";
	}

	// An item appears: the sprite shows and the item reaches state 1; it disappears back to state 7,
	// and a hidden item ignores a request to disappear.
	@Test
	public void appearsAndDisappears() throws Exception
	{
		StartTest.start();
		MenuItem item = new MenuItem(null, "Text", 0, 0, 0, (byte) 0, 0, null);
		item.setState((byte) 6);
		Assert.assertEquals(7, item.state);

		item.setState((byte) 0);
		Assert.assertFalse(item.animation.shown);
		appear(item);
		Assert.assertEquals(1, item.state);
		Assert.assertTrue(item.animation.shown);

		item.setState((byte) 6);
		for (int i = 0; i < 10; i++)
		{
			item.advance();
		}
		Assert.assertEquals(7, item.state);
		Assert.assertFalse(item.animation.shown);
	}

	// Theme "0" gives the basic theme, with sheet images named by the text table; no params give
	// the classic theme, the fixed fonts and a white list band. The label font follows the theme
	// and the font-size params.
	@Test
	public void followsTheThemeAndFonts() throws Exception
	{
		StartTest.start();
		Picture[] images = MenuItem.spriteSheet.images;
		Assert.assertEquals(0, Settings.theme);
		String[] names = { Engine.joinText(Text.get(48), Text.get(102)), Engine.joinText(Text.get(48), Text.get(103)), Text.get(48), Engine.joinText(Text.get(48), Text.get(105)), Engine.joinText(Text.get(48), Text.get(106)) };
		for (int i = 2; i <= 6; i++)
		{
			Assert.assertEquals(color(new Picture(names[i - 2])), color(images[i]));
		}

		// Frames 0 to 2 take param 1, size 1 being font 6 and size 2 font 5; the classic theme
		// always takes font 4
		MenuItem item = appear(new MenuItem(null, "Text", 0, 0, 0, (byte) 0, 0, null));
		Assert.assertEquals(6, item.getTextFontSize());
		Engine.params[1] = "2";
		Assert.assertEquals(5, item.getTextFontSize());
		Engine.params[1] = "1";
		Settings.theme = 1;
		Assert.assertEquals(4, item.getTextFontSize());

		// setSprite swaps one image by type
		Picture image = images[3];
		MenuItem.setSprite(3, 2);
		Assert.assertEquals(color(new Picture(Text.get(48))), color(images[3]));
		images[3] = image;

		// Without params: the classic sheet, and the fixed fonts, font 6 for frame 3
		String[] params = Engine.params;
		SpriteSheet sheet = MenuItem.spriteSheet;
		Engine.params = null;
		MenuItem.spriteSheet = null;
		try
		{
			MenuItem.loadSprites();
			Assert.assertEquals(1, Settings.theme);
			Assert.assertEquals(color(new SpriteSheet("lozenge_classic").images[2]), color(MenuItem.spriteSheet.images[2]));
			item.setState((byte) 5);
			Assert.assertEquals(6, item.getTextFontSize());

			// A title still gets its colon, and a list item's band stays white
			Assert.assertEquals("Title:", field(new MenuItem("Title", null, 0, 0, 1, (byte) 0, 0, null), "label"));
			Assert.assertEquals(0xffffff, StartTest.pixel(paint(appear(new MenuItem(null, "Text", 0, 0, 0, (byte) 1, 100, null))), 2, 50));
		}
		finally
		{
			Engine.params = params;
			MenuItem.spriteSheet = sheet;
			Settings.theme = 0;
		}
	}

	// A list item's band takes its color from its state, else from the color scheme; an important
	// item's band is black, with its image at the centre; an item made at x 20 is drawn from x 20.
	@Test
	public void paintsItems() throws Exception
	{
		StartTest.start();
		MenuItem list = appear(new MenuItem(null, "Text", 0, 0, 0, (byte) 1, 100, null));
		Assert.assertEquals(0xabcd35, StartTest.pixel(paint(list), 2, 50));
		list.setState((byte) 2);
		Assert.assertEquals(0x2880b8, StartTest.pixel(paint(list), 2, 50));
		list.setState((byte) 3);
		Assert.assertEquals(0xefa400, StartTest.pixel(paint(list), 2, 50));

		Image important = paint(appear(new MenuItem(null, "", 0, 0, 0, (byte) 2, 0, null)));
		Assert.assertEquals(0x000000, StartTest.pixel(important, 2, 10));
		Assert.assertEquals(0xc00000, StartTest.pixel(important, 120, 10));

		Image moved = paint(appear(new MenuItem(null, "", 20, 0, 0, (byte) 0, 0, null)));
		Assert.assertEquals(0xffffff, StartTest.pixel(moved, 19, 10));
		Assert.assertEquals(0x505050, StartTest.pixel(moved, 20, 10));
	}
}
