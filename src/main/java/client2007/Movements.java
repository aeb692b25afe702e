package client2007;

import client.IClient;
import client.IMovements;
import client.Vector;

public class Movements implements IMovements{

	private PositionsStorage mPositions;
	private CommandInterface mCmd;

	public Movements(PositionsStorage positions, CommandInterface command){

		mPositions = positions;
		mCmd = command;
	}

	/**
	 * Lookup table: stop within 20 of the target, turn toward a target behind, curve toward one
	 * off to a side, straight on otherwise. The angle allowed off the heading narrows as the target
	 * nears: 20, 10 and 5 degrees beyond 300, 80 and 20 units. Targets that are not the ball are
	 * approached slower once within 300.
	 */
	@Override
	public void goTo(Vector target, boolean isNotBall){
		target.boundAngle();
		double angle = target.getAngle();
		double length = target.getLength();
		double maxOff = 0.08726646259971647;
		if (length > 300.0) {
			maxOff = 0.3490658503988659;
		} else if (length > 80.0) {
			maxOff = 0.17453292519943295;
		}

		if (length <= 20.0) {
			stop();
		} else if (angle >= Math.PI / 2) {
			turnRight();
		} else if (angle <= -Math.PI / 2) {
			turnLeft();
		} else if (angle > maxOff) {
			curveRight(1, 1);
		} else if (angle < -maxOff) {
			curveLeft(1, 1);
		} else if (isNotBall && length <= 300.0) {
			goStraight(2);
		} else {
			fastForward();
		}
	}

	@Override
	public void setVelocity(int left, int right){
	    mCmd.setVelocity(left,right);
	}

    public void rawCommand(String cmd)
    {
        mCmd.setRaw(cmd);
    }

	@Override
	public void goStraight(int speed){
		setVelocity(speed, speed);
	}

	@Override
	public void stop(){
		setVelocity(0, 0);
	}

	@Override
	public void turnLeft(){
		// Sends "BFFF": the left wheel goes backward fast and the right wheel goes forward fast.
		setVelocity(-3, 3);
	}

	@Override
	public void turnRight(){
		setVelocity(3, -3);
	}

	@Override
	public void curveLeft(int minusOneForGoingBack, int boost){
		// Sends "FSFF", a forward curve with the left wheel slow, or "BSBF" backward with -1.
		setVelocity(minusOneForGoingBack * 1, minusOneForGoingBack * 3);
	}

	@Override
	public void curveRight(int minusOneForGoingBack, int boost){
		setVelocity(minusOneForGoingBack * 3, minusOneForGoingBack * 1);
	}

	@Override
	public void chase(Vector target, boolean isNotBall){
		goTo(target, isNotBall);
	}

	@Override
	public void escapeFrom(Vector enemy){
			// The target has the same distance as the enemy but the opposite direction.
			goTo(new Vector(enemy.getAngle() + Math.PI,
					 enemy.getLength()), false);
	}

	@Override
	public void kick(double angle, double strength){
		mCmd.setKick(angle,strength);
	}

	@Override
	public boolean canKick(){
		Vector t = mPositions.ball();
		// Kicking is allowed only while the ball is closer than 80, in the units of the ball
		// vector's length.
		if ( t.getLength() < 80){
			return true;
		}else{
			return false;
		}
	}

    @Override
    public void fastBackward(){
        // These raw codes are sent as given and do not go through the velocity code table.
        rawCommand("BNBN");
    }

    @Override
    public void fastForward(){
	    rawCommand("FNFN");
    }

    @Override
    public void goTo_Path(Vector target){
        // a path point is never the ball
        goTo(target, true);
    }

    @Override
    public void corrected_kick(Vector target, IClient client, double strength){
        // Kicks along the line from the ball to the target, as client2010 does.
        Vector ball2target = target.subtract(client.getPositions().ball());
        mCmd.setKick(ball2target.getAngle(), strength);
    }

    @Override
    public void goTo_Goalie(Vector goaliePosition, boolean b) {
        goTo(goaliePosition, b);
    }
}
