package client;

/**
 * A vector with an angle direction and a length.
 *
 */

public class Vector {

    private double mAngle;
    private double mLength;
    private String mName;

    /**
     * A negative length is made positive by turning the angle half a turn, so a stored length is
     * never negative. Example: (0.5, -2) becomes length 2 at 0.5+PI ≈ 3.64, bounded to ≈ -2.64.
     */
    public Vector(double angle, double length) {
        mAngle = angle;
        mLength = length;
        if(mLength<0.){
           mLength*=-1.;
           mAngle+=Math.PI;
        }
        // Every constructor path ends here, so each new vector has an angle within [-PI, PI].
        boundAngle();
    }
    public Vector(double angle, double length, String name) {
        this(angle,length);
        mName = name;
    }

    public Vector (Vector vector, String name){
        this(vector.getAngle(),vector.getLength(),name);
    }
    /**
     * @return the angle of the vector in rad
     */
    public double getAngle() {
        return mAngle;
    }

    /**
     * @return the length of the vector
     */
    public double getLength() {
        return mLength;

    }

    /**
     * @return the name of the vector
     */
    public String getName(){
       return mName;
    }

    /**
     * Sets the name of the vector
     * @param newValue
     */
    public void setName(String newValue){
      mName=newValue;
    }

    /**
     * @param other The vector to add to this instance
     * @return a new vector, which is the sum of this and the other vector (not
     * alter this)
     */
    public Vector sum(Vector other) {
        // Angles are measured from the y axis: x uses sin and y uses cos, and atan2 gets (x, y) in
        // that order so that angle 0 points along +y.
        double x1 = Math.sin(mAngle) * mLength;
        double y1 = Math.cos(mAngle) * mLength;
        double x2 = Math.sin(other.getAngle()) * other.getLength();
        double y2 = Math.cos(other.getAngle()) * other.getLength();
        x1 += x2;
        y1 += y2;

        // Example: (0, 1) plus (PI/2, 1) gives x=1, y=1, so the angle is atan2(1,1)=PI/4 and the
        // length is sqrt(2) ≈ 1.414.
        return new Vector(Math.atan2(x1, y1), Math.sqrt(x1 * x1 + y1 * y1));
    }

    /**
     * @param other The vector to subtract from this instance
     * @return a new vector, which is the difference of this and the other
     * vector (not alter this)
     */
    public Vector subtract(Vector other) {
        double x1 = Math.sin(mAngle) * mLength;
        double y1 = Math.cos(mAngle) * mLength;
        double x2 = Math.sin(other.getAngle()) * other.getLength();
        double y2 = Math.cos(other.getAngle()) * other.getLength();
        x1 -= x2;
        y1 -= y2;

        // Same axis convention as sum(): angle 0 lies along +y.
        return new Vector(Math.atan2(x1, y1), Math.sqrt(x1 * x1 + y1 * y1));
    }

    /**
     * @param scalar the scalar to scale this vector by
     * @return a scaled Version of this vector (the current vector isn't
     * affected)
     */
    public Vector scale(double scalar) {
        // A negative scalar is turned by the constructor into a half-turn flip. Example: (0, 1)
        // scaled by -2 becomes length 2 at angle PI.
        return new Vector(mAngle, mLength * scalar);
    }

    /**
     * @return A new Vector with the same direction and the length 1.
     */
    public Vector unit() {
        double length = this.mLength;
        double angle = this.mAngle;
        if(length<0.){
           length*=-1.;
           angle+=Math.PI;
        }
        // The direction is kept and only the length is replaced. A zero vector therefore becomes
        // length 1 in its stored angle.
        length =1.;
        return new Vector(angle,length);

    }

    /**
     * Bound the direction in between -PI and PI
     */
    public void boundAngle() {
        // Steps by whole turns, so the direction is unchanged. An angle of exactly PI or -PI is
        // left as it is.
        while (this.mAngle > Math.PI) {
            this.mAngle -= 2 * Math.PI;
        }
        while (this.mAngle < -Math.PI) {
            this.mAngle += 2 * Math.PI;
        }
    }

    /**
     * Bounds this instance in place as well, then returns a copy of it.
     */
    public Vector boundAngle1(){
        while (this.mAngle > Math.PI) {
            this.mAngle -= 2 * Math.PI;
        }
        while (this.mAngle < -Math.PI) {
            this.mAngle += 2 * Math.PI;
        }
        return new Vector(this.mAngle,this.mLength);

    }
    /**
     * @param angle how many rad to rotate the vector
     * @return a new Vector that rotated the vector
     */
    public Vector rotate(double angle) {
        // The constructor bounds the sum, so rotating by any amount gives an angle within [-PI,
        // PI].
        return new Vector(mAngle + angle, this.mLength);
    }

    /**
     * test if the Vector is zero
     *
     * @return true if the Vector has angle and length 0
     */
    public boolean isZero() {
        // Both values must be exactly 0. A zero length with any other angle reports false.
        if (mAngle == 0 && mLength == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return a string representation of the Vector
     */
    @Override
    public String toString() {
        return String.format("%3.1f in direction %3.3frad (%3.2f\u00c2\u00b0)", this.mLength, this.mAngle, (180 * this.mAngle / Math.PI));
    }

    /**************************************************************
     * S T A T I C M E T H O D S
     **************************************************************/
/**
 * Parses a vector in the form "<length, double> <angle, double>" into a new
 * Vector instance. The values are separated by spaces.
 *
 * @param vValue String to parse
 * @return a new Vector corresponding to the values contained in vValue
 * @throws NumberFormatException
 *
 */
public static Vector parseVector(String vValue) throws NumberFormatException {
        // Expects length first, then angle. Tokens beyond the second are ignored. Splitting on
        // single spaces means a double space yields an empty token, and that token fails to parse.
        double angle =0.0;
        double length=0.0;

        String[] parts;
        parts = vValue.split(" ");
        if (parts.length >= 2) {
            length = Double.parseDouble(parts[0]);
            angle = Double.parseDouble(parts[1]);
            return new Vector (angle,length);
        } else {
            throw new NumberFormatException("Not enough parameters");
        }
    }
/**
 * Parses a multiple vector point in the form "<length1, double> <angle1,
 * double> <length2, double> <angle2, double>" into a new Vector instance
 * array. The values are separated by spaces.
 *
 * @param vectorData String to parse
 * @return a new Vector corresponding to the values contained in vectorData
 * @throws NumberFormatException
 */
public static Vector[] parseDoubleVector(String vectorData) throws NumberFormatException {
        // The array always has two slots. When only two or three tokens are given, the second slot
        // stays null.
        Vector[] data = new Vector[2];
        double angle =0.0;
        double length=0.0;

        String[] parts;
        parts = vectorData.split(" ");
        if (parts.length >= 4) {
            length = Double.parseDouble(parts[0]);
            angle = Double.parseDouble(parts[1]);
            data[0]= new Vector (angle,length);
            angle =0.0;
            length=0.0;
            length = Double.parseDouble(parts[2]);
            angle = Double.parseDouble(parts[3]);
            data[1]= new Vector (angle,length);

        } else {
            if (parts.length >= 2) {
                length = Double.parseDouble(parts[0]);
                angle = Double.parseDouble(parts[1]);
                data[0]= new Vector (angle,length);
            } else {
                throw new NumberFormatException("Not enough parameters");
            }

        }
        return data;
    }


}
