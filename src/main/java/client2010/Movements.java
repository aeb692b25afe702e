/*
 * Turns a target vector, given relative to the player, into wheel velocity and kick commands sent
 * through the CommandInterface. goTo picks one of three strategies by TeamStarter flags: a
 * BestMoveMatrix2010 lookup for targets within 100 units, a table of fixed angle and distance
 * bands, or a dynamic scheme that scales the two wheel speeds with the angle. goTo_Goalie and
 * goTo_Path are separate band tables with their own velocity pairs. Every motion helper ends in
 * setVelocity or setVelocity_Directly on the shared command object, and canKick reads the ball
 * from the shared PositionsStorage.
 */
package client2010;

import agent.TeamStarter;

import artificialIntelligence2010.BestMoveMatrix2010;

import client.IClient;
import client.IMovements;
import client.Vector;

public class Movements implements IMovements {
	/**
	 * Read only by canKick, for the ball position.
	 */
	private PositionsStorage mPositions;
	/**
	 * Receives every velocity, raw and kick command issued by this class.
	 */
	private CommandInterface mCmd;
	
	public Movements(PositionsStorage positions, CommandInterface command) {
		mPositions = positions;
		mCmd = command;
	}
	
	@Override
	public void goTo(Vector target, boolean isNotBall) {
		// Normalizes the angle before any band comparison; escapeFrom relies on this, since it
		// adds PI to an angle.
		target.boundAngle();
		
		
		// Q-Learning based 
		if (target.getLength()<=100.0 && TeamStarter.GOTO_Q_LEARNING) 
		{
		// Reached only for targets at most 100 units away when GOTO_Q_LEARNING is set;
		// array_reader maps length and angle to an int code and velocity_setting turns that code
		// into a left and right pair.
		BestMoveMatrix2010 bestmove= new BestMoveMatrix2010();
		int velocity=0;
		int array[] = new int[2];

		
		
		velocity= bestmove.array_reader(target.getLength(),target.getAngle());
		array=bestmove.velocity_setting(velocity);

		setVelocity(array[0], array[1]);
		
		}
		
		// Lookup table based (angle thresholds in radians)
		else if (!TeamStarter.DYNAMIC_GOTO) 
		{	
			
			// Exact equality only: an angle of exactly PI/2 turns in place, but any other angle at
			// or beyond PI/2 falls into the backward bands below, so this test must stay ahead of
			// the >= test.
			if (target.getAngle() == (Math.PI / 2)) {
				turnRight();
			} else if (target.getAngle() == (-Math.PI / 2)) {
				turnLeft();
			} else if (target.getAngle() >= Math.PI / 2) {
				// go backwards
				if (target.getLength() > 300.0) {
					// The straight-back cone widens as the target nears: at length 400 an angle of
					// 2.9 exceeds 2.7925... and drives fastBackward, while at length 100 the same
					// angle is below 2.9670... and curves instead.
					if (target.getAngle() < 2.792526803190927) {
						curveRight(-1,1);
					} else {
						fastBackward();
					}
				} else if(target.getLength() > 80.0) {
					if (target.getAngle() < 2.9670597283903604) {
						curveRight(-1,1);
					} else {
						// isNotBall selects the gentler command for non-ball targets; for the ball
						// the faster one is kept.
						if (!isNotBall) fastBackward(); else slowBackward();
					}
				} else if (target.getLength() > 20.0) {
					if (target.getAngle() < 3.0543261909900767) {
						if (!isNotBall) curveRight(-1,0); else setVelocity(-1,0);
					} else {
						if (!isNotBall) fastBackward(); else setVelocity(-1,-1);
					}
				} else {
					// Within 20 units the band tables stop the player, except at exactly plus or
					// minus PI/2, where the turn checks come first.
					stop();
				}
			} else if (target.getAngle() <= -Math.PI / 2) {
				// go backwards
				if (target.getLength() > 300.0) {
					// Mirror of the positive backward bands with negated thresholds; curveLeft
					// replaces curveRight.
					if (target.getAngle() > -2.792526803190927) {
						curveLeft(-1,1);
					} else {
						fastBackward();
					}
				} else if(target.getLength() > 80.0) {
					if (target.getAngle() > -2.9670597283903604) {
						curveLeft(-1,1);
					} else {
						if (!isNotBall) fastBackward(); else slowBackward();
					}
				} else if (target.getLength() > 20.0) {
					if (target.getAngle() > -3.0543261909900767) {
						if (!isNotBall) curveLeft(-1,0); else setVelocity(0,-1);
					} else {
						if (!isNotBall) fastBackward(); else setVelocity(-1,-1);
					}
				} else {
					stop();
				}
			} else {
				// The tolerated heading error shrinks with distance: an angle of 0.25 drives
				// fastForward beyond 300 units but curves right between 80 and 300.
				if (target.getLength() > 300.0) {
					if (target.getAngle() > 0.3490658503988659) {
						curveRight(1,1);
					} else if (target.getAngle() < -0.3490658503988659) {
						curveLeft(1,1);
					} else {
						fastForward();
					}
				} else if(target.getLength() > 80.0) {
					if (target.getAngle() > 0.17453292519943295) {
						curveRight(1,1);
					} else if (target.getAngle() < -0.17453292519943295) {
						curveLeft(1,1);
					} else {
						if (!isNotBall) fastForward(); else slowForward();
					}
				} else if (target.getLength() > 20.0) {
					if (target.getAngle() > 0.08726646259971647) {
						// For the ball the curve uses boost 0; for other targets setVelocity(1,0)
						// drives only the left wheel.
						if (!isNotBall) curveRight(1,0); else setVelocity(1,0);
					} else if (target.getAngle() < -0.08726646259971647) {
						if (!isNotBall) curveLeft(1,0); else setVelocity(0,1);
					} else {
						if (!isNotBall) fastForward(); else setVelocity(1,1);
					}
				} else {
					stop();
				}
			}
		}
		
	// Dynamic goTo function 
	
	else
	{
		// Dynamic strategy, used when neither table strategy applies: wheel speeds with magnitudes
		// up to max_vel are sent with setVelocity_Directly, scaled linearly with how far the
		// heading is from straight ahead or straight behind.
		int r_velocity = 0;
		int l_velocity = 0;
		int abs_max_vel = 130;
		int abs_min_vel = 0;
		int curve_out_min_vel = 110;
		int max_vel = abs_max_vel;
		double angle = target.getAngle();
		double distance = target.getLength();
		
		boolean halt_flag = false;
		
		// For non-ball targets under 15 units no velocity is sent in this call; between 15 and 60
		// both caps drop to 80. Ball targets always use the full 130.
		if(isNotBall && distance< 15)
		{
			halt_flag = true; // Stop when close to a non-ball target
		}
		else if(isNotBall && distance < 60)
		{
			max_vel = 80; // Slow down near a non-ball target
			curve_out_min_vel = 80;
		}
		
		if(!halt_flag)
		{
		
		/* GoTo Large distances - velocity imbalance approach */
		
		if(angle >(-Math.PI/20.0) && angle < (Math.PI/20.0)) // Final place corrction by moving straight
		{
			// Within PI/20 either side of straight ahead both wheels run at max_vel; the band just
			// inside plus or minus PI does the same in reverse.
			setVelocity_Directly(max_vel,max_vel);
		}
		else if(angle < -Math.PI*19.0/20.0 || angle > Math.PI*19.0/20.0) // Final place corrction by moving backward
		{
			setVelocity_Directly(-max_vel,-max_vel);
		}
		else  // Angle correction by curving with unequal wheel velocities
		{
			double coeff;
			// (max_vel-abs_min_vel)*2 is an int, then divided by PI as a double; with 130 the
			// coefficient is about 82.76, so coeff*PI/2 equals max_vel and the inner wheel falls
			// to 0 at a right angle.
			coeff = (max_vel-abs_min_vel)*2/Math.PI;

			// Exactly one of the four branches below fires for any angle in -PI..PI; an angle
			// outside that range sends nothing.
			if(!TeamStarter.REDUCED_CURVE_VEL)
			{	
				//Right Forward curve if angle is positive small to 90 deg
				if(angle >= 0 && angle <= Math.PI/2)
				{
					l_velocity = max_vel;
					// Example: angle 0.5 gives r = (int)(130 - 41.38) = 88 with l = 130, a forward
					// curve to the right.
					r_velocity = (int)(max_vel - coeff*(angle));
					setVelocity_Directly(l_velocity, r_velocity);
				}
			    // Small Right backward curve if angle is positive 90 to 180 deg
				else if(angle > Math.PI/2 && angle<=(Math.PI))
				{
					l_velocity = -max_vel;
					// Backward mirror: the inner wheel's magnitude grows from 0 at PI/2 to max_vel
					// at PI, so a target almost behind is reached by nearly straight reversing.
					r_velocity = (int)(-max_vel + coeff*(Math.PI-angle));
					setVelocity_Directly(l_velocity, r_velocity);
				}
				//Left backward curve if angle is negative small -180 to -90
				else if(angle <=(-Math.PI/2) && angle >= (-Math.PI))
				{
					r_velocity = -max_vel;
					// Negative angles mirror the positive cases with the roles of the two wheels
					// swapped.
					l_velocity = (int)(-max_vel + coeff*(Math.PI+angle));
					setVelocity_Directly(l_velocity, r_velocity);
				}
				//Left forward curve if angle is -90 to 0 deg
				else if(angle<0 && angle > -(Math.PI/2))
				{
					r_velocity = max_vel;
					l_velocity = (int)(max_vel + coeff*(angle));
					setVelocity_Directly(l_velocity, r_velocity);
				}
			}
			else if(TeamStarter.REDUCED_CURVE_VEL)
			{
				//Compute individual coeffs for Curve velocity and turn velocity
			double coeff1;
			// coeff1 governs the outer wheel: with 130 and 110 it is about 12.73, so at angle PI/2
			// the outer wheel slows only to about 110 while the inner wheel still falls to 0. Near
			// a non-ball target both limits are 80, coeff1 is 0 and the outer wheel holds 80.
			coeff1 = (max_vel-curve_out_min_vel)*2 /Math.PI;
				
			//Right Forward curve if angle is positive small to 90 deg
			if(angle >= 0 && angle <= Math.PI/2)
			{
				l_velocity = (int)(max_vel - coeff1*(angle));
				r_velocity = (int)(max_vel - coeff*(angle));
				setVelocity_Directly(l_velocity, r_velocity);
			}
		    // Small Right backward curve if angle is positive 90 to 180 deg
			else if(angle > Math.PI/2 && angle<=(Math.PI))
			{
				l_velocity = (int)(-max_vel + coeff1*(Math.PI-angle));
				r_velocity = (int)(-max_vel + coeff*(Math.PI-angle));
				setVelocity_Directly(l_velocity, r_velocity);
			}
			//Left backward curve if angle is negative small -180 to -90
			else if(angle <=(-Math.PI/2) && angle >= (-Math.PI))
			{
				r_velocity = (int)(-max_vel + coeff1*(Math.PI+angle));
				l_velocity = (int)(-max_vel + coeff*(Math.PI+angle));
				setVelocity_Directly(l_velocity, r_velocity);
			}
			//Left forward curve if angle is -90 to 0 deg
			else if(angle<0 && angle > -(Math.PI/2))
			{
				r_velocity = (int)(max_vel + coeff1*(angle));
				l_velocity = (int)(max_vel + coeff*(angle));
				setVelocity_Directly(l_velocity, r_velocity);
			}
			}
		}
		
		}
	}
	}
	


