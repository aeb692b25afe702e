/*
 * Holds every object as a Vector of angle in radians and distance seen from this agent. The
 * clients' parsers fill it through the setters, and tests place objects through those setters
 * directly.
 */
package client;

/**
 * Positions of the ball, the players and the markers, relative to this agent.
 */
public interface IPositionsStorage {

	public Vector ball();

	/**
	 * Which physical pole counts as pole 1 depends on the team: in Client2010Test it is the top
	 * left pole for yellow and the bottom right pole for blue.
	 */
	public Vector myGoalPole1();

	public Vector myGoalPole2();

	public Vector opGoalPole1();

	public Vector opGoalPole2();

	public Vector myCornerFlag1();

	public Vector myCornerFlag2();

	public Vector opCornerFlag1();

	public Vector opCornerFlag2();

	/**
	 * In Client2010 slot 0 is this agent, and the server's teammate elements fill slots 1 to 4.
	 */
	public Vector teammate(int id);

	public Vector opponent(int id);

	public Vector me();

	public Vector closestPlayer();

	public int closestTeammateTo(Vector v);

	public int closestOfTeamTo(Vector v);

	public int closestOpponentTo(Vector v);

	public int closestTeammateToOpponent(int id);

	public int closestTeammateToTeammate(int id);

	public int closestOpponentToTeammate(int id);

	public int closestOpponentToOpponent(int id);

	public int closestTeammateToBall();

	public int closestOpponentToBall();

	public Vector getVectorByID(int vectorID);

	public void setVectorByName(String name, Vector vector);

	public void setBallPos(Vector ballPos);

	public void setOpponentPos(int id, Vector opponentPos, double orientation);

	public void setTeammatePos(int id, Vector teammatePos, double orientation);

	public void setMyCornerFlag1(Vector myCornerFlag1);

	public void setMyCornerFlag2(Vector myCornerFlag2);

	public void setMyGoalPole1(Vector myGoalPole1);

	public void setMyGoalPole2(Vector myGoalPole2);

	public void setOpCornerFlag1(Vector opCornerFlag1);

	public void setOpCornerFlag2(Vector opCornerFlag2);

	public void setOpGoalPole1(Vector opGoalPole1);

	public void setOpGoalPole2(Vector opGoalPole2);

	/**
	 * @return this world as the server would send it
	 */
	public String getWorldString();
}
