// The scroll bar of the menu.

public class ScrollBar
{
	//
	// Variables
	//

	// Whether the scroll bar is shown, which narrows the text of list items
	public boolean enabled;
}
