package client;

/**
 * Stores positional data on all agents & markers. Sets these positions
 * appropriately, and returns them upon request.
 */
public abstract class AbstractPositionsStorage implements IPositionsStorage {

	// ball position
	protected Vector mBallPos;

	// array of opponent team member positions
	protected Vector mOpponentPos[];

	// array of teammate positions
	protected Vector mTeammatePos[];

	// the database of marker positions
	protected Vector mMyGoalPole1, mMyGoalPole2;
	protected Vector mOpGoalPole1, mOpGoalPole2;

	protected Vector mMyCornerFlag1, mMyCornerFlag2;
	protected Vector mOpCornerFlag1, mOpCornerFlag2;

	protected IClient mClient;

	/**
	 * Every slot starts as a separate (0,0) vector, so the getters never return null before the
	 * first update. The arrays hold 5 entries to match ids 0-4.
	 */
	public AbstractPositionsStorage(IClient client) {
		mClient = client;
		// initialise ball position
		mBallPos = new Vector(0, 0);

		// initialise array of opponent positions
		mOpponentPos = new Vector[5];

		// initialise array of teammate positions
		mTeammatePos = new Vector[5];

		// initialise each slot to (0,0)
		for (int i = 0; i < 5; i++) {
			mOpponentPos[i] = new Vector(0, 0);
			mTeammatePos[i] = new Vector(0, 0);
		}

		mMyGoalPole1 = new Vector(0, 0);
		mMyGoalPole2 = new Vector(0, 0);
		mOpGoalPole1 = new Vector(0, 0);
		mOpGoalPole2 = new Vector(0, 0);

		mMyCornerFlag1 = new Vector(0, 0);
		mMyCornerFlag2 = new Vector(0, 0);
		mOpCornerFlag1 = new Vector(0, 0);
		mOpCornerFlag2 = new Vector(0, 0);
	}

	/**
	 * @return position of ball
	 */
	@Override
	public Vector ball() {
		return mBallPos;
	}

	/**
	 * @return vector of closest goal pole of my team
	 */
	@Override
	public Vector myGoalPole1() {
		return mMyGoalPole1;
	}

	/**
	 * @return vector of closest goal pole of my team
	 */
	@Override
	public Vector myGoalPole2() {
		return mMyGoalPole2;
	}

	/**
	 * @return vector of closest goal pole of opponent team
	 */
	@Override
	public Vector opGoalPole1() {
		return mOpGoalPole1;
	}

	/**
	 * @return vector of closest goal pole of opponent team
	 */
	@Override
	public Vector opGoalPole2() {
		return mOpGoalPole2;
	}

	/**
	 * @return vector of closest corner flag of my team
	 */
	@Override
	public Vector myCornerFlag1() {
		return mMyCornerFlag1;
	}

	/**
	 * @return vector of closest corner flag of my team
	 */
	@Override
	public Vector myCornerFlag2() {
		return mMyCornerFlag2;
	}

	/**
	 * @return vector of closest corner flag of opponent team
	 */
	@Override
	public Vector opCornerFlag1() {
		return mOpCornerFlag1;
	}

	/**
	 * @return vector of closest corner flag of opponent team
	 */
	@Override
	public Vector opCornerFlag2() {
		return mOpCornerFlag2;
	}

	/**
	 * @param id
	 *            the ID of a teammate (0-4)
	 * @return position of teammate number <code>id</code>, or this agent's
	 *         position if the ID is out of range
	 */
	@Override
	public Vector teammate(int id) {
		// Ids outside 0-4, including the -1 returned by the closest methods when nothing is found,
		// fall back to me().
		if ((id >= 0) && (id < 5)) {
			return mTeammatePos[id];
		} else {
			return me();
		}
	}

	/**
	 * @param id
	 *            the ID of an opponent (0-4)
	 * @return position of opponent number <code>id</code>, or this agent's
	 *         position if the ID is out of range
	 */
	@Override
	public Vector opponent(int id) {
		if ((id >= 0) && (id < 5)) {
			return mOpponentPos[id];
		} else {
			return me();
		}
	}

	/**
	 * @return position of this agent
	 */
	@Override
	public Vector me() {
		// This agent is the origin of the stored frame. Each call returns a new (0,0) object
		// rather than a shared field.
		return new Vector(0, 0);
	}

	/**
	 * @return whichever player is closer to the agent, the closest teammate or
	 *         the closest opponent
	 */
	@Override
	public Vector closestPlayer() {
		// Measuring from the origin makes getLength the distance from this agent. On equal
		// distances the opponent is returned; a side with no one found loses.
		Vector me = new Vector(0, 0);
		int tmID = this.closestTeammateTo(me);
		int opID = this.closestOpponentTo(me);
		Vector tm = teammate(tmID);
		Vector op = opponent(opID);
		if (opID == -1 || (tmID != -1 && tm.getLength() < op.getLength())) {
			return tm;
		} else {
			return op;
		}
	}

