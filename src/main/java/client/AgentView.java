package client;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Used to allow debugging in Agent scope.
 */
public class AgentView extends JFrame {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Relative paths resolve against the working directory. A missing file gives a null image,
	 * which drawImage skips while the label is still drawn.
	 */
	private static final String ICON_IMAGE = "./src/resources/teamicon.png";
	private static final String SELF_IMAGE = "./src/resources/new_me.png";
	private static final String TEAMMATE_IMAGE = "./src/resources/new_teammate.png";
	private static final String OPPONENT_IMAGE = "./src/resources/new_opponent.png";
	private static final String MARKER_IMAGE = "./src/resources/marker.png";
	private static final String CORNER_MARKER_IMAGE = "./src/resources/new_marker2.png";
	private static final String POLE_MARKER_IMAGE = "./src/resources/polemarker.png";
	private static final String BALL_IMAGE = "./src/resources/new_ball.png";
	
	private static final String FONT_NAME = "technicalregular";
	private static final int FONT_SIZE = 17;

	// stores width of display panel
	protected int mWidth;

	// stores height of display panel
	protected int mHeight;

	// the scale to display coordinates at
	protected double mScale;

	// image to be double-buffered
	private Image mBackBuffer;

	// Temporary ways of drawing images and text
	private BufferedImage mImageSelf, mImageTeammate, mImageOpponent,
			mImageMarker, mImageCornerMarker, mImagePoleMarker, mImageBall;
	private Color mBackgroundColor;
	private Color mFontFGColor;
	private Color mFontSHColor;
	private final Font mFont = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);

	// 2D panel to draw to
	private JPanel mDisplay;
	
	private boolean mTitleUpdated = false;

	/**
	 * Instantiates an AgentView class
	 * 
	 * @param width
	 *            the initial width of the display panel
	 * @param height
	 *            the initial height of the display panel
	 */
	public AgentView(int width, int height) {
		// setup instance variables
		mWidth = width;
		mHeight = height;

		// setup window
		this.setSize(width, height);
		this.setTitle("Agent view");
		Image icon = this.loadImage(ICON_IMAGE);
		this.setIconImage(icon);

		mFontFGColor = Color.WHITE;
		mFontSHColor = Color.BLACK;
		mBackgroundColor = Color.BLACK;

		mImageSelf = loadImage(SELF_IMAGE);
		mImageTeammate = loadImage(TEAMMATE_IMAGE);
		mImageOpponent = loadImage(OPPONENT_IMAGE);
		mImageMarker = loadImage(MARKER_IMAGE);
		mImageCornerMarker = loadImage(CORNER_MARKER_IMAGE);
		mImagePoleMarker = loadImage(POLE_MARKER_IMAGE);
		mImageBall = loadImage(BALL_IMAGE);

		// Pixels per world unit. A length of 100 is drawn 70 pixels from the centre.
		mScale = 0.7;

		// components are positioned absolutely
		this.setLayout(null);

		// create a display panel to draw on
		mDisplay = new JPanel() {
			
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				// Until a buffer exists, the first paint only creates it and draws nothing. The
				// buffer's contents appear on a later paint.
				if (g != null) {
					if (mBackBuffer != null) {
						g.drawImage(mBackBuffer, 0, 0, null);
					} else {
						createBackBuffer();
					}
				}
			}
		};
		// With a null layout the panel has no size unless its bounds are set explicitly.
		mDisplay.setBounds(0, 0, mWidth, mHeight);
		this.add(mDisplay);

		// set window size & behaviour
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setResizable(false);
		// The window must be visible before createBackBuffer, because Component.createImage
		// returns null while the panel is not displayable.
		this.setVisible(true);

		// create a buffer for this JFrame to draw onto
		createBackBuffer();
	}

	public void drawSelf(Vector self, String label) {
		drawItem(self, label, mImageSelf);
	}

	public void drawTeammate(Vector teammate, String label) {
		drawItem(teammate, label, mImageTeammate);
	}

	public void drawOpponent(Vector opponent, String label) {
		drawItem(opponent, label, mImageOpponent);
	}

	public void drawMarker(Vector marker, String label) {
		drawItem(marker, label, mImageMarker);
	}
	
	public void drawBall(Vector ball, String label) {
		drawItem(ball, label, mImageBall);
	}

	/**
	 * Draws an offset arrow tracing from the vector <code>fromVector</code> to
	 * the vector <code>toVector</code>
	 * 
	 * @param fromVector
	 *            where the offset should start from
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromVector(Vector fromVector, Vector toVector) {
		// Polar to screen: angle 0 points up and angles increase clockwise, with this agent at the
		// panel centre. For example, an 800x600 panel with length 100 and angle 0 gives (400, 230)
		// at scale 0.7.
		int x = (mWidth / 2)
				+ (int) (fromVector.getLength() * mScale * Math.sin(fromVector
						.getAngle()));
		int y = (mHeight / 2)
				- (int) (fromVector.getLength() * mScale * Math.cos(fromVector
						.getAngle()));
		drawPolarVectorWithShadow(x, y, toVector, "", Color.WHITE);
	}

	/**
	 * Draws an offset arrow tracing from the vector <code>fromVector</code> to
	 * the vector <code>toVector</code>
	 * 
	 * @param fromVector
	 *            where the offset should start from
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromVector(Vector fromVector, Vector toVector,
			String label) {
		int x = (mWidth / 2)
				+ (int) (fromVector.getLength() * mScale * Math.sin(fromVector
						.getAngle()));
		int y = (mHeight / 2)
				- (int) (fromVector.getLength() * mScale * Math.cos(fromVector
						.getAngle()));
		drawPolarVectorWithShadow(x, y, toVector, label, Color.WHITE);
	}

	/**
	 * Draws an offset arrow tracing from the vector <code>fromVector</code> to
	 * the vector <code>toVector</code>
	 * 
	 * @param fromVector
	 *            where the offset should start from
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromVector(Vector fromVector, Vector toVector,
			String label, Color color) {
		int x = (mWidth / 2)
				+ (int) (fromVector.getLength() * mScale * Math.sin(fromVector
						.getAngle()));
		int y = (mHeight / 2)
				- (int) (fromVector.getLength() * mScale * Math.cos(fromVector
						.getAngle()));
		drawPolarVectorWithShadow(x, y, toVector, label, color);
	}

	/**
	 * Draws an offset arrow tracing from this agent's position to the vector
	 * <code>toVector</code>
	 * 
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromMe(Vector toVector) {
		int x = mWidth / 2;
		int y = mHeight / 2;
		drawPolarVectorWithShadow(x, y, toVector, "", Color.WHITE);
	}

	/**
	 * Draws an offset arrow tracing from this agent's position to the vector
	 * <code>toVector</code>
	 * 
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromMe(Vector toVector, String label) {
		int x = mWidth / 2;
		int y = mHeight / 2;
		drawPolarVectorWithShadow(x, y, toVector, label, Color.WHITE);
	}

	/**
	 * Draws an offset arrow tracing from this agent's position to the vector
	 * <code>toVector</code>
	 * 
	 * @param toVector
	 *            the direction of the offset
	 */
	public void drawVectorFromMe(Vector toVector, String label, Color color) {
		int x = mWidth / 2;
		int y = mHeight / 2;
		drawPolarVectorWithShadow(x, y, toVector, label, color);
	}

	/**
	 * Updates the screen. To be called once complete painting has been done.
	 */
	public void update(IClient client) {
		// Only schedules a repaint on the event thread, which then copies the back buffer. Call
		// this after drawing into the buffer is complete.
		this.repaint();
	}

	public void update2() {
		// Copies the buffer straight away through getGraphics instead of waiting for a scheduled
		// repaint.
		Graphics g = mDisplay.getGraphics();
		if (g != null) {
			if (mBackBuffer != null) {
				g.drawImage(mBackBuffer, 0, 0, null);
			} else {
				createBackBuffer();
			}
			g.dispose();
		}
	}

	/**
	 * Ends the existence of this agent view
	 */
	public void close() {
		this.dispose();
	}

	/**
	 * clears the back buffer
	 */
	public void clear() {
		// Requires mBackBuffer to exist. It is null until the panel has been made displayable.
		Graphics g = mBackBuffer.getGraphics();
		g.setColor(mBackgroundColor);
		g.fillRect(0, 0, mWidth, mHeight);
		g.dispose();
	}

	/**
	 * draws a client's world to the back buffer
	 * 
	 * @param client
	 *            the client whose world is to be drawn
	 */
	public void drawClientWorld(IClient client) {
		
		// The bot name is appended at most once. An empty name sets the flag anyway, so it is not
		// checked again.
		if (!mTitleUpdated) {
			if (!client.getBotName().equals("")) {
				setTitle(getTitle() + " [" + client.getBotName() + "]");
			}
			mTitleUpdated = true;
		}
		
		IPositionsStorage pos = client.getPositions();

		// draw stuff into backbuffer
		clear();
		// frame around board
		drawBoardLine(pos.myCornerFlag1(), pos.myCornerFlag2(), 5);
		drawBoardLine(pos.myCornerFlag2(), pos.opCornerFlag2(), 5);
		drawBoardLine(pos.opCornerFlag1(), pos.opCornerFlag2(), 5);
		drawBoardLine(pos.opCornerFlag1(), pos.myCornerFlag1(), 5);

		drawSelf(pos.me(), "myid_" + client.myID());
		for (int i = 0; i < 5; i++) {
			// Only found players are drawn. Slots for unfound players may still hold old positions
			// or (0,0).
			if (client.isTeammateFound(i)) {
				drawTeammate(pos.teammate(i), "tm_" + i);
			}
			if (client.isOpponentFound(i)) {
				drawOpponent(pos.opponent(i), "op_" + i);
			}
		}

		// major markers
		drawItem(pos.myGoalPole1(), "mygoal_pole1", mImagePoleMarker);
		drawItem(pos.myGoalPole2(), "mygoal_pole2", mImagePoleMarker);
		drawItem(pos.opGoalPole1(), "opgoal_pole1", mImagePoleMarker);
		drawItem(pos.opGoalPole2(), "opgoal_pole2", mImagePoleMarker);
		drawItem(pos.myCornerFlag1(), "mycorner_flag1", mImageCornerMarker);
		drawItem(pos.myCornerFlag2(), "mycorner_flag2", mImageCornerMarker);
		drawItem(pos.opCornerFlag1(), "opcorner_flag1", mImageCornerMarker);
		drawItem(pos.opCornerFlag2(), "opcorner_flag2", mImageCornerMarker);

		drawBall(pos.ball(), "");
	}

	/**
	 * loads images in
	 * 
	 * @param name
	 *            the filename of the image
	 * @return Image file to pass to drawImage()
	 */
	private BufferedImage loadImage(String name) {
		File imageFile = null;
		BufferedImage img = null;
		try {
			imageFile = new File(name);
			// ImageIO.read returns null rather than throwing when no reader can decode the file.
			// Either way the caller receives null.
			img = ImageIO.read(imageFile);
		} catch (IOException e) {
			if (imageFile != null) {
				System.err.println("[AgentView] loadImage: Image '"
						+ imageFile.getAbsolutePath() + "' not found!");
			} else {
				System.err.println("[AgentView] loadImage: Image '" + name
						+ "' not found!");
			}
			return null;
		}

		return img;
	}

	/**
	 * creates a buffer for drawing to the 2d panel. To be called in a paint()
	 * method.
	 */
	private void createBackBuffer() {

		// create the double buffer
		mBackBuffer = mDisplay.createImage(mWidth, mHeight);
	}

	/**
	 * draws an image to the specified location in the backbuffer
	 * 
	 * @param x
	 *            x-ordinate of the source image's centre
	 * @param y
	 *            y-ordinate of the source image's centre
	 * @param source
	 *            the Image file to drawn
	 */
	private void drawImage(int x, int y, Image source) {
		// draw the player if applicable
		if (source != null) {
			// find source image offset
			int offsetx = x - (source.getWidth(null) / 2);
			int offsety = y - (source.getHeight(null) / 2);

			// draw to backbuffer
			Graphics g = mBackBuffer.getGraphics();
			g.drawImage(source, offsetx, offsety, null);
			g.dispose();
		}
	}

	/**
	 * draws text to the position in backbuffer, shifted 20 pixels to the right
	 * 
	 * @param x
	 *            x-ordinate of the text base left
	 * @param y
	 *            y-ordinate of the text base left
	 * @param text
	 *            the String to be drawn
	 */
	public void drawText(int x, int y, String text) {
		// draw to backbuffer
		Graphics g = mBackBuffer.getGraphics();
		g.setFont(mFont);
		g.setColor(mFontSHColor);
		// The black shadow is drawn first, 1 pixel down and right, then the foreground text over
		// it. The 20-pixel shift keeps the label clear of the icon.
		g.drawString(text, x + 20 + 1, y + 1);
		g.setColor(mFontFGColor);
		g.drawString(text, x + 20, y);
		g.dispose();
	}

	/**
	 * draws text to the position in backbuffer
	 * 
	 * @param x
	 *            x-ordinate of the text base left
	 * @param y
	 *            y-ordinate of the text base left
	 * @param text
	 *            the String to be drawn
	 */
	public void drawText(int x, int y, String text, Color color) {
		// draw to backbuffer
		Graphics g = mBackBuffer.getGraphics();
		g.setFont(mFont);
		g.setColor(mFontSHColor);
		// Unlike the other overload, this one does not shift the text right.
		g.drawString(text, x + 1, y + 1);
		g.setColor(color);
		g.drawString(text, x, y);
		g.dispose();
	}

	/**
	 * a generic method to draw an image to the centre of a vector
	 * 
	 * @param position
	 *            the vector ponting to the item
	 * @param label
	 *            name tagged to the image
	 * @param image
	 *            the image to draw
	 */
	private void drawItem(Vector position, String label, Image image) {
		// A null position draws neither the image nor the label.
		if (position != null) {
			int x = mWidth / 2
					+ (int) (position.getLength() * mScale * Math
							.sin(position.getAngle()));
			int y = mHeight
					/ 2
					- (int) (position.getLength() * mScale * Math
							.cos(position.getAngle()));
			drawImage(x, y, image);
			drawText(x, y, label);
		}
	}

	/**
	 * draws a vector / direction of given angle and length, to a given start
	 * position
	 * 
	 * @param fromx
	 *            x location of tail of arrow
	 * @param fromy
	 *            y location of tail of arrow
	 * @param radius
	 *            length of vector
	 * @param angle
	 *            angle of vector
	 */
	private void drawPolarVector(int fromx, int fromy, double radius,
			double angle, Color color) {
		// find tip of arrow
		int arrowtipx = fromx + (int) (radius * mScale * Math.sin(angle));
		int arrowtipy = fromy - (int) (radius * mScale * Math.cos(angle));

		// draw to backbuffer
		Graphics g = mBackBuffer.getGraphics();
		g.setColor(color);
		g.drawLine(fromx, fromy, arrowtipx, arrowtipy);
		// The arrowhead strokes are a fixed 15 pixels long, not scaled by mScale. Each points back
		// from the tip at 0.4 rad either side of the reversed angle.
		g.drawLine(arrowtipx, arrowtipy, (int) (arrowtipx + 15
				* Math.sin(angle + Math.PI - .4)), (int) (arrowtipy - 15
				* Math.cos(angle + Math.PI - .4)));
		g.drawLine(arrowtipx, arrowtipy, (int) (arrowtipx + 15
				* Math.sin(angle + Math.PI + .4)), (int) (arrowtipy - 15
				* Math.cos(angle + Math.PI + .4)));
		g.dispose();
	}

	/**
	 * draws a shadowed vector / direction of given angle and length, to a given
	 * start position
	 * 
	 * @param fromx
	 *            x location of tail of arrow
	 * @param fromy
	 *            y location of tail of arrow
	 * @param vector
	 *            the vector to be drawn
	 * @param label
	 *            label to be displayed above vector
	 */
	private void drawPolarVectorWithShadow(int fromx, int fromy,
			Vector vector, String label, Color color) {
		// draw shadow
		drawPolarVector(fromx + 1, fromy + 1, vector.getLength(),
				vector.getAngle(), Color.BLACK);

		// draw vector
		drawPolarVector(fromx, fromy, vector.getLength(), vector.getAngle(),
				color);

		// give it a label too, halfway along the arrow
		int tox = fromx
				+ (int) (vector.getLength() * mScale * Math.sin(vector
						.getAngle()));
		int toy = fromy
				- (int) (vector.getLength() * mScale * Math.cos(vector
						.getAngle()));
		// The label sits at the arrow's midpoint. For example, a tail at (400, 300) and a tip at
		// (400, 230) put it at (400, 265) before drawText shifts it right.
		drawText((fromx + tox) / 2, (fromy + toy) / 2, label);
	}

	/**
	 * draws a line representing a board line, e.g. goal line or side line
	 * 
	 * @param from
	 *            one point of the board line
	 * @param to
	 *            the other point of the board line
	 * @param fat
	 *            how fat a line to draw
	 */
	private void drawBoardLine(Vector from, Vector to, int fat) {
		// draw to backbuffer - for now, one pixel thin
		Graphics g = mBackBuffer.getGraphics();
		g.setColor(new Color(255, 255, 255));
		int x1 = mWidth / 2
				+ (int) (from.getLength() * mScale * Math.sin(from.getAngle()));
		int y1 = mHeight / 2
				- (int) (from.getLength() * mScale * Math.cos(from.getAngle()));
		int x2 = mWidth / 2
				+ (int) (to.getLength() * mScale * Math.sin(to.getAngle()));
		int y2 = mHeight / 2
				- (int) (to.getLength() * mScale * Math.cos(to.getAngle()));
		g.drawLine(x1, y1, x2, y2);
		g.dispose();
	}

	public void addOverlay(JPanel overlay, int x, int y, int width, int height) {
		// Defaults to 75% opacity.
		addOverlay(overlay, x, y, width, height, 0.75f);
	}

	public void addOverlay(JPanel overlay, int x, int y, int width, int height,
			float opacity) {
		JPanel over = new JPanel() {
			
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				// the opacity is carried in the panel's name
				Graphics2D g2 = (Graphics2D) g.create();
				// The opacity is parsed from the panel name on every paint, so any name that is
				// not a number makes parseFloat throw.
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
						Float.parseFloat(getName())));
				super.paint(g2);
				g2.dispose();
			}
		};
		over.setName(Float.toString(opacity));
		over.setLayout(null);
		over.add(overlay);
		// The layout is null, so the child needs explicit bounds to fill the wrapper.
		overlay.setBounds(0, 0, width, height);
		// Layer 1 is above JLayeredPane.DEFAULT_LAYER (0), where the frame's content sits, so the
		// overlay paints over the display.
		this.getLayeredPane().add(over, new Integer(1));
		over.setBounds(x, y, width, height);
		// Non-opaque, so the wrapper does not fill its background and the display shows through
		// the translucent overlay.
		over.setOpaque(false);
		this.setVisible(true);
	}

}
