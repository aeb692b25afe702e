/*
 * Builds the world description a simulated client reads, seeding a fixed scene the first time it
 * is asked. getVirtualWorld first keeps the first client's position storage and copies the closing
 * flag from the shared single view. On the first call past that check, it writes preset ball, goal
 * pole, corner flag, teammate and opponent vectors for client IDs 1 to 5. The fields keep this
 * state between calls, so one Simulator seeds only once, into the storage it cached first. Each
 * call ends by serializing the calling client's own storage.
 */
package simulator2010;

import agent.TeamStarter;

import client.IClient;
import client.IPositionsStorage;
import client.Vector;

public class Simulator
{
	/**
	 * Taken from the first client passed in and kept afterwards, even when a later call passes a
	 * different client, so seeding always writes here.
	 */
	private IPositionsStorage mPositions;
	/**
	 * Set by the first call that gets past the closing check, whatever that client's ID was.
	 */
	private boolean mPositionsInited = false;
	/**
	 * Copied from the frame on each call; if the view is not a Single_JFrame2 it keeps its last
	 * value, which starts false.
	 */
	private boolean mClosing = false;
	
	/**
	 * Returns the calling client's world string, or an empty string while the closing flag is set;
	 * in that case neither seeding nor serialization happens.
	 */
	public String getVirtualWorld(IClient client)
	{
		// Filled lazily because no storage is available until a client is passed in.
		if (mPositions == null) 
			mPositions = client.getPositions();

		// Closing the simulation window ends the simulated bots.
		if (TeamStarter.mSingleView instanceof Single_JFrame2)
			mClosing = ((Single_JFrame2) TeamStarter.mSingleView).mClosing;
		// Returning before the setup block means a closing frame on the first call leaves the
		// scene unseeded and mPositionsInited false, so a later call can still seed it if the flag
		// clears.
		if (mClosing) return "";
		
		// Initial positions of ball, goals, flags and players are set only once
		if (!mPositionsInited)
		{
			// All five ID branches write identical values, so the ID only decides whether seeding
			// happens at all; an ID outside 1 to 5 writes nothing.
			if (client.getInternal_ID() == 1)
			{
				mPositions.setBallPos(new Vector(-1.046, 211.));
				mPositions.setMyGoalPole1(new Vector(-2.683, 674.));
				mPositions.setMyGoalPole2(new Vector(-3.029, 608.));
				mPositions.setOpGoalPole1(new Vector(-0.35, 869.));
				mPositions.setOpGoalPole2(new Vector(-0.083, 819.));
				mPositions.setMyCornerFlag1(new Vector(-2.31, 897.));
				mPositions.setMyCornerFlag2(new Vector(2.685, 673.));
				mPositions.setOpCornerFlag1(new Vector(-0.682, 1051.));
				mPositions.setOpCornerFlag2(new Vector(0.349, 868.));
				
				// Teammates are seeded at indices 1 to 4 and index 0 is left untouched, while
				// opponents below start at index 0; the last argument is 0 for every entry.
				mPositions.setTeammatePos(1, new Vector(-2.835, 623.), 0);
				mPositions.setTeammatePos(2, new Vector(-1.5, 400), 0);
				mPositions.setTeammatePos(3, new Vector(1, 200), 0);
				mPositions.setTeammatePos(4, new Vector(-2.1, 200), 0);
				
				mPositions.setOpponentPos(0, new Vector(-0.22, 300), 0);
				mPositions.setOpponentPos(1, new Vector(-1.066, 428.), 0);
				mPositions.setOpponentPos(2, new Vector(-0.35, 300), 0);
				mPositions.setOpponentPos(3, new Vector(0, 650), 0);
				mPositions.setOpponentPos(4, new Vector(-0.52, 600), 0);

			}
			else if (client.getInternal_ID() == 2)
			{
				mPositions.setBallPos(new Vector(-1.046, 211.));
				mPositions.setMyGoalPole1(new Vector(-2.683, 674.));
				mPositions.setMyGoalPole2(new Vector(-3.029, 608.));
				mPositions.setOpGoalPole1(new Vector(-0.35, 869.));
				mPositions.setOpGoalPole2(new Vector(-0.083, 819.));
				mPositions.setMyCornerFlag1(new Vector(-2.31, 897.));
				mPositions.setMyCornerFlag2(new Vector(2.685, 673.));
				mPositions.setOpCornerFlag1(new Vector(-0.682, 1051.));
				mPositions.setOpCornerFlag2(new Vector(0.349, 868.));
				
				mPositions.setTeammatePos(1, new Vector(-2.835, 623.), 0);
				mPositions.setTeammatePos(2, new Vector(-1.5, 400), 0);
				mPositions.setTeammatePos(3, new Vector(1, 200), 0);
				mPositions.setTeammatePos(4, new Vector(-2.1, 200), 0);
				
				mPositions.setOpponentPos(0, new Vector(-0.22, 300), 0);
				mPositions.setOpponentPos(1, new Vector(-1.066, 428.), 0);
				mPositions.setOpponentPos(2, new Vector(-0.35, 300), 0);
				mPositions.setOpponentPos(3, new Vector(0, 650), 0);
				mPositions.setOpponentPos(4, new Vector(-0.52, 600), 0);
			
			}
			else if (client.getInternal_ID() == 3)
			{
				mPositions.setBallPos(new Vector(-1.046, 211.));
				mPositions.setMyGoalPole1(new Vector(-2.683, 674.));
				mPositions.setMyGoalPole2(new Vector(-3.029, 608.));
				mPositions.setOpGoalPole1(new Vector(-0.35, 869.));
				mPositions.setOpGoalPole2(new Vector(-0.083, 819.));
				mPositions.setMyCornerFlag1(new Vector(-2.31, 897.));
				mPositions.setMyCornerFlag2(new Vector(2.685, 673.));
				mPositions.setOpCornerFlag1(new Vector(-0.682, 1051.));
				mPositions.setOpCornerFlag2(new Vector(0.349, 868.));
				
				mPositions.setTeammatePos(1, new Vector(-2.835, 623.), 0);
				mPositions.setTeammatePos(2, new Vector(-1.5, 400), 0);
				mPositions.setTeammatePos(3, new Vector(1, 200), 0);
				mPositions.setTeammatePos(4, new Vector(-2.1, 200), 0);
				
				mPositions.setOpponentPos(0, new Vector(-0.22, 300), 0);
				mPositions.setOpponentPos(1, new Vector(-1.066, 428.), 0);
				mPositions.setOpponentPos(2, new Vector(-0.35, 300), 0);
				mPositions.setOpponentPos(3, new Vector(0, 650), 0);
				mPositions.setOpponentPos(4, new Vector(-0.52, 600), 0);
			
			}
			else if (client.getInternal_ID() == 4)
			{
				mPositions.setBallPos(new Vector(-1.046, 211.));
				mPositions.setMyGoalPole1(new Vector(-2.683, 674.));
				mPositions.setMyGoalPole2(new Vector(-3.029, 608.));
				mPositions.setOpGoalPole1(new Vector(-0.35, 869.));
				mPositions.setOpGoalPole2(new Vector(-0.083, 819.));
				mPositions.setMyCornerFlag1(new Vector(-2.31, 897.));
				mPositions.setMyCornerFlag2(new Vector(2.685, 673.));
				mPositions.setOpCornerFlag1(new Vector(-0.682, 1051.));
				mPositions.setOpCornerFlag2(new Vector(0.349, 868.));
				
				mPositions.setTeammatePos(1, new Vector(-2.835, 623.), 0);
				mPositions.setTeammatePos(2, new Vector(-1.5, 400), 0);
				mPositions.setTeammatePos(3, new Vector(1, 200), 0);
				mPositions.setTeammatePos(4, new Vector(-2.1, 200), 0);
				
				mPositions.setOpponentPos(0, new Vector(-0.22, 300), 0);
				mPositions.setOpponentPos(1, new Vector(-1.066, 428.), 0);
				mPositions.setOpponentPos(2, new Vector(-0.35, 300), 0);
				mPositions.setOpponentPos(3, new Vector(0, 650), 0);
				mPositions.setOpponentPos(4, new Vector(-0.52, 600), 0);
			
			}
			else if (client.getInternal_ID() == 5)
			{
				mPositions.setBallPos(new Vector(-1.046, 211.));
				mPositions.setMyGoalPole1(new Vector(-2.683, 674.));
				mPositions.setMyGoalPole2(new Vector(-3.029, 608.));
				mPositions.setOpGoalPole1(new Vector(-0.35, 869.));
				mPositions.setOpGoalPole2(new Vector(-0.083, 819.));
				mPositions.setMyCornerFlag1(new Vector(-2.31, 897.));
				mPositions.setMyCornerFlag2(new Vector(2.685, 673.));
				mPositions.setOpCornerFlag1(new Vector(-0.682, 1051.));
				mPositions.setOpCornerFlag2(new Vector(0.349, 868.));
				
				mPositions.setTeammatePos(1, new Vector(-2.835, 623.), 0);
				mPositions.setTeammatePos(2, new Vector(-1.5, 400), 0);
				mPositions.setTeammatePos(3, new Vector(1, 200), 0);
				mPositions.setTeammatePos(4, new Vector(-2.1, 200), 0);
				
				mPositions.setOpponentPos(0, new Vector(-0.22, 300), 0);
				mPositions.setOpponentPos(1, new Vector(-1.066, 428.), 0);
				mPositions.setOpponentPos(2, new Vector(-0.35, 300), 0);
				mPositions.setOpponentPos(3, new Vector(0, 650), 0);
				mPositions.setOpponentPos(4, new Vector(-0.52, 600), 0);
			
			}
			
			// Set even when no branch matched, so a first client with an unknown ID means no later
			// call seeds the scene.
			mPositionsInited = true;
		}

		// Reads client.getPositions() rather than the cached mPositions, so the string shows the
		// seeded values only when this client returns the same storage object as the first one.
		return client.getPositions().getWorldString();
	}
}
