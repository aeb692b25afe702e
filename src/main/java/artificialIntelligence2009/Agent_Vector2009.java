/*
 * Fills a reused four-entry vector with the bot's internal ID, ball quadrant, ball distance and a
 * closer-than-teammates value from VectorCalculations2009. Each call overwrites the entries in
 * place, and Comparator2009 compares them by index against the strategy vectors.
 */
package artificialIntelligence2009;

import client.IClient;

import java.util.Vector;

public class Agent_Vector2009
{
    Vector<Integer> agent_vector = new Vector<Integer> ();
    int Internal_ID = 0;
    int quadrant_of_ball = 0;
    int ball_distance = 0;              //range calculation 
    int closer_to_ball_than_all_teammates = 0;
    
    public void calc_agent_vector(IClient client1)
    {  
        // set throws on indexes past the size, so this makes indexes 0 to 3 valid on the first
        // call.
        agent_vector.setSize(4);
        
        Internal_ID = client1.getInternal_ID();
        quadrant_of_ball = VectorCalculations2009.quadrant_of_ball(client1);
        ball_distance = VectorCalculations2009.ball_distance(client1);
        closer_to_ball_than_all_teammates = VectorCalculations2009.am_i_closer_to_ball_than_all_teammates(client1);
            
        agent_vector.set(0, Internal_ID);
        agent_vector.set(1, quadrant_of_ball);
        agent_vector.set(2, ball_distance);
        agent_vector.set(3, closer_to_ball_than_all_teammates);
    }
    
}