	@Override
	public void goTo_Goalie(Vector target, boolean dummie) {
		// Same band layout as the table strategy of goTo but with fixed velocity pairs; the strict
		// > and < tests exclude plus or minus PI/2, so the equality checks further down are still
		// reachable.
		target.boundAngle();
		if (target.getAngle() > (Math.PI / 2)) {
			// go backwards
			if (target.getLength() > 300.0) {
				if (target.getAngle() < 2.792526803190927) {
					// Example: length 400 and angle 2.0 is below 2.7925... and sends (-2,-1).
					setVelocity(-2,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() < 2.9670597283903604) {
					setVelocity(-2,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else if (target.getLength() > 20.0) {
				if (target.getAngle() < 3.0543261909900767) {
					setVelocity(-2,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else {
				stop();
			}
		} else if (target.getAngle() < (-Math.PI / 2)) {
			// go backwards
			if (target.getLength() > 300.0) {
				if (target.getAngle() > -2.792526803190927) {
					setVelocity(-1,-2);
				} else {
					setVelocity(-2,-2);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() > -2.9670597283903604) {
					setVelocity(-1,-2);
				} else {
					setVelocity(-1,-1);
				}
			} else if (target.getLength() > 20.0) {
				if (target.getAngle() > -3.0543261909900767) {
					setVelocity(-1,-2);
				} else {
					setVelocity(-1,-1);
				}
			} else {
				stop();
			}
		} else if (target.getAngle() == (Math.PI / 2)) {
			// Exactly PI/2 spins in place with opposite wheel signs.
			setVelocity(1,-1);
		} else if (target.getAngle() == (-Math.PI / 2)) {
			setVelocity(-1,1);
		} else {
			// Off-axis angles send (2,1) or (1,2) at every distance; only the straight-ahead pair
			// drops from (2,2) to (1,1) within 300 units.
			if (target.getLength() > 300.0) {
				if (target.getAngle() > 0.3490658503988659) {
					setVelocity(2,1);
				} else if (target.getAngle() < -0.3490658503988659) {
					setVelocity(1,2);
				} else {
					setVelocity(2,2);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() > 0.17453292519943295) {
					setVelocity(2,1);
				} else if (target.getAngle() < -0.17453292519943295) {
					setVelocity(1,2);
				} else {
					setVelocity(1,1);
				}
			} else if (target.getLength() > 20.0) {
				if (target.getAngle() > 0.08726646259971647) {
					setVelocity(2,1);
				} else if (target.getAngle() < -0.08726646259971647) {
					setVelocity(1,2);
				} else {
					setVelocity(1,1);
				}
			} else {
				stop();
			}
		}
	}


	/**
	* \brief  To move the player to a particular position
	* 
	* \param  target  desired position vector 
	*/
	@Override
	public void goTo_Path(Vector target) {
		target.boundAngle();
		
		// As in goTo, close targets use the BestMoveMatrix2010 lookup when GOTO_Q_LEARNING is set;
		// otherwise the bands below add a spin-in-place zone and stop only within 10 units.
		if (target.getLength()<=100.0 && TeamStarter.GOTO_Q_LEARNING) 
		{
		BestMoveMatrix2010 bestmove= new BestMoveMatrix2010();
		int velocity=0;
		int array[] = new int[2];

		
		
		velocity= bestmove.array_reader(target.getLength(),target.getAngle());
		array=bestmove.velocity_setting(velocity);

		setVelocity(array[0], array[1]);
		
		}
		
		else if (target.getAngle() > (Math.PI / 2)) {
			// go backwards
			if (target.getLength() > 300.0) {
				// Angles just past PI/2, below 1.7453..., spin with (-1,1); larger ones curve
				// backward with (-3,-1) and the rest reverse straight.
				if (target.getAngle() < 1.7453292519943295) {
					setVelocity(-1,1);
				} else if (target.getAngle() < 2.792526803190927) {
					setVelocity(-3,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() < 2.443460952792061) {
					setVelocity(-1,1);
				} else if (target.getAngle() < 2.9670597283903604) {
					setVelocity(-3,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else if (target.getLength() > 10.0) {
				if (target.getAngle() < 2.792526803190927) {
					setVelocity(-1,1);
				} else if (target.getAngle() < 3.0543261909900767) {
					setVelocity(-3,-1);
				} else {
					setVelocity(-2,-2);
				}
			} else {
				stop();
			}
		} else if (target.getAngle() < (-Math.PI / 2)) {
			// go backwards
			if (target.getLength() > 300.0) {
				if (target.getAngle() > -1.7453292519943295) {
					setVelocity(1,-1);
				} else if (target.getAngle() > -2.792526803190927) {
					setVelocity(-1,-3);
				} else {
					setVelocity(-1,-1);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() > -2.443460952792061) {
					setVelocity(1,-1);
				} else if (target.getAngle() > -2.9670597283903604) {
					setVelocity(-1,-3);
				} else {
					setVelocity(-2,-2);
				}
			} else if (target.getLength() > 10.0) {
				if (target.getAngle() > -2.792526803190927) {
					setVelocity(1,-1);
				} else if (target.getAngle() > -3.0543261909900767) {
					setVelocity(-1,-3);
				} else {
					setVelocity(-2,-2);
				}
			} else {
				stop();
			}
		} else {
			if (target.getLength() > 300.0) {
				// The spin zone starts earlier as the target nears: beyond 300 units an angle of
				// 1.0 curves with (3,1), but between 80 and 300 it is at least 0.698... and spins
				// with (1,-1).
				if (target.getAngle() >= 1.3962634015954636) {
					setVelocity(1,-1);
				} else if (target.getAngle() > 0.3490658503988659) {
					setVelocity(3,1);
				} else if (target.getAngle() <= -1.3962634015954636) {
					setVelocity(-1,1);
				} else if (target.getAngle() < -0.3490658503988659) {
					setVelocity(1,3);
				} else {
					setVelocity(2,2);
				}
			} else if(target.getLength() > 80.0) {
				if (target.getAngle() >= 0.6981317007977318) {
					setVelocity(1,-1);
				} else if (target.getAngle() > 0.17453292519943295) {
					setVelocity(3,1);
				} else if (target.getAngle() <= -0.6981317007977318) {
					setVelocity(-1,1);
				} else if (target.getAngle() < -0.17453292519943295) {
					setVelocity(1,3);
				} else {
					setVelocity(2,2);
				}
			} else if (target.getLength() > 10.0) {
				// Example: length 50 and angle 0.2 is below 0.349... but above 0.0872..., so (3,1)
				// is sent.
				if (target.getAngle() >= 0.3490658503988659) {
					setVelocity(1,-1);
				} else if (target.getAngle() > 0.08726646259971647) {
					setVelocity(3,1);
				} else if (target.getAngle() <= -0.3490658503988659) {
					setVelocity(-1,1);
				} else if (target.getAngle() < -0.08726646259971647) {
					setVelocity(1,3);
				} else {
					setVelocity(2,2);
				}
			} else {
				stop();
			}
		}
	}

	@Override
	public void setVelocity(int left, int right) {
		// Carries the small step values used by the band tables and helpers, passed to the command
		// object as given.
		mCmd.setVelocity(left, right);
	}
	
	public void setVelocity_Directly(int left, int right) {
		// Within this class called only by the dynamic goTo strategy, which passes speeds with
		// magnitudes up to 130 rather than small steps.
		mCmd.setVelocity_Directly(left, right);
	}
	
	@Deprecated
	public void rawCommand(String cmd) {
		mCmd.setRaw(cmd);
	}

	@Override
	public void goStraight(int speed) {
		setVelocity(speed, speed);
	}

	@Override
	public void stop() {
		setVelocity(0, 0);
	}

	@Override
	public void turnLeft() {
		// VELOCITY_TURN picks a spin speed from 1 to 3; any other value behaves like case 1.
		switch (TeamStarter.VELOCITY_TURN) {
		case 1:
			setVelocity(-1,1);
			break;
		case 2:
			setVelocity(-2,2);
			break;
		case 3:
			setVelocity(-3,3);
			break;
		default:
			setVelocity(-1,1);
			break;
		}
	}

	@Override
	public void turnRight() {
		switch (TeamStarter.VELOCITY_TURN) {
		case 1:
			setVelocity(1,-1);
			break;
		case 2:
			setVelocity(2,-2);
			break;
		case 3:
			setVelocity(3,-3);
			break;
		default:
			setVelocity(1,-1);
			break;
		}
	}

	@Override
	public void curveLeft(int minusOneForGoingBack, int boost) {
		// The left wheel is the slower one; the sign argument flips both wheels for reversing, so
		// VELOCITY_CURVE 3 with -1 and boost 1 gives (-2,-4). Unknown settings behave like case 3.
		switch (TeamStarter.VELOCITY_CURVE) {
		case 1:
			setVelocity(minusOneForGoingBack * (0 + boost), minusOneForGoingBack * (1 + boost));
			break;
		case 2:
			setVelocity(minusOneForGoingBack * (0 + boost), minusOneForGoingBack * (2 + boost));
			break;
		case 3:
			setVelocity(minusOneForGoingBack * (1 + boost), minusOneForGoingBack * (3 + boost));
			break;
		case 4:
			setVelocity(minusOneForGoingBack * (1 + boost), minusOneForGoingBack * (4 + boost));
			break;
		default:
			setVelocity(minusOneForGoingBack * (1 + boost), minusOneForGoingBack * (3 + boost));
			break;
		}
	}

	@Override
	public void curveRight(int minusOneForGoingBack, int boost) {
		// Mirror of curveLeft with the faster wheel on the left; case 1 with -1 and boost 0 gives
		// (-1,0).
		switch (TeamStarter.VELOCITY_CURVE) {
		case 1:
			setVelocity(minusOneForGoingBack * (1 + boost), minusOneForGoingBack * (0 + boost));
			break;
		case 2:
			setVelocity(minusOneForGoingBack * (2 + boost), minusOneForGoingBack * (0 + boost));
			break;
		case 3:
			setVelocity(minusOneForGoingBack * (3 + boost), minusOneForGoingBack * (1 + boost));
			break;
		case 4:
			setVelocity(minusOneForGoingBack * (4 + boost), minusOneForGoingBack * (1 + boost));
			break;
		default:
			setVelocity(minusOneForGoingBack * (3 + boost), minusOneForGoingBack * (1 + boost));
			break;
		}
	}

	@Override
	public void fastForward() {
		// VELOCITY_STRAIGHT raises the pair from 3 to 5; unknown values behave like case 2.
		switch (TeamStarter.VELOCITY_STRAIGHT) {
		case 1:
			setVelocity(3, 3);
			break;
		case 2:
			setVelocity(4, 4);
			break;
		case 3:
			setVelocity(5, 5);
			break;
		default:
			setVelocity(4, 4);
			break;
		}
	}
	
	public void slowForward() {
		// For each setting this is two steps below fastForward.
		switch (TeamStarter.VELOCITY_STRAIGHT) {
		case 1:
			setVelocity(1, 1);
			break;
		case 2:
			setVelocity(2, 2);
			break;
		case 3:
			setVelocity(3, 3);
			break;
		default:
			setVelocity(2, 2);
			break;
		}
	}

	@Override
	public void fastBackward() {
		// Negation of fastForward for each setting.
		switch (TeamStarter.VELOCITY_STRAIGHT) {
		case 1:
			setVelocity(-3, -3);
			break;
		case 2:
			setVelocity(-4, -4);
			break;
		case 3:
			setVelocity(-5, -5);
			break;
		default:
			setVelocity(-4, -4);
			break;
		}
	}
	
	public void slowBackward() {
		// Negation of slowForward for each setting.
		switch (TeamStarter.VELOCITY_STRAIGHT) {
		case 1:
			setVelocity(-1, -1);
			break;
		case 2:
			setVelocity(-2, -2);
			break;
		case 3:
			setVelocity(-3, -3);
			break;
		default:
			setVelocity(-2, -2);
			break;
		}
	}

	@Override
	public void chase(Vector target, boolean isNotBall) {
		// Identical to goTo with isNotBall passed through.
		goTo(target, isNotBall);
	}

	/**
	 * Adds PI to the enemy's angle but keeps its distance, so goTo's distance bands see the
	 * enemy's distance; the sum can exceed PI, and goTo calls boundAngle on it before comparing.
	 * isNotBall false selects the faster ball commands.
	 */
	@Override
	public void escapeFrom(Vector enemy) {
		// Go in the opposite direction
		goTo(new Vector(enemy.getAngle() + Math.PI, enemy.getLength()), false);	
	}
	
	@Override
	public void kick(double angle, double strength) {
		mCmd.setKick(angle, strength);
	}
	
	@Override
	public void corrected_kick(Vector target, IClient client, double strength){
		// Both vectors are relative to the player, so target minus ball points from the ball to
		// the target, and the kick uses that direction. The ball comes from the client passed in,
		// not from mPositions.
		Vector ball2target = target.subtract(client.getPositions().ball());
		mCmd.setKick(ball2target.getAngle(), strength);
	}
	
	// checks if we are with in kicking distance 
	@Override
	public boolean canKick() {
		// True when the ball is within 35 units, boundary included.
		Vector t = mPositions.ball();
		if (t.getLength() <= 35) {
			return true;
		} else {
			return false;
		}
	}
	
}
