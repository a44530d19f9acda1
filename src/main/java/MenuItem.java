import javax.microedition.lcdui.Graphics;

// This class represents a menu item.
 
public final class MenuItem implements Module 
{	
	//
	// Constants
	//

	// The animation frame sequences for the menu item states
	private static byte[][] frameSequences =
	{
		{ 0, 1, 2 },
		{ 2 },
		{ 5 },
		{ 4 },
		{ 3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 },
		{ 3 }, 
		{ 0, 1, 2 }, 
		{ 0 },
		{ 4, 4, 4, 4, 4, 4, 2, 2, 2, 2, 2, 2 },
	};

	// The colors of the text lines for each animation frame
	private static int[] lineColors =
	{
		0xffffff, 0xffffff, 0xffffff, 0x000000, 0x000000, 0xffffff,
	};
	
	// The colors of the label for each animation frame
	private static int[] labelColors =
	{
		0xf2bc0e, 0xf2bc0e, 0xf2bc0e, 0xffffff, 0xffffff, 0xf2bc0e,
	};
	
	// The icon frame indexes for each animation frame
	private static byte[] iconIndexes =
	{
		0, 0, 0, 0, 0, 0
	};

	//
	// Static variables
	//

	// The menu item sprite sheet
	public static SpriteSheet spriteSheet;
	
	// The icon sprite sheet
	public static SpriteSheet iconSprite;
	
	// The line image
	private static Picture lineImage;

	// The image drawn behind the text of an important item
	private static Picture importantImage;
		
	//
	// Variables
	//

	// Menu item state
	public byte state = 7;
	
	// Position
	public int originX, originY;
	
	// The text lines
	public String title;
	private String label;
	public String[] lines;
	
	// Animation
	public SpriteSheet animation;
	
	// Size		
	private int width;
	public int height;

	// The text layout
	private int lineSpacing;
	public int linesPerPage;
	
	// The text alignment
	public int align;

	// The x offset for the text
	private int textOffset;

	// The vertical offset between the top of the item and the text of the first line
	private int topPadding;
	
	// Whether the item is highlighted
	public boolean highlighted;
	
	// Whether the item is inactive
	public boolean inactive;
	
	// Whether the icon is hidden and the text is right-aligned
	public boolean hideIcon;
	
	// Whether the item is visible
	public boolean visible;

	// The offset used to scroll the text of the item when it is highlighted
	public int scrollOffset;
	
	// Whether the text is too long for the menu item
	private boolean textTooLong;

	// A counter (unused)
	private int counter = 0;

	// Whether the item has focus
	public boolean focused = false;
	
	// Whether compact mode is on
	public boolean compact = false;

	// The kind of item (1 = list, 0 = regular, 2 = important)
	private byte kind;

	// The index of the first line to be drawn
	public int firstLine;	
	
	// The counter of the appear and disappear animation
	private int frame;

	//
	// Constructors
	//

	// Creates a new menu item object.
	// The title, text, position of the item, text alignment, kind of item,
	// height of the item and text layout
	public MenuItem(String title, String text, int x, int y, int align, byte kind, int height, Layout layout)
	{
		// Set variables
		this.align = align;
		// kind must be set before setText runs, because setText chooses between wrapping and a
		// single line by kind.
		this.kind = kind;
		
		// Create the animation sprite
		animation = new SpriteSheet(spriteSheet);
		
		// Set the width and height of the item
		if (kind == 1)
		{
			// List items span the current screen width and take the given height; the other kinds
			// take their size from the sprite and show one line per page.
			width = GameScreen.currentWidth;
			this.height = height;
		}
		else
		{
			linesPerPage = 1;
			width = animation.getWidth();
			this.height = animation.getHeight();
		}
		
		// Set the text and position
		setText(title, text, 0);
		setPosition(x, y);
		
		// Calculate the icon position
		textOffset = 16 + iconSprite.getWidth() + 4;
	}

	//
	// Static functions
	//