	/**
	 * @param v
	 *            the vector to measure to teammates from
	 * @return the id (0-4) of the teammate nearest to the given vector, or -1
	 *         if none was found. Guaranteed that no such teammate can be found
	 *         closer (supposing the data is correct).
	 */
	@Override
	public int closestTeammateTo(Vector v) {
		// on first test, distance is huge
		double min = 9.999999E06;
		// Stays -1 when no teammate other than this agent is found within 9.999999E06. Because the
		// test uses a strict <, the lowest id wins a tie.
		int ret = -1;

		// for each player,
		for (int i = 0; i < 5; i++) {
			// calculate its distance
			Vector t = teammate(i).subtract(v);
			// if it is closer than any OTHER player
			if ((i != mClient.myID()) && (t.getLength() < min)
					&& mClient.isTeammateFound(i)) {
				// set minimum to its distance
				min = t.getLength();
				// return its id
				ret = i;
			}
		}

		// This agent's own id is never returned, even if it is nearest.
		return ret;
	}

	/**
	 * @param v
	 *            the vector to measure to this team from
	 * @return the id (0-4) of this team's player nearest to the given vector,
	 *         or -1 if none was found. Guaranteed that no other player can be
	 *         found closer (supposing the data is correct).
	 */
	@Override
	public int closestOfTeamTo(Vector v) {
		// on first test, distance is huge
		double min = 9.999999E06;
		// Unlike closestTeammateTo, this agent's own id is a candidate even if isTeammateFound is
		// false for it.
		int ret = -1;

		// for each player,
		for (int i = 0; i < 5; i++) {
			// calculate its distance
			Vector t = teammate(i);
			Vector d = t.subtract(v);
			// if it is closer than any OTHER player
			if ((d.getLength() < min)
					&& (mClient.isTeammateFound(i) || (mClient.myID() == i))) {
				// set minimum to its distance
				min = d.getLength();
				// return its id
				ret = i;
			}
		}

		return ret;
	}

	/**
	 * @param v
	 *            the vector to measure to opponents from
	 * @return the id (0-4) of the opponent nearest to the given vector, or -1
	 *         if none was found. Guaranteed that no such opponent can be found
	 *         closer (supposing the data is correct).
	 */
	@Override
	public int closestOpponentTo(Vector v) {
		// on first test, distance is huge
		double min = 9.999999E06;
		// Stays -1 when no opponent is found. On a tie the lowest id wins.
		int ret = -1;

		// for each opponent,
		for (int i = 0; i < 5; i++) {
			// calculate its distance
			Vector t = opponent(i).subtract(v);
			// if it is closer than any OTHER opponent
			if ((t.getLength() < min) && mClient.isOpponentFound(i)) {
				// set minimum to its distance
				min = t.getLength();
				// return its id
				ret = i;
			}
		}

		return ret;
	}

	/**
	 * @param id
	 *            the ID of an opponent
	 * @return the id of OUR player closest to the given opponent. Guaranteed
	 *         that no OTHER friendly player can be closer.
	 */
	@Override
	public int closestTeammateToOpponent(int id) {
		// An out-of-range id makes opponent() return me(), so the search is measured from this
		// agent.
		return this.closestTeammateTo(opponent(id));
	}

	/**
	 * @param id
	 *            the ID of a teammate
	 * @return the id of OUR OTHER player closest to the given member of our
	 *         team. Guaranteed that no OTHER friendly player can be closer.
	 */
	@Override
	public int closestTeammateToTeammate(int id) {
		return this.closestTeammateTo(teammate(id));
	}

	/**
	 * @param id
	 *            the ID of a teammate
	 * @return the id of the opponent player closest to the given member of our
	 *         team. Guaranteed that no other opponent could be closer to that
	 *         player.
	 */
	@Override
	public int closestOpponentToTeammate(int id) {
		return this.closestOpponentTo(teammate(id));
	}

	/**
	 * @param id
	 *            the ID of an opponent
	 * @return the id of the opponent OTHER player closest to the given opponent
	 *         player. Guaranteed that no other opponent could be closer to that
	 *         player.
	 */
	@Override
	public int closestOpponentToOpponent(int id) {
		return this.closestOpponentTo(opponent(id));
	}

	/**
	 * @return the player on our team closest to the ball.
	 */
	@Override
	public int closestTeammateToBall() {
		return this.closestTeammateTo(this.ball());
	}

	/**
	 * @return the opponent closest to the ball.
	 */
	@Override
	public int closestOpponentToBall() {
		return this.closestOpponentTo(this.ball());
	}

