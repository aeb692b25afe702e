package syleLin;

import client.Vector;

import java.util.ArrayList;

// Betrifft: TaskSwitching
// Beschreibt einen Vektor, den des Agent mit der übergebenen Nummer am schnellsten erreicht,
// wenn er nicht schon einem anderen Agent zugeordnet ist.
// Es enthält außerdem den Zeitpunkt an dem der Agent den Vektor erreicht.
// Und eien Liste von Zeitpunkten an denen er alle anderen Vektoren erreicht.
public class AgentNumberVectorAndTime {
    /**
     * time is when agent number reaches vector; timeToRemainingVectors holds its times to all
     * other vectors.
     */
    int number;
    Vector vector;
    double time;
    ArrayList <Double> timeToRemainingVectors;

    /**
     * The list is stored as given, so later changes by the caller show here too.
     */
    public AgentNumberVectorAndTime (int number, Vector vector, double time, ArrayList <Double> timeToRemainingVectors) {
        this.number = number;
        this.vector = vector;
        this.time = time;
        this.timeToRemainingVectors = timeToRemainingVectors;
    }
}
