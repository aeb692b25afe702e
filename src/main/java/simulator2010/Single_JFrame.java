package simulator2010;

import agent.TeamStarter;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.IPositionsStorage;
import client.Vector;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implements view based on Java2D and DoubleBuffer for drawing of solution
 */
public class Single_JFrame extends JFrame {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Filename of the icon for the window
	 */
	private final static String ICON_IMAGE = "./src/resources/new_teamicon.png";

	/**
	 * Filename of the self image on the field
	 */
	private final static String SELF_IMAGE = "./src/resources/new_me_2.png";

	/**
	 * Filename of the teammate image on the field
	 */
	private final static String TEAMMATE_IMAGE = "./src/resources/new_teammate.png";

	/**
	 * Filename of the opponent image on the field
	 */
	private final static String OPPONENT_IMAGE = "./src/resources/new_opponent.png";

	/**
	 * Filename of the corner marker image on the field
	 */
	private final static String CORNER_MARKER_IMAGE = "./src/resources/new_marker2.png";

	/**
	 * Filename of the pole marker image on the field
	 */
	private final static String POLE_MARKER_IMAGE = "./src/resources/polemarker.png";

	/**
	 * Filename of the ball image on the field
	 */
	private final static String BALL_IMAGE = "./src/resources/new_ball.png";
			
	/**
	 * Name of the font used
	 */
	private final static String FONT_NAME = "technicalregular";

	/**
	 * Size of the font used
	 */
	private final static int FONT_SIZE = 17;
	
	/**
	 * Static, so every view shares one agent pose. It is written by calc_my_fix_pos and read by
	 * all projections.
	 */
	protected static int my_x = 0;
	
	protected static int my_y = 0;
	
	
	private static int x_team = 0;
	
	private static int y_team = 0;
	
	
	private static int x_opp = 0;
	
	private static int y_opp = 0;

	
	private static int x_ball = 0;
	
	private static int y_ball = 0;
	
	
	/**
	 * Heading in degrees, shared like my_x and my_y.
	 */
	protected static double my_angle = 0;
	
	
	/**
	 * Width of the display panel
	 */
	protected int mWidth;

	/**
	 * Height of the display panel
	 */
	protected int mHeight;

	/**
	 * Scale down factor
	 */
	protected double mScale;

	/**
	 * Image used as the back buffer
	 */
	private Image mBackBuffer;

	/**
	 * Image of the agent itself
	 */
	private BufferedImage mImageSelf;

	/**
	 * Image of the teammates
	 */
	private BufferedImage mImageTeammate;

	/**
	 * Image of the opponents
	 */
	private BufferedImage mImageOpponent;

	/**
	 * Image of the corner markers
	 */
	public BufferedImage mImageCornerMarker;

	/**
	 * Image of the pole markers
	 */
	public BufferedImage mImagePoleMarker;

	/**
	 * Image of the ball
	 */
	private BufferedImage mImageBall;

	/**
	 * Color of the background
	 */
	private Color mBackgroundColor;

	/**
	 * Color of the foreground font
	 */
	private Color mFontFGColor;

	/**
	 * Color of the shadow of the font
	 */
	private Color mFontSHColor;

