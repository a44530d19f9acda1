// The settings that the menu items follow.

public class Settings
{
	//
	// Static variables
	//

	// The theme, 0 = Basic-theme, 1 = Classic theme
	public static int theme;

	// Whether the menu bar is shown below the list items
	public static boolean showMenuBar;

	// The screen mode
	public static int screenMode;
}