	/**
	 * @param vectorID
	 *            the unique ID of the Vector within this class (see above
	 *            methods)
	 * @return the vector at this address
	 */
	@Override
	public Vector getVectorByID(int vectorID) {
		// The id layout is 0 ball, 1-4 goal poles, 5-8 corner flags, 9-13 teammates 0-4 and 14-18
		// opponents 0-4. The labels match the names setVectorByName accepts.
		switch (vectorID) {
		case 0:
			return new Vector(mBallPos, "ball");
		case 1:
			return new Vector(mMyGoalPole1, "myGoalPole1");
		case 2:
			return new Vector(mMyGoalPole2, "myGoalPole2");
		case 3:
			return new Vector(mOpGoalPole1, "opGoalPole1");
		case 4:
			return new Vector(mOpGoalPole2, "opGoalPole2");
		case 5:
			return new Vector(mMyCornerFlag1, "myCornerFlag1");
		case 6:
			return new Vector(mMyCornerFlag2, "myCornerFlag2");
		case 7:
			return new Vector(mOpCornerFlag1, "opCornerFlag1");
		case 8:
			return new Vector(mOpCornerFlag2, "opCornerFlag2");
		default:
			if (vectorID >= 9) {
				if (vectorID >= 14) {
					if (vectorID < 19) {
						// For example, id 16 gives opponent 2 labelled "opponent2".
						int player = vectorID - 14;
						return new Vector(this.opponent(player), "opponent"
								+ player);
					} else {
						// Ids of 19 and above give null, while negative ids give a labelled (0,0).
						// Callers must handle both.
						return null;
					}
				} else {
					int player = vectorID - 9;
					return new Vector(this.teammate(player), "teammate"
							+ player);
				}
			} else {
				return new Vector(0, 0, "Invalid ID");
			}
		}
	}

	/**
	 * @param name
	 *            the name of the vector to be set
	 * @param vector
	 *            the vector to be stored
	 */
	@Override
	public void setVectorByName(String name, Vector vector) {
		if (name.equals("ball")) {
			mBallPos = vector;
		} else if (name.equals("myGoalPole1")) {
			mMyGoalPole1 = vector;
		} else if (name.equals("myGoalPole2")) {
			mMyGoalPole2 = vector;
		} else if (name.equals("opGoalPole1")) {
            mOpGoalPole1 = vector;
        } else if (name.equals("opGoalPole2")) {
            mOpGoalPole2 = vector;
        } else if (name.equals("myCornerFlag1")) {
            mMyCornerFlag1 = vector;
        } else if (name.equals("myCornerFlag2")) {
            mMyCornerFlag2 = vector;
        } else if (name.equals("opCornerFlag1")) {
            mOpCornerFlag1 = vector;
        } else if (name.equals("opCornerFlag2")) {
            mOpCornerFlag2 = vector;
        } else if (name.length() >= 8) {
			// "teammate" and "opponent" are both 8 characters long, so the tail is the id. For
			// example, "opponent3" sets slot 3.
			String team = name.substring(0, 8);
			// An unmatched name of 8 or more characters whose tail is not an integer makes
			// parseInt throw NumberFormatException. Names shorter than 8 are ignored.
			int id = Integer.parseInt(name.substring(8));
			// Ids outside 0-4 are ignored here. A prefix other than the two team words is also
			// ignored.
			if ((id >= 0) && (id < 5)) {
				if (team.equals("teammate")) {
					mTeammatePos[id] = vector;
				} else if (team.equals("opponent")) {
					mOpponentPos[id] = vector;
				}
			}
		}
	}
	
	@Override
	public void setBallPos(Vector ballPos) {
		mBallPos = ballPos;
	}
	
	@Override
	public void setOpponentPos(int id, Vector opponentPos, double orientation) {
		// There is no range check, so an id outside 0-4 throws ArrayIndexOutOfBoundsException. The
		// orientation is not stored.
		mOpponentPos[id] = opponentPos;
	}
	
	@Override
	public void setTeammatePos(int id, Vector teammatePos, double orientation) {
		// There is no range check, so an id outside 0-4 throws ArrayIndexOutOfBoundsException. The
		// orientation is not stored.
		mTeammatePos[id] = teammatePos;
	}
	
	@Override
	public void setMyCornerFlag1(Vector myCornerFlag1) {
		mMyCornerFlag1 = myCornerFlag1;
	}
	
	@Override
	public void setMyCornerFlag2(Vector myCornerFlag2) {
		mMyCornerFlag2 = myCornerFlag2;
	}
	
	@Override
	public void setMyGoalPole1(Vector myGoalPole1) {
		mMyGoalPole1 = myGoalPole1;
	}
	
	@Override
	public void setMyGoalPole2(Vector myGoalPole2) {
		mMyGoalPole2 = myGoalPole2;
	}
	
	@Override
	public void setOpCornerFlag1(Vector opCornerFlag1) {
		mOpCornerFlag1 = opCornerFlag1;
	}
	
	@Override
	public void setOpCornerFlag2(Vector opCornerFlag2) {
		mOpCornerFlag2 = opCornerFlag2;

	}

	@Override
	public void setOpGoalPole1(Vector opGoalPole1) {
		mOpGoalPole1 = opGoalPole1;
	}

	@Override
	public void setOpGoalPole2(Vector opGoalPole2) {
		mOpGoalPole2 = opGoalPole2;
	}

}