	/**
	 * Font of the labels, set on the graphics of each drawText
	 */
	private final Font mFont = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);

	/**
	 * Title of the window
	 */
	protected String mTitle;
	
	/**
	 * Bool to indicate if the title is updated
	 */
	private boolean mTitleUpdated = false;

	/**
	 * Panel of the display
	 */
	private JPanel mDisplay;
	
	/**
	 * Bool to indicate if the display should be drawn
	 */
	public boolean mDrawOneTime = false;
	
	/**
	 * Check box whether or not this agent is checked.
	 */
	public boolean mChecked_agent_1 = false;
	
	/**
	 * Check box whether or not this agent is checked.
	 */
	public boolean mChecked_agent_2 = false;
	
	/**
	 * Check box whether or not this agent is checked.
	 */
	public boolean mChecked_agent_3 = false;
	
	/**
	 * Check box whether or not this agent is checked.
	 */
	public boolean mChecked_agent_4 = false;
	
	/**
	 * Check box whether or not this agent is checked.
	 */
	public boolean mChecked_agent_5 = false;
	
	
	private JCheckBox mChk_Agent_1;
	
	private JCheckBox mChk_Agent_2;
	
	private JCheckBox mChk_Agent_3;
	
	private JCheckBox mChk_Agent_4;
	
	private JCheckBox mChk_Agent_5;

	
	
	
	/**
	 * Constructor for the display
	 * 
	 * @param width
	 *            Width of the panel display
	 * @param height
	 *            Height of the panel display
	 */
	public Single_JFrame(int width, int height) {
		
		this.mChk_Agent_1 = new JCheckBox("Agent_1");
		this.mChk_Agent_2 = new JCheckBox("Agent_2");
		this.mChk_Agent_3 = new JCheckBox("Agent_3");
		this.mChk_Agent_4 = new JCheckBox("Agent_4");
		this.mChk_Agent_5 = new JCheckBox("Agent_5");
		
		// store dimensions
		mWidth = width;
		mHeight = height;
		
		// general window settings
		setSize(width, height);
		setTitle("Agent view");
		mTitle = this.getTitle();
		Image icon = this.loadImage(ICON_IMAGE);
		this.setIconImage(icon);

		// colors used
		mFontFGColor = Color.WHITE;
		mFontSHColor = Color.BLACK;
		mBackgroundColor = Color.BLACK;

		// create images
		mImageSelf = this.loadImage(SELF_IMAGE);
		mImageTeammate = this.loadImage(TEAMMATE_IMAGE);
		mImageOpponent = this.loadImage(OPPONENT_IMAGE);
		mImageCornerMarker = this.loadImage(CORNER_MARKER_IMAGE);
		mImagePoleMarker = this.loadImage(POLE_MARKER_IMAGE);
		mImageBall = this.loadImage(BALL_IMAGE);

		// scale factor: 0.7
		mScale = 0.7;

		// create display panel
		this.setLayout(null);
		mDisplay = new JPanel() {
			private static final long serialVersionUID = 1L;

			// Copies the back buffer only. If none exists yet it is created, and nothing is shown
			// until the next paint.
			public void paint(Graphics g) {
				if (g != null) {
					if (mBackBuffer != null)
						g.drawImage(mBackBuffer, 0, 0, null);
					else
						createBackBuffer();
				}
			}
		};

		// With a null layout the panel shows only with explicit bounds.
		mDisplay.setBounds(0, 0, mWidth, mHeight);
		this.add(mDisplay);

		// display window settings
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setVisible(true);
		setBackground(mBackgroundColor);
		
		mChk_Agent_1.setOpaque(true);
		mChk_Agent_2.setOpaque(true);
		mChk_Agent_3.setOpaque(true);
		mChk_Agent_4.setOpaque(true);
		mChk_Agent_5.setOpaque(true);
		
		// The five check boxes act as a single choice, so at most one mChecked flag is true.
		// Clearing mTitleUpdated makes the next drawClientWorld set the title again.
		mChk_Agent_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mChecked_agent_1 = mChk_Agent_1.isSelected();
				mChk_Agent_2.setSelected(false);
				mChk_Agent_3.setSelected(false);
				mChk_Agent_4.setSelected(false);
				mChk_Agent_5.setSelected(false);
				mChecked_agent_2 = false;
				mChecked_agent_3 = false;
				mChecked_agent_4 = false;
				mChecked_agent_5 = false;
				mTitleUpdated = false;
			}
		});
		
		mChk_Agent_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mChecked_agent_2 = mChk_Agent_2.isSelected();
				mChk_Agent_1.setSelected(false);
				mChk_Agent_3.setSelected(false);
				mChk_Agent_4.setSelected(false);
				mChk_Agent_5.setSelected(false);			
				mChecked_agent_1 = false;
				mChecked_agent_3 = false;
				mChecked_agent_4 = false;
				mChecked_agent_5 = false;
				mTitleUpdated = false;	
			}
		});
		
		mChk_Agent_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mChecked_agent_3 = mChk_Agent_3.isSelected();
				mChk_Agent_1.setSelected(false);
				mChk_Agent_2.setSelected(false);
				mChk_Agent_4.setSelected(false);
				mChk_Agent_5.setSelected(false);
				mChecked_agent_1 = false;
				mChecked_agent_2 = false;
				mChecked_agent_4 = false;
				mChecked_agent_5 = false;	
				mTitleUpdated = false;					
				if(mChk_Agent_3.isSelected() == false) {
					TeamStarter.mSingleView.mDrawOneTime = false;
				}
			}
		});
		
		mChk_Agent_4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mChecked_agent_4 = mChk_Agent_4.isSelected();
				mChk_Agent_1.setSelected(false);
				mChk_Agent_2.setSelected(false);
				mChk_Agent_3.setSelected(false);
				mChk_Agent_5.setSelected(false);
				mChecked_agent_1 = false;
				mChecked_agent_2 = false;
				mChecked_agent_3 = false;
				mChecked_agent_5 = false;
				mTitleUpdated = false;
				if(mChk_Agent_4.isSelected() == false) {
					TeamStarter.mSingleView.mDrawOneTime = false;
				}
			}
		});
		
		mChk_Agent_5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				mChecked_agent_5 = mChk_Agent_5.isSelected();
				mChk_Agent_1.setSelected(false);
				mChk_Agent_2.setSelected(false);
				mChk_Agent_3.setSelected(false);
				mChk_Agent_4.setSelected(false);
				mChecked_agent_1 = false;
				mChecked_agent_2 = false;
				mChecked_agent_3 = false;
				mChecked_agent_4 = false;
				mTitleUpdated = false;
				if(mChk_Agent_5.isSelected() == false) {
					TeamStarter.mSingleView.mDrawOneTime = false;
				}
			}
		});
		

		/**
		 * Panel for button
		 */
		JPanel agent1Panel = new JPanel();
		JPanel agent2Panel = new JPanel();
		JPanel agent3Panel = new JPanel();
		JPanel agent4Panel = new JPanel();
		
		JPanel agent5Panel = new JPanel();
		agent1Panel.setOpaque(false);
		agent2Panel.setOpaque(false);
		agent3Panel.setOpaque(false);
		agent4Panel.setOpaque(false);
		agent5Panel.setOpaque(false);
		
		agent1Panel.add(mChk_Agent_1);
		agent2Panel.add(mChk_Agent_2);
		agent3Panel.add(mChk_Agent_3);
		agent4Panel.add(mChk_Agent_4);
		agent5Panel.add(mChk_Agent_5);
		
		
		// Overlays stack at 30 pixel steps from y 80, right of the field edge at 1020. The frame
		// must be at least 1231 wide to show them in full.
		addOverlay(agent1Panel, 1061, 80, 170, 30);
		addOverlay(agent2Panel, 1061, 110, 170, 30);
		addOverlay(agent3Panel, 1061, 140, 170, 30);
		addOverlay(agent4Panel, 1061, 170, 170, 30);
		addOverlay(agent5Panel, 1061, 200, 170, 30);
		

		
		// Must come after setVisible(true). createImage gives null while the panel is not
		// displayable, and the next line would then fail.
		createBackBuffer();

		this.draw_fix_field();
		this.draw_fix_item(20, 300, "mygoal_pole1", mImagePoleMarker);
		this.draw_fix_item(20, 440, "mygoal_pole2", mImagePoleMarker);
		this.draw_fix_item(1020, 300, "opgoal_pole1", mImagePoleMarker);
		this.draw_fix_item(1020, 440, "opgoal_pole2", mImagePoleMarker);
		this.draw_fix_item(20, 30, "mycorner_flag1", mImageCornerMarker);
		this.draw_fix_item(20, 710, "mycorner_flag2", mImageCornerMarker);
		this.draw_fix_item(1020, 30, "opcorner_flag1", mImageCornerMarker);
		this.draw_fix_item(1020, 710, "opcorner_flag2", mImageCornerMarker);
		
		repaint();
		
	}
	
	///
	//	Methods to draw the items on the field in the GUI
	///
	public void drawSelf(int x, int y, double my_angle, String label) {
		
		// Reloaded from file on every call so each rotation starts from the upright image.
		// Rotating the stored image again would add up the angles frame after frame.
		mImageSelf = this.loadImage(SELF_IMAGE);
		mImageSelf = rotateImage(mImageSelf, my_angle);
		
		draw_fix_item(x, y, label, mImageSelf);
	}

	public void drawTeammate(int x, int y, String label) {
		draw_fix_item(x, y, label, mImageTeammate);
	}

	public void drawOpponent(int x, int y, String label) {
		draw_fix_item(x, y, label, mImageOpponent);
	}

	public void drawBall(int x, int y, String label) {
		draw_fix_item(x, y, label, mImageBall);
	}

	/**
	 * angle is in radians and is added to the agent heading. Each arrowhead side is 12 pixels long
	 * and turned 0.4 rad from the reversed shaft.
	 */
	private void drawPolarVector(int fromx, int fromy, double radius, double angle, Color color) {
		// end of arrow
		int arrowtipx = (int) (fromx + mScale * (radius * Math.sin(Math.toRadians(my_angle) + angle)));
		int arrowtipy = (int) (fromy - mScale * (radius * Math.cos(Math.toRadians(my_angle) + angle)));

		// get graphics
		Graphics g = mBackBuffer.getGraphics();
		g.setColor(color);

		// draw line
		g.drawLine(fromx, fromy, arrowtipx, arrowtipy);

		// draw arrow left and right side
		g.drawLine(
				arrowtipx,
				arrowtipy,
				(int) (arrowtipx + 12 * Math.sin(Math.toRadians(my_angle) + angle + Math.PI - 0.4)),
				(int) (arrowtipy - 12 * Math.cos(Math.toRadians(my_angle) + angle + Math.PI - 0.4)));
		g.drawLine(
				arrowtipx,
				arrowtipy,
				(int) (arrowtipx + 12 * Math.sin(Math.toRadians(my_angle) + angle + Math.PI + 0.4)),
				(int) (arrowtipy - 12 * Math.cos(Math.toRadians(my_angle) + angle + Math.PI + 0.4)));

		// dispose graphics
		g.dispose();
	}

	/**
	 * The end point repeats the projection in drawPolarVector so the label lands at the middle of
	 * the drawn shaft.
	 */
	private void drawPolarVectorWithShadow(int fromx, int fromy, Vector vector, String label, Color color) {
		// draw vector in color
		this.drawPolarVector(fromx, fromy, vector.getLength(), vector.getAngle(), color);

		// get endpoints
		int tox = (int) (fromx + mScale * (vector.getLength() * Math.sin(Math.toRadians(my_angle) + vector.getAngle())));
		int toy = (int) (fromy - mScale * (vector.getLength() * Math.cos(Math.toRadians(my_angle) + vector.getAngle())));

		// draw text in default color
		this.drawText((fromx + tox) / 2, (fromy + toy) / 2, label);
	}

	public void drawVectorFromVector(Vector fromVector, Vector toVector, IClient client) {
	}

	public void drawVectorFromVector(Vector fromVector, Vector toVector, String label, IClient client) {
	}

	/**
	 * Draws toVector as an arrow starting where fromVector lies on the field view.
	 */
	public void drawVectorFromVector(Vector fromVector, Vector toVector, String label, Color color, IClient client) {
		int x = (int) (my_x + mScale * (fromVector.getLength() * Math.sin(Math.toRadians(my_angle) + fromVector.getAngle())));
		int y = (int) (my_y - mScale * (fromVector.getLength() * Math.cos(Math.toRadians(my_angle) + fromVector.getAngle())));
		this.drawPolarVectorWithShadow(x, y, toVector, label, color);
	}

	public void drawVectorFromMe(Vector toVector, IClient client) {
	}

	public void drawVectorFromMe(Vector toVector, String label, IClient client) {
	}

	public void drawVectorFromMe(Vector toVector, String label, Color color, IClient client) {
	}
	
	
	
	
	
	public void update() {
		// print back buffer to the screen
		this.repaint();
	}

	/**
	 * Shows what has been drawn for the client; Single_JFrame2 also applies its last command.
	 */
	public void update(IClient client) {
		this.repaint();
	}

	/**
	 * Draws straight onto the panel instead of queueing a repaint. getGraphics is null while the
	 * panel is not displayable, and then nothing happens.
	 */
	public void update2() {
		// print back buffer to the screen
		Graphics g = mDisplay.getGraphics();
		if (g != null) {
			if (mBackBuffer != null) {
				g.drawImage(mBackBuffer, 0, 0, null);
			} else
				this.createBackBuffer();
			g.dispose();
		}
	}

	
	public void close() {
		this.dispose();
	}

	
	
	/**
	 * Fills the whole panel with the background, so everything must be redrawn after this call.
	 */
	public void clear() {
		Graphics g = mBackBuffer.getGraphics();

		// paint it black
		g.setColor(mBackgroundColor);
		g.fillRect(0, 0, mWidth, mHeight);

		g.dispose();
	}

	
	
	public void drawClientWorld(IClient client1) {
		
		// set new title if no title updated flag is set
		if (!mTitleUpdated) {
			if (!client1.getBotName().equals(""))
				this.setTitle(mTitle + " [" + client1.getBotName() + "]");
			mTitleUpdated = true;
		}
		
		
		// get positions from client
		IPositionsStorage pos = client1.getPositions();
				
		// Draw order sets the stacking: background, field lines, self, players, markers, and the
		// ball last so it stays on top.
		this.clear();

		this.draw_fix_field();
		// Must run before drawSelf and the teammate, opponent and ball projections, since they all
		// read my_x, my_y and my_angle.
		this.calc_my_fix_pos(client1);
		this.drawSelf(my_x, my_y, my_angle, "myid_" + client1.myID());

		// Slots 0..4 are checked, and only those the client reports as found are drawn.
		for (int i = 0; i < 5; i++) {
			if (client1.isTeammateFound(i)) {
				// Screen y grows downward, so sin goes to x and minus cos goes to y, and angle 0
				// points up. For example, length 10 at angle 0 with my_angle 0 lands 7 pixels
				// above the agent.
				x_team = (int) (my_x + mScale * (pos.teammate(i).getLength() * Math.sin(Math.toRadians(my_angle) + pos.teammate(i).getAngle())));
				y_team = (int) (my_y - mScale * (pos.teammate(i).getLength() * Math.cos(Math.toRadians(my_angle) + pos.teammate(i).getAngle())));
				this.drawTeammate(x_team, y_team, "tm_" + i);

			}
			if (client1.isOpponentFound(i)) {
				x_opp = (int) (my_x + mScale * (pos.opponent(i).getLength() * Math.sin(Math.toRadians(my_angle) + pos.opponent(i).getAngle())));
				y_opp = (int) (my_y - mScale * (pos.opponent(i).getLength() * Math.cos(Math.toRadians(my_angle) + pos.opponent(i).getAngle())));
				this.drawOpponent(x_opp, y_opp, "op_" + i);
			}
			
		}
		
		this.draw_fix_item(20, 300, "mygoal_pole1", mImagePoleMarker);
		this.draw_fix_item(20, 440, "mygoal_pole2", mImagePoleMarker);
		this.draw_fix_item(1020, 300, "opgoal_pole1", mImagePoleMarker);
		this.draw_fix_item(1020, 440, "opgoal_pole2", mImagePoleMarker);
		this.draw_fix_item(20, 30, "mycorner_flag1", mImageCornerMarker);
		this.draw_fix_item(20, 710, "mycorner_flag2", mImageCornerMarker);
		this.draw_fix_item(1020, 30, "opcorner_flag1", mImageCornerMarker);
		this.draw_fix_item(1020, 710, "opcorner_flag2", mImageCornerMarker);
		
		x_ball = (int) (my_x + mScale * (pos.ball().getLength() * Math.sin((Math.toRadians(my_angle) + pos.ball().getAngle()))));
		y_ball = (int) (my_y - mScale * (pos.ball().getLength() * Math.cos((Math.toRadians(my_angle) + pos.ball().getAngle()))));
		this.drawBall(x_ball, y_ball, "");
	}
	
	
	/**
	 * Loads an image from a specified filename. Takes initial information to
	 * get a valid filename.
	 * 
	 * @param name
	 *            Name of the image to load
	 * @return Image object, null if image wasn't found
	 */
	private BufferedImage loadImage(String name) {
		
		File imageFile = null;
		BufferedImage img = null;

		try {
			imageFile = new File(name);
			// A missing file raises IOException. A file no ImageIO reader understands returns null
			// without an exception.
			img = ImageIO.read(imageFile);

			return img;
		} catch (IOException e) {
			if (imageFile != null)
				System.err.println("[AgentView] loadImage: Image '" + imageFile.getAbsolutePath() + "' not found!");
			else
				System.err.println("[AgentView] loadImage: Image '" + name + "' not found!");
		}
		return null;
	}

	/**
	 * Creates the backbuffer image for the display
	 */
	private void createBackBuffer() {
		// Sized to the full panel, and replaces any earlier buffer along with its content.
		mBackBuffer = mDisplay.createImage(mWidth, mHeight);
	}

	private void drawImage(int x, int y, Image source) {
		// A null image, as loadImage returns on failure, is skipped, but drawText in draw_fix_item
		// still draws its label.
		if (source != null) {
			// get coordinates
			int offsetx = x - source.getWidth(null) / 2;
			int offsety = y - source.getHeight(null) / 2;

			// get graphics
			Graphics g = mBackBuffer.getGraphics();
			g.drawImage(source, offsetx, offsety, null);

			g.dispose();
		}
	}

	/**
	 * The label sits 20 pixels right of the point so it clears a centred item image. The shadow is
	 * one pixel right and down.
	 */
	public void drawText(int x, int y, String text) {
		Graphics g = mBackBuffer.getGraphics();
		g.setFont(mFont);

		// set shadow color
		g.setColor(mFontSHColor);

		// draw shadow string
		g.drawString(text, x + 21, y + 1);

		// set foreground color
		g.setColor(mFontFGColor);

		// draw foreground string
		g.drawString(text, x + 20, y);

		g.dispose();
	}

	/**
	 * Unlike the overload above, this draws the text at the point itself, without the 20 pixel
	 * offset.
	 */
	public void drawText(int x, int y, String text, Color color) {
		Graphics g = mBackBuffer.getGraphics();
		g.setFont(mFont);

		// set shadow color
		g.setColor(mFontSHColor);

		// draw shadow string
		g.drawString(text, x + 1, y + 1);

		// set foreground color
		g.setColor(color);

		// draw foreground string
		g.drawString(text, x, y);

		g.dispose();
	}
	
	public void addOverlay(JPanel overlay, int x, int y, int width, int height) {
		this.addOverlay(overlay, x, y, width, height, 0.75f);
	}

	public void addOverlay(JPanel overlay, int x, int y, int width, int height, float opacity) {
		// create single panel to hold the transparent panel
		JPanel over = new JPanel() {
			private static final long serialVersionUID = 1L;

			public void paint(Graphics g) {
				// create 2d graphics
				Graphics2D g2 = (Graphics2D) g.create();
				// The opacity is read back from the panel name on every paint, so renaming this
				// panel makes Float.parseFloat throw here.
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Float.parseFloat(this.getName())));

				// paint children
				super.paint(g2);

				// dispose 
				g2.dispose();
			}
		};

		// store opacity factor in name
		over.setName(Float.toString(opacity));

		// set layout to null and add the transparent panel
		over.setLayout(null);
		over.add(overlay);
		// The inner panel fills its holder, whose layout is also null.
		overlay.setBounds(0, 0, width, height);

		// add new panel to layered pane
		this.getLayeredPane().add(over, new Integer(1));
		over.setBounds(x, y, width, height);

		// set opacity of panel to false (transparent)
		over.setOpaque(false);

		// set visible
		setVisible(true);
	}
	
	/**
	 * The outline sets the field frame, with corners (20, 30) and (1020, 710), which the fixed
	 * markers and the centre (520, 370) use.
	 */
	public void draw_fix_field() {
		Graphics g = mBackBuffer.getGraphics();

		g.setColor(Color.WHITE);

		g.drawLine(20, 30, 1020, 30);
		g.drawLine(20, 30, 20, 710);
		g.drawLine(20, 710, 1020, 710);
		g.drawLine(1020, 30, 1020, 710);
		
		g.dispose();
	}

	public void draw_fix_item(int x, int y, String label, Image image) {
		this.drawImage(x, y, image);
		this.drawText(x, y, label);
	}
	
	/**
	 * Places the agent on the drawn field. The field rectangle spans 20..1020 by 30..710, so its
	 * centre is (520, 370). The angle is taken relative to the line between the two second corner
	 * flags and passed through bound_angle before the trig. For example, a mid-field distance of
	 * 100 at relative angle 0 gives my_x = 520 + 70 = 590 and my_y = 370.
	 */
	private void calc_my_fix_pos(IClient client1) {
		
		Vector myCornerFlag2 = client1.getPositions().myCornerFlag2();
		Vector opCornerFlag2 = client1.getPositions().opCornerFlag2();
		Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
		Vector mid_field_to_me = VectorCalculations2010.mid_field_to_me(client1);
		
		/**
		 * Angles between the mid-field to me vector and the side vector
		 */
		double my_angle_from_mid_field = mid_field_to_me.getAngle() - side_vector2.getAngle() + Math.PI;
		my_angle_from_mid_field = VectorCalculations2010.bound_angle(my_angle_from_mid_field);
		
		my_x = 520 + (int) (mid_field_to_me.getLength() * mScale * Math.cos(my_angle_from_mid_field));
		my_y = 370 + (int) (mid_field_to_me.getLength() * mScale *Math.sin(my_angle_from_mid_field));
		
		// Stored in degrees, because drawSelf rotates by degrees and every projection converts it
		// back with Math.toRadians.
		my_angle = Math.toDegrees(my_angle_from_mid_field + Math.PI / 2 - mid_field_to_me.getAngle());
	}
	
    /**
     * Rotates about the image centre into an image of the same size and type, so corners that turn
     * outside it are clipped. The source type must not be TYPE_CUSTOM, which the BufferedImage
     * constructor rejects.
     */
    private static BufferedImage rotateImage(BufferedImage src, double degrees) 
    {
    	 AffineTransform affineTransform = AffineTransform.getRotateInstance(Math.toRadians(degrees),src.getWidth()/2, src.getHeight()/2);
         BufferedImage rotatedImage = new BufferedImage(src.getWidth(), src.getHeight(), src.getType());
         Graphics2D g = (Graphics2D) rotatedImage.getGraphics();
         g.setTransform(affineTransform);
         g.drawImage(src, 0, 0, null);
         g.dispose();
         return rotatedImage;
    }
	
	
}
