/*
 * Covers Client2010, which speaks XML over UDP. Connecting is a handshake: the client sends its
 * request and the server accepts. The server then sends its own connect, whose type decides
 * whether the client answers true or false. World messages give angles in degrees, and the parser
 * fills the positions by team side. Moves become a <command> carrying wheel velocities or a kick,
 * and a Dijkstra pass picks a kick from set positions.
 */
package client2010;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import agent.AbstractBot;
import artificialIntelligence2010.Agent2010;
import client.IClient;
import client.IPositionsStorage;
import client.LoopbackPeer;
import client.Vector;

class Client2010Test {

	/** The world of yellow robot 9 at (-200, 150), facing the blue goal, as a server sends it. */
	static final String WORLD = "<WorldData><time>1.5</time><agent_id>0</agent_id><status>found</status>"
			+ "<playMode>play on</playMode><score><yellow>2</yellow><blue>1</blue></score>"
			+ "<ball><angle>37</angle><dist>250</dist></ball>"
			+ opponent(10, 863) + opponent(-4, 652) + opponent(28, 738) + opponent(0, 400) + opponent(37, 500)
			+ "<teammate><status>found</status><angle>162</angle><dist>474</dist></teammate>"
			+ "<teammate><status>found</status><angle>126</angle><dist>430</dist></teammate>"
			+ "<teammate><status>lost</status></teammate>"
			+ "<teammate><status>found</status><angle>90</angle><dist>300</dist></teammate>"
			+ flag("top_left_corner", -147, 607) + flag("bottom_left_corner", 129, 811)
			+ flag("top_right_corner", -20, 968) + flag("bottom_right_corner", 35, 1107)
			+ flag("top_left_pole", 176, 511) + flag("bottom_left_pole", 153, 575)
			+ flag("top_right_pole", 2, 911) + flag("bottom_right_pole", 16, 948) + "</WorldData>";

	/**
	 * WORLD lists five opponent elements and four teammate elements, the third teammate lost.
	 */
	static String opponent(int angle, int dist) {
		return "<opponent><status>found</status><angle>" + angle + "</angle><dist>" + dist + "</dist></opponent>";
	}

	/**
	 * Each flag's id names a corner or pole, and the client maps it to own or opponent flags
	 * according to its team.
	 */
	static String flag(String id, int angle, int dist) {
		return "<flag><id>" + id + "</id><angle>" + angle + "</angle><dist>" + dist + "</dist></flag>";
	}

	/**
	 * Server and client both send this to accept a connect.
	 */
	static final String ACCEPT = "<connect>true</connect>";

	@Test
	void botConnectsAndPlaysOnTheWorldTheServerSends() throws Exception {
		// The bot's client sends to this fixed loopback port, so the peer binds it before the bot
		// starts.
		try (LoopbackPeer server = new LoopbackPeer(3311)) {
			// built as TeamStarter builds its bots
			AbstractBot bot = new Agent2010("127.0.0.1", AbstractBot.ServerType.Server2008, IClient.Team.YELLOW, 9, 9, 5, "Bot 5", false);
			// start blocks through the handshake, so it runs on another thread while the test
			// plays the server.
			CompletableFuture<Boolean> started = CompletableFuture.supplyAsync(bot::start);

			assertTrue(server.receive().contains("<vt_id>9</vt_id>"));
			// The order matters: the server accepts first, then sends its own connect of type
			// Client, which the client answers with ACCEPT before start returns true.
			server.reply(ACCEPT);
			server.reply("<connect><type>Client</type></connect>");
			assertEquals(ACCEPT, server.receive());
			assertTrue(started.get(5, TimeUnit.SECONDS));

			server.reply(WORLD);
			String command = server.receive();
			bot.stop();

			assertTrue(command.startsWith("<command>"), command);
			assertTrue(command.contains("<wheel_velocities>") || command.contains("<kick>"), command);
		}
	}

	@Test
	void connectRequestCarriesTheBotsNameAndIds() {
		// The arguments are the nickname, then vt_id, then rc_id.
		String request = XMLProtocol.ClientToServerConnect("Bot 1", 5, 7);

		assertTrue(request.contains("<type>Client</type>"));
		assertTrue(request.contains("<protocol_version>1.0</protocol_version>"));
		assertTrue(request.contains("<nickname>Bot 1</nickname>"));
		assertTrue(request.contains("<rc_id>7</rc_id>"));
		assertTrue(request.contains("<vt_id>5</vt_id>"));
	}

