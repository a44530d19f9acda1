// The text layout that a menu item is made with.

public class Layout
{
}
