package artificialIntelligence2009;

import java.util.Vector;

public class Comparator2009 
{
    int best_strategy = 0;
    
    public void comparator(Vector agent_vector)
    {
        // Row j is [strategy index, score]. The index is kept in column 0 so it survives the sort.
        // An empty strategy pool makes the final lookup index -1 and throw.
        int[][] compare_counter_array = new int[StrategyPool2009.strategy_container.size()][2];
        Vector strategy_container_element;

        //initialize the compare_counter_array
        for( int j=0; j<= StrategyPool2009.strategy_container.size()-1; j++)
        {
            compare_counter_array[j][0] = 0;
            compare_counter_array[j][1] = 0;
        }
        
        for(int j=0; j<=StrategyPool2009.strategy_container.size()-1; j++)
        {
            strategy_container_element = StrategyPool2009.strategy_container.get(j);
            compare_counter_array[j][0] = j;
            //get elements of the vector and compare them with the corresponding element of agent_vector
            for( int i=0; i<=agent_vector.size()-1; i++)
            {
                // Example: agent [1, 2, 30, 1] against strategy [1, 3, 50, 1] scores weights 0, 2
                // and 3, since 30 <= 50 and the quadrant differs.
                if (i==2)                                   //ball distance counts if it does not exceed the strategy's value
                {
                    if ((Integer)agent_vector.elementAt(i) <= (Integer)strategy_container_element.elementAt(i))
                    {
                        compare_counter_array[j][1] += (Integer)(WeightingVector2009.weighting_vector.elementAt(i));
                    }
                }
                else if ( agent_vector.get(i) == strategy_container_element.get(i) )
                        compare_counter_array[j][1] += (Integer)(WeightingVector2009.weighting_vector.elementAt(i));
            }
        }
        
        
        
        //---Sort the strategies by their score
        SortAlgorithms.selectionSort_integer(compare_counter_array, StrategyPool2009.strategy_container.size(), false);
        
        
        //take the strategy in the last entry of the sorted array
        best_strategy = compare_counter_array[StrategyPool2009.strategy_container.size()-1][0];
        
    }    
}
