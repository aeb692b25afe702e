package client2007;

import client.Vector;

import java.util.StringTokenizer;

/**
 * Turns each newline-separated server message into stored state. The first word of every line
 * picks a branch, and the rest of the line is read as numbers. Positions go into the shared
 * PositionsStorage, while the id, time, game state, goals, lost flag and per-robot update flags
 * stay here for Client2007 to query. The lost and update flags are reset at the start of each
 * parse, so they describe only the latest message; the id, time, game state and goals keep their
 * last received values.
 */
class MessageParser{

	private PositionsStorage mPositions;
	/**
	 * One flag per robot id 0 to 4, set when the current message carried that robot's position.
	 */
	private boolean mOpponentUpdated[];
	private boolean mTeammateUpdated[];
	private int mMyID;
	private boolean mIAmLost;
    private double mTime;
    private boolean mGameIsOn;
    /**
     * Index 0 holds the team's goals and index 1 the opponents' goals.
     */
    private int[] mGoals;

	public MessageParser(PositionsStorage positions){

		mPositions = positions;
		mOpponentUpdated = new boolean[5];
		mTeammateUpdated = new boolean[5];
        mGoals = new int[2];
	}
	
	void parse(String data){

        // Reset first so that robots or a lost state from an earlier message are not reported
        // again.
        mIAmLost = false;

		for(int i = 0; i < 5; i++){
            mOpponentUpdated[i] = false;
			mTeammateUpdated[i] = false;
		}

        StringTokenizer st = new StringTokenizer(data, "\n");
        String line;

        while(st.hasMoreTokens())
        {
            line = st.nextToken();
            String parameter = getParameter(line);

            if (parameter.equals("myid"))
            {
                // A line holding only the keyword has no trailing space, so getValueString returns
                // an empty string and parseInt throws. Lines handled before a failure stay
                // applied.
                String s = getValueString(line, "myid ");
                mMyID = Integer.parseInt(s);
            }
            else if (parameter.equals("time"))
            {
                String s = getValueString(line, "time ");
                mTime = Double.parseDouble(s);
            }
            else if (parameter.equals("game"))
            {
                String s = getValueString(line, "game ");
                // Any value other than on or off leaves the game state unchanged.
                if (s.equals("on"))
                {
                    mGameIsOn = true;
                }
                else if (s.equals("off"))
                {
                    mGameIsOn = false;
                }
            }
            else if (parameter.equals("goals"))
            {
                String s = getValueString(line, "goals ");

                // For example, "goals 3 1" sets the team to 3 and the opponents to 1. With fewer
                // than two values, the old counts stay.
                String[] parts = s.split(" ", 2);

                if (parts.length >= 2)
                {
                    mGoals[0] = Integer.parseInt(parts[0]);
                    mGoals[1] = Integer.parseInt(parts[1]);
                }
            }
            else if (parameter.equals("lost"))
            {
                if (line.startsWith("lost"))
                {                  
                    mIAmLost = true;
                    // Stops reading, so any lines after lost in the same message are ignored.
                    break;
                }
            }
            else if (parameter.equals("ball"))
            {
                String s = getValueString(line, "ball ");
                mPositions.setBallPos(Vector.parseVector(s));
            }
            else if (parameter.equals("op"))
            {
                String s = getValueString(line, "op ");

                //id length angle

                String[] parts = s.split(" ", 2);

                if (parts.length >= 2)
                {
                    int i = Integer.parseInt(parts[0]);
                    // Ids outside 0 to 4 are skipped without an error.
                    if (i >= 0 && i < 5)
                    {
                        mOpponentUpdated[i] = true;
                        mPositions.setOpponentPos(i, Vector.parseVector(parts[1]), 0 );
                    }
                }
            }
            else if (parameter.equals("tm"))
            {
                String s = getValueString(line, "tm ");

                //id length angle

                String[] parts = s.split(" ", 2);

                if (parts.length >= 2)
                {
                    int i = Integer.parseInt(parts[0]);
                    if (i >= 0 && i < 5)
                    {
                        mTeammateUpdated[i] = true;
                        mPositions.setTeammatePos(i, Vector.parseVector(parts[1]), 0);

                    }
                }
            }
            else if (parameter.equals("mygoal"))
            {
                String s = getValueString(line, "mygoal ");
                // At least two numbers are needed, or a NumberFormatException leaves parse; four
                // numbers fill both poles.
                Vector[] v = Vector.parseDoubleVector(s);
                mPositions.setMyGoalPole1(v[0]);
                mPositions.setMyGoalPole2(v[1]);
            }
            else if (parameter.equals("opgoal"))
            {
                String s = getValueString(line, "opgoal ");
                Vector[] v = Vector.parseDoubleVector(s);
                mPositions.setOpGoalPole1(v[0]);
                mPositions.setOpGoalPole2(v[1]);
            }
            else if (parameter.equals("mycorners"))
            {
                String s = getValueString(line, "mycorners ");
                Vector[] v = Vector.parseDoubleVector(s);
                mPositions.setMyCornerFlag1(v[0]);
                mPositions.setMyCornerFlag2(v[1]);
            }
            else if (parameter.equals("opcorners"))
            {
                String s = getValueString(line, "opcorners ");
                Vector[] v = Vector.parseDoubleVector(s);
                mPositions.setOpCornerFlag1(v[0]);
                mPositions.setOpCornerFlag2(v[1]);
            }
        }
	}

    double getTime(){
        return mTime;
    }

    boolean isGameOn(){
        return mGameIsOn;
    }

    int getMyID(){
        return mMyID;
    }

    int getTeamGoals(){
        return mGoals[0];
    }

    int getOpponentGoals(){
        return mGoals[1];
    }
	
	boolean isLost(){
		return mIAmLost;
	}

    boolean getOpponentUpdateState(int i){
        // Out-of-range ids report false instead of indexing past the array.
        if (i < 0 || i >= 5) return false;
        return mOpponentUpdated[i];
    }

    boolean getTeammateUpdateState(int i){
        if (i < 0 || i >= 5) return false;
        return mTeammateUpdated[i];
    }

     private String getValueString(String dataLine,String flag){
        // Returns the text after the first occurrence of flag, or an empty string when flag is
        // absent.
        int loc = dataLine.indexOf(flag, 0);
        if (loc > -1) {
            return dataLine.substring(loc + flag.length());
        } else {
           System.out.println("No Values found, returning space");
            return "";
        }
    }

    private String getParameter(String dataLine)
    {
        // A line without a space is taken as a keyword on its own, such as lost.
        int loc = dataLine.indexOf(" ", 0);
        if (loc > -1) {
            return dataLine.substring(0, loc);
        } else {
            return dataLine;
        }
    }
}
