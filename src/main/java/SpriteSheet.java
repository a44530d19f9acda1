import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

// An animated sprite: the frames of a sheet, a sequence of frame numbers and a position.

public class SpriteSheet
{
	//
	// Variables
	//

	// The frames, all of one size
	public Picture[] images;

	// The index into the current sequence
	public int frameIndex;

	// Whether the sprite is shown
	public boolean shown;

	// The sequence of frame numbers
	private byte[] sequence;

	// The position
	private int x, y;

	//
	// Constructors
	//

	// Loads a sheet whose frames are the resources name0, name1 and on, up to the first one missing.
	// The name of the sheet
	public SpriteSheet(String name)
	{
		Vector frames = new Vector();

		// Load the frames in order
		for (InputStream stream; (stream = Text.load(name + frames.size())) != null; )
		{
			frames.addElement(new Picture(stream));
		}

		images = new Picture[frames.size()];
		frames.copyInto(images);
	}

	// Creates a sprite that shares the frames of another.
	// The sprite whose frames are shared
	public SpriteSheet(SpriteSheet sheet)
	{
		images = sheet.images;
	}

	//
	// Functions
	//

	// Returns the width of a frame.
	public int getWidth()
	{
		return images[0].width;
	}

	// Returns the height of a frame.
	public int getHeight()
	{
		return images[0].height;
	}

	// Sets the position of the sprite.
	// The x and y coordinate of the position
	public void setPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	// Sets the sequence of frame numbers.
	// The frame numbers
	public void setSequence(byte[] sequence)
	{
		this.sequence = sequence;
	}

	// Sets the index into the sequence.
	// The index
	public void setFrame(int index)
	{
		frameIndex = index;
	}

	// Steps on to the next frame of the sequence, wrapping to the first after the last.
	public void advance()
	{
		frameIndex = (frameIndex + 1) % sequence.length;
	}

	// Draws the current frame at the position plus an offset.
	// The graphics context and the offset
	public void draw(Graphics graphics, int dx, int dy)
	{
		draw(graphics, sequence[frameIndex], dx, dy);
	}

	// Draws a frame at the position plus an offset.
	// The graphics context, the frame number and the offset
	public void draw(Graphics graphics, int image, int dx, int dy)
	{
		images[image].draw(graphics, x + dx, y + dy);
	}
}
