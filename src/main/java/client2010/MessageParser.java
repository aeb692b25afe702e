/*
 * Holds one client's game state from the latest server message: clock, play mode, own id, lost
 * flag, score and which of five opponents and teammates were seen. parse clears the per-message
 * flags, then passes the text, itself and the shared PositionsStorage to
 * XMLProtocol.WorldDataApplication; the public setters are the way this state is set from outside.
 * Client2010 reads it through the getters after each update.
 */
package client2010;

class MessageParser{
	private PositionsStorage mPositions;
	private boolean[] mOpponentUpdated;
	private boolean[] mTeammateUpdated;
	private int mMyID;
	private boolean mIAmLost;
	private double mTime;
	private boolean mGameIsOn;
	private int[] mGoals;

	public MessageParser(PositionsStorage positions){
		mPositions = positions;

		mOpponentUpdated = new boolean[5];
		mTeammateUpdated = new boolean[5];

		mGoals = new int[2];
	}

	// Parse the incomming message from the server
	// 1. Read the XML message
	// 2. Use XMLProtocol to parse it
	void parse(String data)
	{
		// Only lost and found flags reset per message; time, id, score and play mode carry over
		// until set again.
		mIAmLost = false;
		for(int i = 0; i < 5; i++)
		{
			mOpponentUpdated[i] = false;
			mTeammateUpdated[i] = false;
		}

		XMLProtocol.WorldDataApplication(this, mPositions, data);
	}

	double getTime(){ return mTime; }

	boolean isGameOn(){ return mGameIsOn; }

	int getMyID(){ return mMyID; }

	int getTeamGoals(){ return mGoals[0]; }

	int getOpponentGoals(){ return mGoals[1]; }

	boolean isLost() { return mIAmLost; }

	boolean getOpponentUpdateState(int i)
	{
		// Ids outside 0 to 4 report false rather than throwing.
		if(i >= 0 && i < 5)
			return mOpponentUpdated[i];
		return false;
	}

	boolean getTeammateUpdateState(int i)
	{
		if(i >= 0 && i < 5)
			return mTeammateUpdated[i];
		return false;
	}

	public void setLost(boolean lost)
	{
		mIAmLost = lost;
	}

	public void setTime(int time)
	{
		mTime = time;
	}

	public void setID(int id)
	{
		mMyID = id;
	}

	public void setScore(int yellow, int blue)
	{
		// Yellow's score is what getTeamGoals returns and blue's what getOpponentGoals returns.
		mGoals[0] = yellow;
		mGoals[1] = blue;
	}

	public void setOpponentUpdated(int i)
	{
		mOpponentUpdated[i] = true;
	}

	public void setTeammateUpdated(int i)
	{
		mTeammateUpdated[i] = true;
	}

	public void setPlayMode(String mode)
	{
		// "play on" sets the flag and every other mode clears it.
		mGameIsOn = mode.equals("play on");
	}
}
