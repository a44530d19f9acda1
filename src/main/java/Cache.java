// The cache that menu items draw their text through.

public class Cache
{
	//
	// Static variables
	//

	// The current cache; null means every line of text is drawn in place
	public static Cache current;
}
