import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

// The text table and the other resources shipped with the program.

public class Text
{
	//
	// Static variables
	//

	// The position of the cursor in the text being edited, or -1 while no text is being edited
	public static int cursor = -1;

	// The text table, one entry a line of text.txt
	private static String[] table;

	//
	// Static functions
	//

	// Returns an entry of the text table.
	// The index of the entry
	public static String get(int index)
	{
		// Read the table the first time
		if (table == null) { table = read("text.txt"); }

		return table[index];
	}

	// Opens a named resource.
	// The name of the resource
	// The stream of the resource, or null when there is no such resource
	public static InputStream load(String name)
	{
		return Text.class.getResourceAsStream("/" + name);
	}

	// Reads the lines of a named text resource, in UTF-8.
	// The name of the resource
	// The lines, or null when there is no such resource
	public static String[] read(String name)
	{
		InputStream stream = load(name);

		if (stream == null) { return null; }

		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();

		// A resource that can't be read is an error in the resources.
		try
		{
			InputStreamReader reader = new InputStreamReader(stream, "UTF-8");

			// Split the text at each line feed, dropping carriage returns
			for (int character; (character = reader.read()) != -1; )
			{
				if (character == '\n')
				{
					lines.addElement(line.toString());
					line.setLength(0);
				}
				else if (character != '\r')
				{
					line.append((char) character);
				}
			}

			reader.close();
		}
		catch (IOException exception)
		{
			throw new IllegalArgumentException(exception.toString());
		}

		// Keep a last line that has no line feed
		if (line.length() > 0) { lines.addElement(line.toString()); }

		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
