/*
 * Stores field landmarks by mapping the left and right corner flags and goal poles onto the own
 * and opponent fields inherited from AbstractPositionsStorage, according to the team. For YELLOW
 * the left side is its own; for any other team the left side is the opponent's and the indices 1
 * and 2 swap. getWorldString serializes this storage with the team through XMLProtocol.
 */
package client2010;

import client.AbstractPositionsStorage;
import client.IClient;
import client.Vector;

public class PositionsStorage extends AbstractPositionsStorage {
	/**
	 * Set once at construction; decides every mapping below and is also handed to the world string
	 * builder.
	 */
	private IClient.Team mTeam;
	
	public PositionsStorage(Client2010 client, IClient.Team team) {
		super(client);
		mTeam = team;
	}
	
	void setLeftCornerFlag1(Vector leftCornerFlag1) {
		// For a non-yellow team, left corner flag 1 is stored as opponent corner flag 2.
		if (mTeam == IClient.Team.YELLOW) mMyCornerFlag1 = leftCornerFlag1;
		else                              mOpCornerFlag2 = leftCornerFlag1;
	}

	void setLeftCornerFlag2(Vector leftCornerFlag2) {
		if (mTeam == IClient.Team.YELLOW) mMyCornerFlag2 = leftCornerFlag2;
		else                              mOpCornerFlag1 = leftCornerFlag2;
	}

	void setLeftGoalPole1(Vector leftGoalPole1) {
		if (mTeam == IClient.Team.YELLOW) mMyGoalPole1 = leftGoalPole1;
		else                              mOpGoalPole2 = leftGoalPole1;
	}

	void setLeftGoalPole2(Vector leftGoalPole2) {
		if (mTeam == IClient.Team.YELLOW) mMyGoalPole2 = leftGoalPole2;
		else                              mOpGoalPole1 = leftGoalPole2;
	}

	void setRightCornerFlag1(Vector rightCornerFlag1) {
		if (mTeam == IClient.Team.YELLOW) mOpCornerFlag1 = rightCornerFlag1;
		else                              mMyCornerFlag2 = rightCornerFlag1;
	}

	void setRightCornerFlag2(Vector rightCornerFlag2) {
		if (mTeam == IClient.Team.YELLOW) mOpCornerFlag2 = rightCornerFlag2;
		else                              mMyCornerFlag1 = rightCornerFlag2;
	}

	void setRightGoalPole1(Vector rightGoalPole1) {
		// For a non-yellow team, right goal pole 1 is stored as own goal pole 2.
		if (mTeam == IClient.Team.YELLOW) mOpGoalPole1 = rightGoalPole1;
		else                              mMyGoalPole2 = rightGoalPole1;
	}

	void setRightGoalPole2(Vector rightGoalPole2) {
		if (mTeam == IClient.Team.YELLOW) mOpGoalPole2 = rightGoalPole2;
		else                              mMyGoalPole1 = rightGoalPole2;
	}
	
	@Override
	public String getWorldString() {
		// Built by XMLProtocol from this storage and the team.
		return XMLProtocol.sendWorldDataApplication(this, mTeam);
	}
}
