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

	@Override
	public void goTo(Vector target, boolean isNotBall){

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
		// Sends "FSFF", a forward curve with the left wheel slow.
		setVelocity(1, 3);
	}

	@Override
	public void curveRight(int minusOneForGoingBack, int boost){
		setVelocity(3, 1);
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

    }

    @Override
    public void corrected_kick(Vector target, IClient client, double strength){


    }

    @Override
    public void goTo_Goalie(Vector goaliePosition, boolean b) {
        
    }
}