	// Loads the sprite sheet and line image
	public static void loadSprites()
	{
		// Loads only once; later calls keep the existing sheets, line image and Settings.theme.
		if (spriteSheet == null)
		{
			// Check whether parameters are available
			if (Engine.params == null)
			{
				// Load the classic theme
				spriteSheet = new SpriteSheet("lozenge_classic");
				
				// 0 = Basic-theme, 1 = Classic theme
				Settings.theme = 1;
			}
			else
			{		
				// Param 0 picks the theme: "0" loads the basic sheet and rebuilds images 2 to 6
				// from text entries, while any other value, or no params at all, loads the classic
				// sheet and sets theme 1.
				if (Engine.params[0].equals("0"))
				{
					// Load the basic theme
					spriteSheet = new SpriteSheet("lozenge");
					
					// 0 = Basic-theme, 1 = Classic theme
					Settings.theme = 0;
					
					spriteSheet.images[2] = null;
					spriteSheet.images[2] = new Picture(Engine.joinText(Text.get(48), Text.get(102)));
					
					spriteSheet.images[3] = null;
					spriteSheet.images[3] = new Picture(Engine.joinText(Text.get(48), Text.get(103)));
							
					// Slot 4 is named by text entry 48 alone, the same name that setSprite uses
					// for type 2.
					spriteSheet.images[4] = new Picture(Text.get(48));
									
					spriteSheet.images[5] = null;
					spriteSheet.images[5] = new Picture(Engine.joinText(Text.get(48), Text.get(105)));

					spriteSheet.images[6] = null;
					spriteSheet.images[6] = new Picture(Engine.joinText(Text.get(48), Text.get(106)));
				}
				else
				{
					// Load the classic theme
					spriteSheet = new SpriteSheet("lozenge_classic");
					
					// 0 = Basic-theme, 1 = Classic theme
					Settings.theme = 1;
				}
			}

			// Load the line image and the image of important items
			lineImage = new Picture("line.png");
			importantImage = new Picture("important.png");
		}
	}
	
	// Sets a sprite sheet image
	public static void setSprite(int index, int type)
	{
		// Each type rebuilds one sheet slot from text entry 48, joined with a suffix entry for
		// every type except 2; types outside 0 to 4 leave the slot unchanged.
		switch (type)
		{
			case 0:
				spriteSheet.images[index] = new Picture(Engine.joinText(Text.get(48), Text.get(102)));
				break;
			case 1:
				spriteSheet.images[index] = new Picture(Engine.joinText(Text.get(48), Text.get(103)));
				break;
			case 2:
				spriteSheet.images[index] = new Picture(Text.get(48));
				break;
			case 3:
				spriteSheet.images[index] = new Picture(Engine.joinText(Text.get(48), Text.get(105)));
				break;
			case 4:
				spriteSheet.images[index] = new Picture(Engine.joinText(Text.get(48), Text.get(104)));
				break;
		}
	}

	//
	// Functions
	//

	// Sets the position of the item.
	// The x and y coordinate of the position
	public final void setPosition(int x, int y)
	{
		originX = x;
		originY = y;
		// The sprite must move with the item, because paint() draws the animation at the sprite's
		// own position.
		animation.setPosition(x, y);
	}
 
