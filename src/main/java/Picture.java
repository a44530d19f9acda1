import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An image and its size.

public class Picture
{
	//
	// Variables
	//

	// The image
	private Image image;

	// The width and height of the image
	public int width, height;

	//
	// Constructors
	//

	// Loads the image of a named resource.
	// The name of the resource
	public Picture(String name)
	{
		this(Text.load(name));
	}

	// Loads an image.
	// The stream that holds the image
	public Picture(InputStream stream)
	{
		// An image that can't be read is an error in the resources.
		try
		{
			image = Image.createImage(stream);
		}
		catch (IOException exception)
		{
			throw new IllegalArgumentException(exception.toString());
		}

		width = image.getWidth();
		height = image.getHeight();
	}

	//
	// Functions
	//

	// Draws the image with its top left corner at a position.
	// The graphics context and the position
	public void draw(Graphics graphics, int x, int y)
	{
		draw(graphics, x, y, Graphics.TOP | Graphics.LEFT);
	}

	// Draws the image at a position.
	// The graphics context, the position and the anchor
	public void draw(Graphics graphics, int x, int y, int anchor)
	{
		graphics.drawImage(image, x, y, anchor);
	}
}
