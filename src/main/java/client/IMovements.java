package client;

/**
 * The moves a bot can make; each one sets the command sent on the next flush.
 */
public interface IMovements {

	public void goTo(Vector target, boolean isNotBall);

	public void goTo_Goalie(Vector target, boolean b);

	public void goTo_Path(Vector target);

	public void setVelocity(int left, int right);

	public void goStraight(int speed);

	public void stop();

	public void turnLeft();

	public void turnRight();

	public void curveLeft(int minusOneForGoingBack, int boost);

	public void curveRight(int minusOneForGoingBack, int boost);

	public void fastForward();

	public void fastBackward();

	public void chase(Vector target, boolean isNotBall);

	public void escapeFrom(Vector enemy);

	public void kick(double angle, double strength);

	public void corrected_kick(Vector target, IClient client, double strength);

	public boolean canKick();
}