	// Sets the text of the item.
	// The title, text and height of the item
	public final void setText(String title, String text, int height)
	{
		this.title = title;
		
		label = title;
		if (label != null)
		{
			// The "fr" value of param 102 puts a space on both sides of the colon; no params give
			// the plain colon.
			if (Engine.params != null && Engine.params[102].equals("fr"))
			{
				label = label + " : ";
			}
			else
			{
				label = label + ":";
			}
		}

		if (text == null)
		{
			lines = null;
		}
		else
		{
			// For list items the passed height is the space already used. The rest, less the menu
			// bar, holds linesPerPage lines of font 4 with equal gaps above, between and below
			// them. For example, 100 pixels with 16-pixel lines gives (100 - 4) / 20 = 4 lines and
			// gaps of (100 - 64) / 5 = 7.
			if (kind == 1)
			{
				// Calculate the height of the list item
 				height = this.height - height;

				// Subtract the height of the menu bar from the height 
				if (Settings.showMenuBar && Engine.icons != null) { height -= Engine.icons[0].height + 2; }

				// Calculate the line spacing
				lineSpacing = 4;

				// Calculate the number of lines per page
				linesPerPage = (height - lineSpacing) / (Fonts.lineHeight(4) + lineSpacing);
				
				// Calculate the line spacing of the item
				lineSpacing = (height - (linesPerPage * Fonts.lineHeight(4))) / (linesPerPage + 1);

				// Divide the list item text into lines depending on the screen mode, the item width and whether a scroll bar is used
				if (Settings.screenMode == 6 && !Engine.menu.expanded)
				{
					// In screen mode 6 with a collapsed menu, the wrap width leaves room for the
					// selected icon, which matches the x position paint() uses in that mode.
					lines = Engine.wrapText(text, (width - 8 - Engine.icons[Engine.menu.selectedIndex].width - 20) - 20, 4);
				}
				else if (Engine.menu.scrollBar == null || !Engine.menu.scrollBar.enabled)
				{
					lines = Engine.wrapText(text, width - 8, 4);
				}
				else
				{
					// When the scroll bar is enabled, room is kept for two arrow widths (the shift
					// by one doubles the width).
					lines = Engine.wrapText(text, (width - 8 - (Engine.arrows[0].width << 1) - 20), 4);
				}
				
				// Check whether the number of lines per page is higher then the number of text lines
				if (lines.length < linesPerPage) { linesPerPage = lines.length; }

				// Calculate the vertical offset between the top of the item and the text
				topPadding = (height - ((linesPerPage * (Fonts.lineHeight(4) + lineSpacing)) - lineSpacing)) / 2;
			}
			else
			{
				// Divide the menu item text into lines
				lines = new String[1];
				// Other kinds keep the text as one unwrapped line. When it is wider than width -
				// 32 and Cache.current is set, paint() draws it only as scrolling text while the
				// item is highlighted and active.
				lines[0] = text;
				
				// Check whether the text is too long
				if (Fonts.stringWidth(0, lines[0]) > width - 32) 
				{ 
					textTooLong = true;
				}
			}
		}
	}
	
	// Sets the state of the menu item.
	// The new item state
	public final void setState(byte state) 
	{ 
		// A request to disappear is ignored while the item is already hidden in state 7, so it
		// does not replay the disappearing animation.
		if (this.state == 7 && state == 6) { return; }
		
		// Set the state of the menu item
		this.state = state;
		
		// Set the animation sequence depending on the new state
		animation.setSequence(frameSequences[this.state]);
		
		// Set the animation frame
		animation.setFrame(0);
		
		// Select the correct animation frame depending on the state
		if (this.state == 0 || this.state == 7)
		{
			// States 0 and 7 reset the counter and hide the sprite; in state 0 the sprite appears
			// again only when advance() reaches frame 6.
			frame = 0;
			
			animation.shown = false;
		}
		else if (this.state == 6) 
		{ 
			// The countdown starts at 6 plus the sequence length. With the three-frame sequence
			// this is 9, so advance() shows frame indexes 2, 1 and 0, and then the line phase
			// counts frame down to 0.
			frame = 6 + frameSequences[6].length; 
			animation.setFrame(frameSequences[6].length - 1); 
		}
	}

	// Returns the width of the item.
	// The width of the item
	public final int getWidth() { return width; }
	
	// Returns the height of the item.
	// The height of the item
 	public final int getHeight() { return height; }
	
	// Advances the animation of the item.
	public final void advance()
	{
		// Advance the animation
		animation.advance();

		// Select the sprite frame depending on the state of the menu item
		switch (state)
		{
			// Appearing has two phases. While frame is 1 to 5, only the centre line grows, because
			// paint() widens its clip. At frame 6 the sprite is shown, and frames 7 and 8 step
			// through sequence 0 until the last index switches the item to state 1.
			case 0: // Appearing state
	
				// Increase the frame counter
				frame++;
				
				// Calculate the index of the current animation frame 
				int frameIndex = frame - 6;
				
				// Check whether the index of the animation frame is zero
				if (frameIndex == 0) { animation.shown = true; }

				// Check whether the index of the animation frame is the last frame
				if (frameIndex >= frameSequences[0].length - 1)
				{
					setState((byte)1);
				}
				else if (frameIndex >= 0)
				{
					animation.setFrame(frameIndex);
				}
	
				break;
				
			// Disappearing mirrors appearing: the sprite hides when frameIndex reaches -1, and the
			// item enters state 7 once frame drops below 0.
			case 6: // Disappearing state
	
				// Decrease the frame counter
				frame--;
				
				// Calculate the index of the current animation frame 
				frameIndex = frame - 6;
				
				// Check whether the animation frames have been passed
				if (frameIndex == -1) { animation.shown = false; }

				// Check whether the index of the animation frame is greater than or equal to zero
				if (frameIndex >= 0)
				{ 
					animation.setFrame(frameIndex);
				}
	
				// Check whether the menu item has finished disappearing
				if (frame < 0) { setState((byte)7); }

				break;
		}
	}

