/*
 * Shows the agent's view in simulation mode and lets the user change it: dragging with the mouse
 * moves objects or the agent, and each update moves the agent's world according to the client's
 * last command. drawClientWorld stores the client and its positions storage. Mouse dragging, the
 * movement simulation and the KNN buttons use those stored references. Positions are polar vectors
 * relative to the agent. So moving or turning the agent is done by shifting or rotating every
 * other object the opposite way. Closing the window only sets a public flag.
 */
package simulator2010;

import client.IClient;
import client.IPositionsStorage;
import client.Vector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import neuralNetwork2010.KNNInAndOutput;

public class Single_JFrame2 extends Single_JFrame
									implements MouseListener,
									MouseMotionListener,
									WindowListener{
	private static final long serialVersionUID = 1L;
	/**
	 * Converts wheel turns into distance in calcNewPos, and also scales the heading vector there.
	 */
	private static final double WHEEL_CIRCUMFERENCE = 20.0; // in cm
	/**
	 * Each wheel is placed this far from the centre, one on each side.
	 */
	private static final double WHEEL_DISTANCE = 15.0; // in cm
	/**
	 * Kick force is multiplied by this to get the ball's displacement; a force of 0.5 moves the
	 * ball 50.
	 */
	private static final double KICK_STRENGTH = 100.0;
	
	private IPositionsStorage mPositions;
	private IClient mClient;
	/**
	 * Object picked by the last mouse press, or null; a zero vector here means the agent itself is
	 * being dragged.
	 */
	private Vector mSelected;
	/**
	 * Last mouse position in scaled world units, so each drag of the agent moves it only by the
	 * change since the previous event.
	 */
	private int mLastMeX,mLastMeY;
	/**
	 * Set true when the window starts closing; nothing here resets it.
	 */
	public boolean mClosing=false;
	/**
	 * Zero means no pass has run yet, and calcNewPos moves nothing while it is zero.
	 */
	private long mLastSimulationTime = 0;
	/**
	 * Mirrors the checkbox; while false, every update only refreshes the timestamp.
	 */
	public boolean mSimulateMovements = false;
	public JCheckBox mChkSimulateMovements = new JCheckBox("Simulate movements");
	
	public JButton knnInputData = new JButton("KNN Input")
	{
		private static final long serialVersionUID = 1L;
		// Returning the current size keeps the 150x30 set in the constructor when the layout asks
		// for a preferred size.
		public Dimension getPreferredSize()
	    {
	      return this.getSize();
	    }
	};
	
	public JButton knnOutputData = new JButton("KNN Output")
	{
		private static final long serialVersionUID = 1L;
		public Dimension getPreferredSize()
	    {
	      return this.getSize();
	    }
	};
	
	
	
	public Single_JFrame2(int width,int height) {
		super(width,height);
		setTitle("Agent view (simulation mode)");
		mTitle=this.getTitle();
		getContentPane().addMouseListener(this);
		getContentPane().addMouseMotionListener(this);
		addWindowListener(this);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		mChkSimulateMovements.setOpaque(true);
		mChkSimulateMovements.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				mSimulateMovements = mChkSimulateMovements.isSelected();
			}
		});
		JPanel simulateMovementsPanel = new JPanel();
		simulateMovementsPanel.setOpaque(false);
		simulateMovementsPanel.add(mChkSimulateMovements);
		addOverlay(simulateMovementsPanel, 1010, 50, 200, 30);
		
		// Each button appends a sample of the client last drawn.
		this.knnInputData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (mClient != null) KNNInAndOutput.storeDataKNNInput(mClient);
			}
		});
		this.knnOutputData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (mClient != null) KNNInAndOutput.storeDataKNNOutput(mClient);
			}
		});
		this.knnInputData.setSize(150, 30);
		JPanel knnInputPanel = new JPanel();
		knnInputPanel.setOpaque(false);
		knnInputPanel.add(this.knnInputData);
		addOverlay(knnInputPanel, 1015, 550, 190, 30);
		this.knnOutputData.setSize(150, 30);
		JPanel knnOutputPanel = new JPanel();
		knnOutputPanel.setOpaque(false);
		knnOutputPanel.add(this.knnOutputData);
		addOverlay(knnOutputPanel, 1015, 585, 190, 30);
		repaint();
	}

	/**
	 * Until this has run once, mouse presses do nothing and the KNN buttons have no client to
	 * sample.
	 */
	public void drawClientWorld(IClient client) {
		super.drawClientWorld(client);
		IPositionsStorage pos = client.getPositions();
		// keep a reference to the PositionsStorage.
		// we need this to enable dragging players around the field
		mPositions = pos; 
		mClient = client;
	}
	
	/**
	 * processCommand calls contains and split on the command, so the client must give a non-null
	 * last command.
	 */
	public void update(IClient client) {
		super.update();
		String cmd = client.getLastCmd();
		processCommand(cmd,client); // analyse the last clientcommand, and do an action depending on the command
	}
	
	/* helper functions to calculate the drawposition from a vector */
	private int getXPos(Vector position) {
		// The angle is the vector's own angle plus the view rotation, measured from screen-up; sin
		// gives x and a negated cos gives y because screen y grows downward. With length 10, both
		// angles 0 and scale 2, the point is drawn 20 pixels straight above the agent.
		return (int)(my_x+mScale*(position.getLength()*Math.sin(Math.toRadians(my_angle)+position.getAngle())));
	}
	
	private int getYPos(Vector position) {
		return (int)(my_y-mScale*(position.getLength()*Math.cos(Math.toRadians(my_angle)+position.getAngle())));
	}
	
	/* MouseListener interface */
	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
	}
	
	public void mouseExited(MouseEvent e) {
	}
	
	/**
	 * Tries IDs 0, 1, 2 and so on until getVectorByID returns null, and picks the first one whose
	 * drawn point lies in a 30x30 pixel box around the click.
	 */
	public void mousePressed(MouseEvent e) {
		if (mPositions != null) {
			int mx,my,vx,vy,i;
			mx=e.getX();my=e.getY();
			// select the first object drawn within 15 pixels of the click
			vx=0;vy=0;
			Vector ret=null;
			i = 0;
			// The loop ends either at the break, with ret non-null, or when ret is null; the check
			// after it relies on this to tell a hit from a miss.
			do {
				ret = mPositions.getVectorByID(i);
				if (ret != null) {
					vx = getXPos(ret);
					vy = getYPos(ret);
					if (mx >= vx -15 && mx < vx+15 && my >= vy -15 && my < vy+15) {
						break;
					}
				}
				i++;
			} while (ret !=null);
			if (ret != null) {
				mSelected = ret;
			} else
				mSelected = null;
			
			// Stores the press point as an offset from the agent's drawing origin, with y flipped
			// so up is positive, divided by the scale.
			int newx = (e.getX() - my_x);
			int newy = (my_y - e.getY());
			mLastMeX = (int)(newx / mScale);
			mLastMeY = (int)(newy / mScale);
		}
	}
	
	public void mouseReleased(MouseEvent e) {
	}
	
	public void mouseDragged(MouseEvent e) {
		if (mSelected != null) {
			int newx = (e.getX() - my_x);
			int newy = (my_y - e.getY());
			
			int delta_x = (e.getX() - my_x);
			int delta_y = (my_y - e.getY());
			newx = (int) (newx / mScale);
			newy = (int) (newy / mScale);
			delta_x = (int)(delta_x / mScale);
			delta_y = (int)(delta_y / mScale);
			if (!mSelected.isZero()) {
				// Reverses getXPos/getYPos: angle = pi/2 - atan2(dy,dx) - view angle. A mouse
				// point 10 units straight up gives atan2 = pi/2, so with view angle 0 the angle is
				// 0 and the length is 10, which is drawn straight up.
				mSelected = new Vector(-Math.atan2(delta_y,delta_x)-Math.toRadians(my_angle)+Math.PI/2,Math.sqrt(delta_x*delta_x+delta_y*delta_y),mSelected.getName());
				mPositions.setVectorByName(mSelected.getName(),mSelected);
			} else { // for zero-vectors ,the only movable object is ourselves
				// Change in mouse position since the last event, in world units.
				int dx=-(mLastMeX-newx);
				int dy=-(mLastMeY-newy);
				if ((e.getModifiersEx() & MouseEvent.BUTTON2_DOWN_MASK) > 0) { // middle button pressed-> rotate
					// atan limits each rotation step to under pi/100 radians, however far the
					// mouse moved.
					double angle=Math.atan(dx)/50.0;
					rotateAgentWorld(angle);
				} else {
					// The world is shifted opposite to the drag, so the agent appears to follow
					// the mouse.
					Vector newPos = new Vector(-Math.atan2(dy,dx)-Math.toRadians(my_angle)+Math.PI/2,Math.sqrt(dx*dx+dy*dy),mSelected.getName());
					moveAgentWorld(newPos);
				}
				mLastMeX=newx;
				mLastMeY=newy;
			}
		}		
	}

	public void mouseMoved(MouseEvent e) {}

	/**
	 * Subtracts the offset from every landmark and from the 5 opponent and 5 teammate slots. Zero
	 * player entries are skipped so they stay zero.
	 */
	private void moveAgentWorld(Vector newPos) {
		mPositions.setBallPos(mPositions.ball().subtract(newPos));
		mPositions.setMyCornerFlag1(mPositions.myCornerFlag1().subtract(newPos));
		mPositions.setMyCornerFlag2(mPositions.myCornerFlag2().subtract(newPos));
		mPositions.setOpCornerFlag1(mPositions.opCornerFlag1().subtract(newPos));
		mPositions.setOpCornerFlag2(mPositions.opCornerFlag2().subtract(newPos));
		mPositions.setMyGoalPole1(mPositions.myGoalPole1().subtract(newPos));
		mPositions.setMyGoalPole2(mPositions.myGoalPole2().subtract(newPos));
		mPositions.setOpGoalPole1(mPositions.opGoalPole1().subtract(newPos));
		mPositions.setOpGoalPole2(mPositions.opGoalPole2().subtract(newPos));
		for (int i = 0; i < 5; i++) {
			Vector v = mPositions.opponent(i);
			if (!v.isZero())
				mPositions.setOpponentPos(i, v.subtract(newPos), 0.0);
			v = mPositions.teammate(i);
			if (!v.isZero()) 
				mPositions.setTeammatePos(i, v.subtract(newPos), 0.0);
		}
	}

	/**
	 * Rotates the same set of objects as moveAgentWorld, again leaving zero player entries
	 * untouched.
	 */
	private void rotateAgentWorld(double angle) {
		mPositions.setBallPos(mPositions.ball().rotate(angle));
		mPositions.setMyCornerFlag1(mPositions.myCornerFlag1().rotate(angle));
		mPositions.setMyCornerFlag2(mPositions.myCornerFlag2().rotate(angle));
		mPositions.setOpCornerFlag1(mPositions.opCornerFlag1().rotate(angle));
		mPositions.setOpCornerFlag2(mPositions.opCornerFlag2().rotate(angle));
		mPositions.setMyGoalPole1(mPositions.myGoalPole1().rotate(angle));
		mPositions.setMyGoalPole2(mPositions.myGoalPole2().rotate(angle));
		mPositions.setOpGoalPole1(mPositions.opGoalPole1().rotate(angle));
		mPositions.setOpGoalPole2(mPositions.opGoalPole2().rotate(angle));
		for (int i = 0; i < 5; i++) {
			Vector v = mPositions.opponent(i);
			if (!v.isZero())
				mPositions.setOpponentPos(i, v.rotate(angle), 0.0);
			v = mPositions.teammate(i);
			if (!v.isZero()) 
				mPositions.setTeammatePos(i, v.rotate(angle), 0.0);
		}
	}
	
	/**
	 * Accepts two formats: tagged text containing "<command>", or plain space-separated tokens.
	 * Non-numeric values throw the parse exceptions, which are not caught here.
	 */
	private void processCommand(String cmd,IClient client) {
		if (mSimulateMovements) {
			if (cmd.contains("<command>")) {
				if (cmd.contains("<wheel_velocities>")) {
					int left=0;
					int right=0;
					// indexOf finds the tag name after its "<", and the value runs to the next
					// "</". For "<right>40</right>", start+6 skips "right>" and leaves "40".
					int start=cmd.indexOf("right>");
					if (start > 0) {
						int end=cmd.indexOf("</",start);
						if (end >0) {
							String sub=cmd.substring(start+6,end);
							right=Integer.parseInt(sub);
						}
					}
					start=cmd.indexOf("left>");
					if (start > 0) {
						int end=cmd.indexOf("</",start);
						if (end >0) {
							String sub=cmd.substring(start+5,end);
							left=Integer.parseInt(sub);
						}
					}
					calcNewPos(left,right);
				} else if (cmd.contains("<kick>")) {
					double angle=0,strength=0;
					int start=cmd.indexOf("angle>");
					if (start > 0) {
						int end=cmd.indexOf("</",start);
						if (end >0) {
							String sub=cmd.substring(start+6,end);
							// In the tagged format the kick angle is given in degrees.
							angle=Math.toRadians(Double.parseDouble(sub));
						}
					}
					start=cmd.indexOf("force>");
					if (start > 0) {
						int end=cmd.indexOf("</",start);
						if (end >0) {
							String sub=cmd.substring(start+6,end);
							strength=Double.parseDouble(sub);
						}
					}
					System.out.println("[AgentView] processCommand: Kick in direction "+angle+"rad ("+180.0*angle/Math.PI+"°) with strength "+strength);
					// The arrow runs from the ball along the kick to where the ball lands.
					Vector kick = new Vector(angle,strength*KICK_STRENGTH);
					Vector target = mPositions.ball().sum(kick);
					drawVectorFromVector(mPositions.ball(), kick, "Kick",Color.GREEN,client);
					mPositions.setBallPos(target);
				}
			} else {
				// A single token is either "left,right" numbers or four letters holding two speed
				// codes, such as "FFBS" for 100 and -40. Tokens shorter than four characters are
				// ignored. "KICK angle force" takes its angle in radians.
				String parts[]=cmd.split(" ");
				if (parts.length == 1) {
					if (parts[0].length()>=4) {
						if (parts[0].contains(",")) { // numeric wheel velocities
							String[] parts2=parts[0].split(",");
							calcNewPos(Integer.parseInt(parts2[0]),Integer.parseInt(parts2[1]));
						} else {
							String left=parts[0].substring(0,2);
							String right=parts[0].substring(2,4);
							calcNewPos(strToSpeed(left),strToSpeed(right));
						}
					}
				} else if (parts.length == 3 && parts[0].equals("KICK")) {
					double angle = Double.parseDouble(parts[1]);
					double strength = Double.parseDouble(parts[2]);
					System.out.println("[AgentView] processCommand: Kick in direction "+angle+"rad ("+180.0*angle/Math.PI+"°) with strength "+strength);
					// The arrow runs from the ball along the kick to where the ball lands.
					Vector kick = new Vector(angle,strength*KICK_STRENGTH);
					Vector target = mPositions.ball().sum(kick);
					drawVectorFromVector(mPositions.ball(), kick, "Kick",Color.GREEN,client);
					mPositions.setBallPos(target);
				}
			}
		} else {
			// With simulation off, calcNewPos(0,0) moves nothing but still refreshes the
			// timestamp.
			int left=0;
			int right=0;
			calcNewPos(left,right);			
		}
		// Every pass records its time, also one whose command moves nothing, so the next wheel
		// command moves the robot by one pass's worth.
		mLastSimulationTime = System.currentTimeMillis();
	}
	
	/**
	 * Differential-drive step: the time since the last pass gives each wheel's turns, and turns
	 * times circumference gives distance. Each wheel starts WHEEL_DISTANCE to one side of the
	 * centre and moves forward by its distance. The new centre is the midpoint of the two wheels,
	 * and the heading comes from the axle between them. Example: both wheels at 40 for 500 ms make
	 * 2 turns/s times 0.5 s, so 1 turn or 20 cm each; the forward parts cancel in the axle, and
	 * the centre moves 20 forward.
	 */
	private void calcNewPos(int left,int right) {
		// Skipped on the first pass and when both wheels are stopped.
		if (mLastSimulationTime != 0 && (left != 0 || right != 0)) {
			double deltaT=System.currentTimeMillis()-mLastSimulationTime;
			// calculate position of left wheel
			double turnsL=calculateWheelSpeed(left);
			turnsL=(turnsL*deltaT)/1000; // we now know the number of turns traveled (or backwards if negative)
			Vector vecL=new Vector(0,1);
			vecL=vecL.scale(turnsL*WHEEL_CIRCUMFERENCE);
		
			// calculate position of right wheel
			double turnsR=calculateWheelSpeed(right);
			turnsR=(turnsR*deltaT)/1000; // we now know the number of turns traveled (or backwards if negative)
			Vector vecR=new Vector(0,1);
			vecR=vecR.scale(turnsR*WHEEL_CIRCUMFERENCE);
		
			// Now move wheel positions relative to center position and rotation
			// first rotate back to rotation without set rotation
		
			// for now assume we are at (0,0) in the world;
			Vector vec=new Vector(-Math.PI/2,1);
			vec=vec.scale(WHEEL_DISTANCE);
			Vector posRadL=new Vector(0,0);
			posRadL=posRadL.sum(vec);
			posRadL=posRadL.sum(vecL);
		
			vec=vec.rotate(Math.PI);
			Vector posRadR=new Vector(0,0);
			posRadR=posRadR.sum(vec);
			posRadR=posRadR.sum(vecR);
			
			// calculate center pos
			Vector mid=new Vector(posRadR,"");
			mid=mid.subtract(posRadL); // mid is now vector pointing to middle
			mid=mid.scale(0.5);
			Vector newPos=new Vector(posRadR,"");
			newPos=newPos.subtract(mid);
			// and heading
			Vector newHeading=new Vector(mid,"");
			newHeading=newHeading.rotate(-Math.PI/2);
			newHeading=newHeading.scale(WHEEL_CIRCUMFERENCE);
		
			// newHeading now points the new direction in the world (or in the old local worldspace where it was without rotation)
		
			// and rotate it to our current rotation
			moveAgentWorld(newPos);
			// The world turns by the negative of the heading angle, so the agent seems to turn the
			// other way.
			rotateAgentWorld(-newHeading.getAngle());
		}
		mLastSimulationTime = System.currentTimeMillis();
	}
	
	/**
	 * Turns per second from a speed setting: 120 gives 6 and -40 gives -2.
	 */
	private double calculateWheelSpeed(int speedSetting) {
		// FN=120;FF=100;FM=70;FS=40;ST=0;BS=-40;BM=-70;BF=-100;BN=-120;
		return speedSetting/20.0;
	}
	
	/**
	 * Any code not listed gives 0, which stops the wheel.
	 */
	private int strToSpeed(String vel) {
		if (vel.equals("FN"))
			return 120;
		if (vel.equals("FF"))
			return 100;
		if (vel.equals("FM"))
			return 70;
		if (vel.equals("FS"))
			return 40;
		if (vel.equals("ST"))
			return 0;
		if (vel.equals("BS"))
			return -40;
		if (vel.equals("BM"))
			return -70;
		if (vel.equals("BF"))
			return -100;
		if (vel.equals("BN"))
			return -120;
		return	0;
	}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowClosed(WindowEvent e) {
	}

	/**
	 * The window is disposed afterwards because of DISPOSE_ON_CLOSE set in the constructor.
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		mClosing=true;
	}

	@Override
	public void windowDeactivated(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}
}
