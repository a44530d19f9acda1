import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

// Holds the sound that is playing, so that it can be restarted when the screen is shown again.

public class SoundManager
{
	//
	// Variables
	//

	// The sound that the manager holds, if any
	public Player player;

	//
	// Functions
	//

	// Restarts the sound when the sound is on.
	public void resume()
	{
		// Exceptions from the player are ignored.
		try
		{
			if (player != null && GameScreen.soundOn) { player.start(); }
		}
		catch (MediaException exception)
		{
		}
	}
}
