import javax.microedition.lcdui.Graphics;

// The menu: the items that the program shows, the highlighted one, and the keys that move the
// highlight and page the list.

public class Menu
{
	//
	// Variables
	//

	// Whether the menu is expanded
	public boolean expanded;

	// The index of the highlighted item
	public int selectedIndex;

	// The scroll bar
	public ScrollBar scrollBar;

	// The footer
	public MenuItem footer;

	// The items
	private MenuItem[] items;

	// The list item
	private MenuItem list;

	//
	// Constructors
	//

	// Creates the items from the text table: two regular items with a title, the second too long
	// for its item, an important item, and a list item whose text runs over more than one page.
	public Menu()
	{
		// The menu is the program's menu before the list item lays out its text, which reads it
		Engine.menu = this;

		items = new MenuItem[]
		{
			new MenuItem(Text.get(0), Text.get(1), 0, 30, 1, (byte) 0, 0, null),
			new MenuItem(Text.get(2), Text.get(3), 0, 60, 1, (byte) 0, 0, null),
			new MenuItem(null, Text.get(4), 0, 90, 0, (byte) 2, 0, null),
			list = new MenuItem(null, Text.get(5), 0, 130, 0, (byte) 1, 160, null),
		};

		// Every item starts appearing
		for (int i = 0; i < items.length; i++)
		{
			items[i].setState((byte) 0);
		}

		items[selectedIndex].highlighted = true;
	}

	//
	// Functions
	//

	// Advances the items in order; each item starts appearing once the one before it has appeared.
	// Whether an item was appearing or disappearing, so that its last step is drawn too
	public boolean advance()
	{
		// Stop after an item that is still animating
		for (int i = 0; i < items.length; i++)
		{
			boolean animating = items[i].state == 0 || items[i].state == 6;

			items[i].advance();

			if (animating) { return true; }
		}

		return false;
	}

	// Draws the items.
	// The graphics context to paint the items to
	public void paint(Graphics graphics)
	{
		// Draw each item
		for (int i = 0; i < items.length; i++)
		{
			items[i].paint(graphics);
		}
	}

	// Handles a key: up and down move the highlight, left and right page the list item's text.
	// The key bit mask from GameScreen.mapKeyCode
	public void keyPressed(int key)
	{
		// Up and down move the highlight within the items
		if ((key == 0x0001 && selectedIndex > 0) || (key == 0x0002 && selectedIndex < items.length - 1))
		{
			items[selectedIndex].highlighted = false;
			selectedIndex += key == 0x0001 ? -1 : 1;
			items[selectedIndex].highlighted = true;
		}
		// Left and right page the list's text within its lines
		else if (key == 0x0004 && list.firstLine > 0)
		{
			list.firstLine -= list.linesPerPage;
		}
		else if (key == 0x0008 && list.firstLine + list.linesPerPage < list.lines.length)
		{
			list.firstLine += list.linesPerPage;
		}
	}
}