	// Draws the item.
	// The graphics context to paint the item to
	public final void paint(Graphics graphics)
	{
		// Calculate the center y position of the item
		int centerY = (height >> 1) + originY;
		
		// Calculate the height of the current animation frame		
		int heightAnimFrame = GameScreen.sizes[frameSequences[state][animation.frameIndex]];
		
		// Calculate the height of the rectangle used on the list menu
		int heightRect = 0;

		//
		// Draw the lines above and below the menu item
		//
		
		// Check whether the menu item is in the appearing or disappearing state
		if (state == 0 || state == 6) 
		{ 
			// Check whether the line animation is running
			if (frame > 0 && frame <= 6)
			{ 
				// Calculate the new width of the clipping rectangle
				int newWidth = (width * frame) / 6;
				
				// Set the clipping rectangle
				graphics.setClip(originX + ((width - newWidth) / 2), centerY, newWidth, 1);
				
				// Draw the line image on top of the clipping rectangle
				lineImage.draw(graphics, originX, centerY);
				
				// Restore the old clipping rectangle
				graphics.setClip(0, 0, GameScreen.width, GameScreen.height);
			}
		}
		  
 		// Set the color to white
 		Engine.setColor(graphics, 0xffffff);
 		
 		//
 		// Draw the backgrounds of the currently selected list menu item
 		//
 		
 		// Check whether the menu item is visible
		if (animation.shown) 
		{
			// Regular items draw only the sprite, using frame 6 when highlighted in the basic
			// theme, and nothing when inactive. List and important items draw a band whose height
			// is the frame size scaled by the item height over sizes[2]; for example, size 6 and
			// height 100 give 30 pixels.
			if (kind == 0)
			{
				// Check whether the menu item is not inactive
				if (!inactive)
				{
					// Check whether the menu item is highlighted or not
					if (highlighted && Settings.theme == 0)
					{
						animation.draw(graphics, 6, 0, 0);
					}
					else
					{
						// Draw the current animation frame
						animation.draw(graphics, 0, 0);
					}
				}
			}
			else
			{
				// Calculate the height of the frame
				heightAnimFrame = (heightAnimFrame * height) / GameScreen.sizes[2];
				
				// Calculate the top of the background
				int top = originY + ((height - heightAnimFrame) / 2);

				//
				// Draw the highlighted item
				//

				// Check whether the menu item has focus
				if (focused)
				{ 
					// A focused item pins its band at y 43 and shortens it by 105 pixels.
					heightRect = 105;
					top = 43;
				}
				
				// Check whether the menu item is the important type
				if (kind == 2) 
				{
					// Set the color of the menu item background to black
					Engine.setColor(graphics, 0x000000);
				}
				else if (state == 2)
				{ 
					// Set the color of the menu item background to blue-ish color
					Engine.setColor(graphics, 0x2880b8);
				}
				else if (state == 3)
				{ 
					// Set the color of the menu item background to orange-ish color
					Engine.setColor(graphics, 0xefa400);
				}
				else if (Engine.params != null)
				{
					// Set the color of the menu item background depending on the current color
					// scheme; without params it stays white
					switch (Integer.parseInt(Engine.getParam(1)))
					{
						// Param 1 is the colour scheme; values outside 0 to 5 keep the white set
						// above, and a non-numeric value makes parseInt throw.
						case 0:
							Engine.setColor(graphics, 0x000000);
							break;
						case 1:
							Engine.setColor(graphics, 0xabcd35);
							break;
						case 2:
							Engine.setColor(graphics, 0xf8b113);
							break;
						case 3:
							Engine.setColor(graphics, 0x008fd4);
							break;
						case 4:
							Engine.setColor(graphics, 0x00488b);
							break;
						case 5:
							Engine.setColor(graphics, 0x3c2966);
							break;
					}
				}
				
				// Check whether compact mode is on
				if (!compact)
				{
					// The clip keeps the text drawn below inside the band; it is reset after the
					// text is drawn.
					graphics.fillRect(originX, top, width, heightAnimFrame - heightRect);
					lineImage.draw(graphics, originX, top);
					lineImage.draw(graphics, originX, top + heightAnimFrame - heightRect);
					graphics.setClip(originX, originY + ((height - heightAnimFrame) / 2), width, heightAnimFrame);
				}
				else
				{
					// Draw the line above the menu item
					lineImage.draw(graphics, originX, 47);

					// Draw the line below the menu item
					lineImage.draw(graphics, originX, 48 + Engine.menu.footer.height);
				}
			}
 
			//
			// Draw the text of the menu item
			//
	
			// Calculate the current x position
			int x = originX; 
			
			// Calculate the current y position
			int y;

			// List text starts at the centring topPadding from setText; other kinds centre one
			// font-4 line on the item.
			if (kind == 1)
			{
				// Calculate the current y position
				y = originY + topPadding;
			}
			else 
			{
				// Calculate the current y position
				y = centerY - (Fonts.lineHeight(4) / 2);
			}

			// Calculate the x position
			int anchor;
			
			// Check the text alignment
			if (align == 0)
			{
				// Position the text in the center of the item
				x += width / 2;
				anchor = Graphics.TOP | Graphics.HCENTER;
			}
			else
			{
				// Position the text slightly to the right
				x += textOffset;
				anchor = Graphics.TOP | Graphics.LEFT;
			}
			
			// Check whether the icon should be hidden
			if (hideIcon)
			{
				// With the icon hidden, text is right-aligned 20 pixels in from the item's right
				// edge.
				x = originX + (width - 20);
				anchor = Graphics.TOP | Graphics.RIGHT;
			}

			// Check whether this is a list item in screen mode 6 with a collapsed menu
			if (kind == 1 && Settings.screenMode == 6 && !Engine.menu.expanded)
			{
				// Position the text slightly to the right
				x = Engine.icons[Engine.menu.selectedIndex].width + 20 + 20;
				anchor = Graphics.TOP | Graphics.LEFT;
			}
			
			// Check whether this is an important menu item
			if (kind == 2) { importantImage.draw(graphics, x, centerY, Graphics.HCENTER | Graphics.VCENTER); }

			// Check whether the item is a normal menu item with a line of text
			if (label != null)
			{		
				// Get the number of the current animation frame
				int frameNumber = frameSequences[state][animation.frameIndex];

				// Draw the icon image
				if (!hideIcon)
				{
					// iconIndexes maps every frame to icon 0, so the icon does not change during
					// the animation.
					iconSprite.draw(graphics, iconIndexes[frameNumber], originX + 16, originY + ((height - iconSprite.getHeight()) / 2) + 1);
				}
				  
				// Set the color depending on the state of the menu item
				Engine.setColor(graphics, labelColors[frameNumber]);
  				
				// Draw the line of text
				// The label always uses the bold size, drawn left-top at textOffset whatever align
				// is.
				Fonts.drawText(getFontSize(frameNumber, true), graphics, label, originX + textOffset, y, Graphics.TOP | Graphics.LEFT);

				// Check whether the menu item alignment is left
				if (align == 1) { x += Fonts.stringWidth(4, label) + 4; }
			}

			// Check whether the item has text lines
			if (lines != null)
			{
				// Get the number of the current animation frame
				int frameNumber = frameSequences[state][animation.frameIndex];

				// Set the color depending on the current animation frame
				Engine.setColor(graphics, lineColors[frameNumber]);
				
				// Check whether the menu item has the focus
				if (focused && Engine.icons != null) 
				{
					// Fixed y positions for focused and compact items replace the layout position
					// computed above.
					y = 61 + Engine.icons[0].height + 53;
				}
				
				// Check whether compact mode is on
				if (compact && Engine.menu.footer != null) 
				{
					y = 32 + 16 + Engine.menu.footer.height + 10;
				}
				
				// Set the font of the menu item depending on the state of the menu item
 				int fontSize = getFontSize(frameNumber, false);

 				// Check whether the text is highlighted
				if (highlighted) 
				{
					// Highlighted text uses the style-6 size, but list items are forced to font 4
					// below.
					fontSize = getFontSize(6, false);
				}
				
 				// Check whether this is a list item
 				if (kind == 1) 
 				{ 
 					fontSize = 4;
 				}
 				
 				// Draw the line of text for each line of the menu item
 				for (int i = firstLine, end = firstLine + linesPerPage; i < end && i < lines.length; i++)
				{
 					if (Cache.current != null)
 					{
						// Cache.current decides the drawing mode: when it is null, every line is
						// drawn in place, even a line that is too long.
						if (highlighted && !inactive && textTooLong)
						{	
							// Scroll the text that does not fit into the item
							scrollOffset += 3;
							// The scroll moves 3 pixels per paint and wraps after twice the first
							// line's width minus 8; for 150-pixel text it resets at offset 295.
							// The text starts at x 224 - offset, clipped between x 16 and width -
							// 16.
							if (scrollOffset >= ((Fonts.stringWidth(0, lines[0]) << 1) - 8) + 3) 
							{ 
								scrollOffset = 0; 
							}
							
							graphics.setClip(16, y - 1, width - 32, heightAnimFrame);
							Fonts.drawText(fontSize, graphics, lines[i], 224 - scrollOffset, y, Graphics.TOP | Graphics.LEFT);
						}
						else if (!textTooLong)
						{
							Fonts.drawText(fontSize, graphics, lines[i], x, y, anchor);
						}
 					}
 					else
 					{
 						Fonts.drawText(fontSize, graphics, lines[i], x, y, anchor);
 					}
 				
 					// Each line steps by the font-4 height plus the gap, matching the layout
 					// computed in setText.
 					y += Fonts.lineHeight(4) + lineSpacing;
				}
			}
				
			// The full-screen clip is restored so the band clip does not carry over to later
			// drawing.
			graphics.setClip(0, 0, GameScreen.width, GameScreen.height);
		}
	}
	