	@Test
	void handshakeAcceptsAClientTypeAndRefusesAnyOther() throws Exception {
		try (LoopbackPeer server = new LoopbackPeer(3310)) {
			Client2010 client = new Client2010("127.0.0.1", IClient.Team.BLUE, 0, 0, 1);
			CompletableFuture<Boolean> connected = CompletableFuture.supplyAsync(client::connect);
			server.receive();
			server.reply(ACCEPT);
			server.reply("<connect><type>Client</type></connect>");
			assertEquals(ACCEPT, server.receive());
			assertTrue(connected.get(5, TimeUnit.SECONDS));

			// Connecting again on the same client repeats the handshake; a Viewer type makes the
			// client refuse and connect return false.
			connected = CompletableFuture.supplyAsync(client::connect);
			server.receive();
			server.reply(ACCEPT);
			server.reply("<connect><type>Viewer</type></connect>");
			assertEquals("<connect>false</connect>", server.receive());
			assertFalse(connected.get(5, TimeUnit.SECONDS));
			client.close();
		}
	}

	@Test
	void connectFailsWhenNoServerAnswers() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 5, 5, 1);

		// No peer answers on this client's port, so each receive yields empty text and connect
		// returns false.
		assertFalse(client.connect());
		client.close();
	}

	@Test
	void worldDataFillsTheYellowViewAndTheTeammateSlots() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 9, 9, 5);

		assertTrue(client.update(WORLD));

		assertFalse(client.iAmLost());
		assertTrue(client.isGameOn());
		// A time of 1.5 arrives as 1500, and the ball's 37 degrees arrive as radians.
		assertEquals(1500, client.time());
		assertEquals(2, client.goalsTeam());
		assertEquals(Math.toRadians(37), client.getPositions().ball().getAngle(), 1e-9);
		assertEquals(250, client.getPositions().ball().getLength());
		// For yellow the left side is its own: top_left_corner 607 is my corner 1,
		// bottom_left_corner 811 my corner 2, top_right_corner 968 opponent corner 1,
		// top_left_pole 511 my pole 1, and bottom_right_pole 948 opponent pole 2.
		assertEquals(607, client.getPositions().myCornerFlag1().getLength());
		assertEquals(811, client.getPositions().myCornerFlag2().getLength());
		assertEquals(968, client.getPositions().opCornerFlag1().getLength());
		assertEquals(511, client.getPositions().myGoalPole1().getLength());
		assertEquals(948, client.getPositions().opGoalPole2().getLength());
		// teammate element k lands in slot k+1; slot 0 is this agent, the lost third element leaves slot 3
		assertFalse(client.isTeammateFound(0));
		assertEquals(474, client.getPositions().teammate(1).getLength());
		assertTrue(client.isTeammateFound(2));
		assertFalse(client.isTeammateFound(3));
		assertEquals(300, client.getPositions().teammate(4).getLength());
		assertTrue(client.isOpponentFound(4));
		assertEquals(500, client.getPositions().opponent(4).getLength());
	}

	@Test
	void blueSeesTheRightSideAsItsOwnWithTheFlagsSwapped() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.BLUE, 0, 0, 1);

		client.update(WORLD);

		// For blue the right side is its own and top and bottom swap: bottom_right_corner 1107
		// becomes my corner 1, top_right_corner 968 my corner 2, bottom_right_pole 948 my pole 1,
		// bottom_left_corner 811 opponent corner 1, and top_left_pole 511 opponent pole 2.
		assertEquals(1107, client.getPositions().myCornerFlag1().getLength());
		assertEquals(968, client.getPositions().myCornerFlag2().getLength());
		assertEquals(948, client.getPositions().myGoalPole1().getLength());
		assertEquals(811, client.getPositions().opCornerFlag1().getLength());
		assertEquals(511, client.getPositions().opGoalPole2().getLength());
	}

	@Test
	void aLostStatusKeepsTheLastWorld() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 9, 9, 5);
		client.update(WORLD);

		client.update("<WorldData><status>lost</status><ball><angle>0</angle><dist>10</dist></ball></WorldData>");

		assertTrue(client.iAmLost());
		// The ball in the lost message is not read, so 250 stays; teammate 1 is nonetheless no
		// longer found.
		assertEquals(250, client.getPositions().ball().getLength());
		assertFalse(client.isTeammateFound(1));
	}

	@Test
	void aStopInPlayEndsTheGameAndAGarbledPacketChangesNothing() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 9, 9, 5);
		client.update(WORLD);

		client.update(WORLD.replace("play on", "kick off"));
		// A play mode of kick off clears the game-on flag.
		assertFalse(client.isGameOn());

		client.update("<WorldData><time>2.5</ti");
		assertEquals(1500, client.time());
	}

	/** Where the field point (x, y) lies, seen by a robot at (148, -68) heading 1.698 rad. */
	static Vector seen(double x, double y) {
		// The bearing from the robot to (x, y) minus its heading gives the angle, and the
		// straight-line distance gives the length. For example, (148, 32) gives angle π/2 - 1.698,
		// about -0.127, and length 100.
		return new Vector(Math.atan2(y + 68, x - 148) - 1.698, Math.hypot(x - 148, y + 68));
	}

	@Test
	void dijkstraKicksAlongTheCheapestPath() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 9, 9, 5);
		IPositionsStorage world = client.getPositions();
		// The field spans x from -500 to 500 and y from -340 to 340, with goal poles at y ±60;
		// yellow's own side is at x = -500.
		world.setMyCornerFlag1(seen(-500, -340));
		world.setMyCornerFlag2(seen(-500, 340));
		world.setOpCornerFlag1(seen(500, -340));
		world.setOpCornerFlag2(seen(500, 340));
		world.setMyGoalPole1(seen(-500, -60));
		world.setMyGoalPole2(seen(-500, 60));
		world.setOpGoalPole1(seen(500, -60));
		world.setOpGoalPole2(seen(500, 60));
		// The ball lies 20 straight ahead.
		world.setBallPos(new Vector(0, 20));
		int[][] team = {{142, 262}, {-297, 165}, {367, 230}, {299, -275}};
		int[][] opponents = {{0, 298}, {-89, -252}, {-226, 55}, {368, 107}, {90, 314}};
		for (int i = 0; i < 4; i++) {
			// Teammates go into slots 1 to 4, as the parser fills them.
			world.setTeammatePos(i + 1, seen(team[i][0], team[i][1]), 0);
		}
		for (int i = 0; i < 5; i++) {
			world.setOpponentPos(i, seen(opponents[i][0], opponents[i][1]), 0);
		}

		client.getDijkstra().dijkstra_kick(client, null);

		// passing to teammate 1, then on through 3, costs under 900; the path through teammate 4
		// costs about 350000
		String kick = client.peekCmd();
		// Only the leading digits of the kick angle, in degrees, are checked.
		assertTrue(kick.contains("<angle>-6.6"), kick);
	}

	@Test
	void wheelLevelsAndKicksBecomeCommands() {
		Client2010 client = new Client2010("127.0.0.1", IClient.Team.YELLOW, 9, 9, 5);

		client.getMovements().setVelocity(3, -5);
		String wheels = client.peekCmd();
		// Left level 3 gives 90 and right level -5 gives -130.
		assertTrue(wheels.contains("<right>-130</right>"), wheels);
		assertTrue(wheels.contains("<left>90</left>"), wheels);

		client.getMovements().setVelocity(6, 0);
		assertTrue(client.peekCmd().contains("<left>0</left>"));

		// a path point right behind is reached backing straight, on either side
		client.getMovements().goTo_Path(new Vector(3.1, 50));
		String back = client.peekCmd();
		client.getMovements().goTo_Path(new Vector(-3.1, 50));
		assertEquals(client.peekCmd(), back);
		assertTrue(back.contains("<left>-"), back);

		client.getMovements().kick(Math.PI / 2, 1);
		String kick = client.peekCmd();
		// The kick angle goes out in degrees, π/2 as 90.0, and the force goes out as given.
		assertTrue(kick.contains("<angle>90.0</angle>"), kick);
		assertTrue(kick.contains("<force>1.0</force>"), kick);
	}
}
