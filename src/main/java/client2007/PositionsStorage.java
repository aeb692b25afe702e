/*
 * Writes the stored world state back out as text in the line format MessageParser reads, giving
 * length before angle for every vector.
 */
package client2007;

import client.AbstractPositionsStorage;
import client.Vector;

public class PositionsStorage extends AbstractPositionsStorage
{
    public PositionsStorage(Client2007 client)
    {
        super(client);
    }

    @Override
    public String getWorldString()
    {
        int myid = 0;

        // The id, time and game state are fixed as 0, 0 and on rather than taken from a parser.
        String ret = "myid " + myid + "\n" +
                     "time " + 0 + "\n" +
                     "game " + "on" + "\n";

        Vector v;

        for (int i = 0; i < 5; i++)
        {
            v = opponent(i);
            // A robot whose vector has both angle and length equal to zero is left out. The ball,
            // goal and corner lines are always written.
            if (v.getAngle() != 0 || v.getLength() != 0)
            {
                ret += "op " + i + " " + v.getLength() + " " + v.getAngle() + "\n";
            }
        }

        for (int i = 0; i < 5; i++)
        {
            v = teammate(i);
            if (v.getAngle() != 0 || v.getLength() != 0)
            {
                ret += "tm " + i + " " + v.getLength() + " " + v.getAngle() + "\n";
            }
        }

        v = ball();
        ret += "ball " + v.getLength() + " " + v.getAngle() + "\n";
        
        v = myGoalPole1();
        Vector v2 = myGoalPole2();
        ret += "mygoal " + v.getLength() + " " + v.getAngle() + " " + v2.getLength() + " " + v2.getAngle() + "\n";

        v = opGoalPole1();
        v2 = opGoalPole2();
        ret += "opgoal " + v.getLength() + " " + v.getAngle() + " " + v2.getLength() + " " + v2.getAngle() + "\n";

        v = myCornerFlag1();
        v2 = myCornerFlag2();
        ret += "mycorners " + v.getLength() + " " + v.getAngle() + " " + v2.getLength() + " " + v2.getAngle() + "\n";

        v = opCornerFlag1();
        v2 = opCornerFlag2();
        ret += "opcorners " + v.getLength() + " " + v.getAngle() + " " + v2.getLength() + " " + v2.getAngle() + "\n";

        return ret;
    }
}