	// Returns the font used for the text lines in the current animation frame.
	public final int getTextFontSize()
	{
		// The font number for the current frame of the sequence
		return getFontSize(frameSequences[state][animation.frameIndex], false);
	}
	
	// Returns the font size to be used for the text depending on the animation frame and whether the text is bold.
	// The animation frame or style index
	private int getFontSize(int frameNumber, boolean bold)
	{
		//
		// Check for the basic and classic theme
		//
		
		if (Engine.params == null)
		{
			// Without params, sizes come from a fixed table; indexes outside 0 to 5 fall through
			// to 0.
			switch (frameNumber)
			{
				case 0:
				case 1:
				case 2:
					return 4;

				case 3:
					return 6;
					
				case 4:
					return 5;
					
				case 5:
					return 4;
			}
		}
		else 
		{
			// The classic theme always uses font 4, whatever the frame.
			if (Settings.theme == 1)
			{
				// This is the classic theme, so return always the default text size
				return 4;
			}
			else
			{
				int size = 0;
				
				// Frames 0 to 2 use param 1, frames 3 to 5 use params 2 to 4, and style 6 uses
				// param 5; any other index gives 0. Non-numeric params make parseInt throw.
				switch (frameNumber)
				{
					case 0:
					case 1:
					case 2:
						size = lookupFontSize(Integer.parseInt(Engine.getParam(1)), bold);
						break;
		
					case 3:
						size = lookupFontSize(Integer.parseInt(Engine.getParam(2)), bold);
						break;
						
					case 4:
						size = lookupFontSize(Integer.parseInt(Engine.getParam(3)), bold);
						break;
						
					case 5:
						size = lookupFontSize(Integer.parseInt(Engine.getParam(4)), bold);
						break;

					case 6:
						size = lookupFontSize(Integer.parseInt(Engine.getParam(5)), bold);
						break;
				}
				
				return size;
			}
		}
		
		return 0;
	}
	
	// Converts a font size specified by settings into the size used internally.
	// The font size specified by settings
	// Whether the font is bold
	private static int lookupFontSize(int size, boolean bold)
	{
		// Setting sizes 0 to 5 map to font numbers, and only sizes 0 to 2 have separate bold
		// fonts; unknown sizes give font 4.
		if (!bold)
		{
			switch (size)
			{
				case 0:
					return 4;
					
				case 1:
					return 6;
					
				case 2:
					return 5;
					
				case 3:
				case 4:
					return 7;
					
				case 5:
					return 15;
			}
		}
		else
		{
			switch (size)
			{
				case 0:
					return 8;
					
				case 1:
					return 10;
					
				case 2:
					return 9;
					
				case 3:
				case 4:
					return 7;
					
				case 5:
					return 15;
			}
		}
		
		return 4;
	}
}
