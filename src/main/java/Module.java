// The parts of the program: the screen and the menu items.

public interface Module
{
}
