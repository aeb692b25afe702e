/*
 * Covers Client2007, which reads line-based world text and encodes moves as four-letter wheel
 * codes or a KICK line. The tests run a bot against a LoopbackPeer, parse a full world and a lost
 * message, and check the codes that setVelocity, goTo and its path, goalie and kick variants
 * build.
 */
package client2007;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import agent.AbstractBot;
import artificialIntelligence2010.Agent2010;
import client.IClient;
import client.LoopbackPeer;
import client.Vector;

class Client2007Test {

	/** The world of a yellow robot at (-200, -150), facing the blue goal, as a server sends it. */
	static final String WORLD = "myid 0\ntime 12.5\ngame on\ngoals 1 2\nball 250.0 -0.6435\n"
			+ "op 0 863.1 -0.1747\nop 1 652.0 -0.0614\nop 2 738.0 -0.4900\nop 3 400.0 0.0\nop 4 500.0 -0.6435\n"
			+ "tm 1 474.3 2.8198\ntm 2 430.1 -2.1910\ntm 3 255.0 2.9442\ntm 4 300.0 -1.5708\n"
			+ "mygoal 574.8 -2.6742 511.0 -3.0709\nopgoal 948.0 -0.2802 911.2 -0.0356\n"
			+ "mycorners 811.0 -2.2498 607.3 2.5703\nopcorners 1107.6 -0.6111 968.8 0.3508\n";

	private static Client2007 client() {
		return new Client2007("127.0.0.1", IClient.Team.YELLOW, 1);
	}

	private static String move(Vector target, boolean isNotBall) {
		Client2007 client = client();
		client.getMovements().goTo(target, isNotBall);
		return client.peekCmd();
	}

	@Test
	void botSaysHelloAndPlaysOnTheLinesTheServerSends() throws Exception {
		// The bot sends its hello to this fixed port, so the peer must bind it first.
		try (LoopbackPeer server = new LoopbackPeer(3200)) {
			// built as TeamStarter builds its bots, with the 2007 server type
			AbstractBot bot = new Agent2010("127.0.0.1", AbstractBot.ServerType.Server2007, IClient.Team.BLUE, 0, 0, 5, "Bot 5", false);
			assertTrue(bot.start());
			assertEquals("hello", server.receive());

			server.reply(WORLD);
			String command = server.receive();
			bot.stop();

			// The command is either two letter pairs, one per wheel, or KICK with angle and
			// strength to three decimals.
			assertTrue(command.matches("([FBS][NFMST]){2}|KICK -?\\d+\\.\\d{3} \\d+\\.\\d{3}"), command);
		}
	}

	@Test
	void parserReadsGoalsCornersAndPlayers() {
		Client2007 client = client();

		// Each object line of WORLD gives distance, then angle in radians; mygoal, opgoal,
		// mycorners and opcorners carry two pairs each, the first pair for pole or flag 1.
		// Teammates use ids 1 to 4 and opponents 0 to 4.
		assertTrue(client.update(WORLD));

		assertEquals(12.5, client.time());
		assertTrue(client.isGameOn());
		assertEquals(1, client.goalsTeam());
		assertEquals(2, client.goalsOpponents());
		assertEquals(250.0, client.getPositions().ball().getLength());
		assertEquals(-0.6435, client.getPositions().ball().getAngle());
		assertEquals(511.0, client.getPositions().myGoalPole2().getLength());
		assertEquals(1107.6, client.getPositions().opCornerFlag1().getLength());
		assertEquals(0.3508, client.getPositions().opCornerFlag2().getAngle());
		assertTrue(client.isTeammateFound(4));
		// No tm line names id 0, so that slot stays not found.
		assertFalse(client.isTeammateFound(0));
		assertEquals(500.0, client.getPositions().opponent(4).getLength());
	}

	@Test
	void lostLineEndsTheMessageAndIdsOutOfRangeAreIgnored() {
		Client2007 client = client();
		client.update(WORLD);

		client.update("op 7 10.0 0.0\ntm 1 99.0 0.5\nlost\nball 10.0 0.0\ngame off\n");

		assertTrue(client.iAmLost());
		// Opponent 4 was found in the first message but is absent here, so found flags do not
		// carry over between messages.
		assertFalse(client.isOpponentFound(4));
		assertTrue(client.isTeammateFound(1));
		assertEquals(99.0, client.getPositions().teammate(1).getLength());
		// lines after "lost" are not read
		assertEquals(250.0, client.getPositions().ball().getLength());
		// The game off line also comes after lost, so the game stays on.
		assertTrue(client.isGameOn());
	}

	@Test
	void commandsUseTheTwoLetterCodes() {
		Client2007 client = client();

		// The first pair is the left wheel and the second the right: level 3 gives FF and level -3
		// gives BF.
		client.getMovements().setVelocity(3, -3);
		assertEquals("FFBF", client.peekCmd());
		client.getMovements().setVelocity(-1, 9);
		assertEquals("BSST", client.peekCmd());
		client.getMovements().fastBackward();
		assertEquals("BNBN", client.peekCmd());
		client.getMovements().kick(-0.5, 1);
		assertEquals("KICK -0.500 1.000", client.peekCmd());
	}

	@Test
	void goToStopsTurnsCurvesOrGoesStraight() {
		// within 20 of the target
		assertEquals("STST", move(new Vector(1.0, 15), false));
		// behind: turn on the spot toward it
		assertEquals("FFBF", move(new Vector(2.0, 200), false));
		assertEquals("BFFF", move(new Vector(-Math.PI / 2, 200), false));
		// off to a side: 0.25 rad is beyond the 10 degrees allowed at 200, within the 20 allowed beyond 300
		assertEquals("FFFS", move(new Vector(0.25, 200), false));
		assertEquals("FSFF", move(new Vector(-0.25, 200), false));
		assertEquals("FNFN", move(new Vector(0.25, 400), false));
		// straight on: fast for the ball, slower for another target near enough
		assertEquals("FNFN", move(new Vector(0.05, 200), false));
		assertEquals("FMFM", move(new Vector(0.05, 200), true));
	}

	@Test
	void pathAndGoalieMovesGoThroughGoToAndKicksAimFromTheBall() {
		Client2007 client = client();
		client.update(WORLD);

		// goTo_Path and goTo_Goalie give the same codes that goTo gives for such targets above.
		client.getMovements().goTo_Path(new Vector(0.05, 200));
		assertEquals("FMFM", client.peekCmd());
		client.getMovements().goTo_Goalie(new Vector(-2.0, 200), true);
		assertEquals("BFFF", client.peekCmd());

		// the ball lies 250 away at -0.6435 rad, i.e. (-150, 200): a target at (150, 200) is straight to its right
		client.getMovements().corrected_kick(new Vector(0.6435, 250), client, 1);
		// π/2 prints as 1.571 with three decimals, and strength 1 as 1.000.
		assertEquals("KICK 1.571 1.000", client.peekCmd());
	}
}
