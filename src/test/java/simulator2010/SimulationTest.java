/*
 * Runs the simulation view Single_JFrame2 on a simulated Client2010 world. With mSimulateMovements
 * on, each view update applies the client's command to the world, which the wheel and kick tests
 * measure. Other tests run Agent2010 bots in simulation mode, drag the ball with mouse events and
 * press the KNN buttons. TeamStarter.mSingleView and a data file are shared state, reset after
 * use.
 */
package simulator2010;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import agent.AbstractBot;
import agent.TeamStarter;
import artificialIntelligence2010.Agent2010;
import client.IClient;
import client.Vector;
import client2010.Client2010;

class SimulationTest {

	private Single_JFrame2 mView;
	private Client2010 mClient;

	@BeforeEach
	void openViewOnTheSimulatedWorld() {
		mView = new Single_JFrame2(TeamStarter.VIEW_WIDTH, TeamStarter.VIEW_HEIGHT);
		mClient = new Client2010("127.0.0.1", IClient.Team.YELLOW, 5, 5, 1);
		// The simulator builds the world text from this client, so no server is needed.
		assertTrue(mClient.update(new Simulator().getVirtualWorld(mClient)));
		mView.drawClientWorld(mClient);
		mView.mSimulateMovements = true;
	}

	@AfterEach
	void closeView() {
		// The static view is cleared so that later bots do not draw into a disposed window.
		TeamStarter.mSingleView = null;
		mView.dispose();
		mClient.close();
	}

	private static AbstractBot simulatedBot() {
		return new Agent2010("127.0.0.1", AbstractBot.ServerType.Server2008, IClient.Team.YELLOW, 5, 5, 1, "Bot 1", true);
	}

	/**
	 * Polls up to 100 times at 50 ms, about five seconds, and returns quietly on timeout, leaving
	 * the verdict to the assertion that follows.
	 */
	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
	}

	@Test
	void simulatedBotMakesCommandsInItsOwnLoop() throws Exception {
		AbstractBot bot = simulatedBot();
		assertTrue(bot.start());

		// The bot loop runs on its own thread, so the test waits for its first command.
		waitFor(() -> bot.getClient().getLastCmd().startsWith("<command>"));
		bot.stop();

		assertTrue(bot.getClient().getLastCmd().startsWith("<command>"), bot.getClient().getLastCmd());
	}

	@Test
	void tickedBotDrawsIntoTheViewAndClosingTheWindowEndsIt() throws Exception {
		Single_JFrame2 view = new Single_JFrame2(TeamStarter.VIEW_WIDTH, TeamStarter.VIEW_HEIGHT);
		TeamStarter.mSingleView = view;
		// mChecked_agent_1 selects bot 1 for this view, and the bot's name then appears in the
		// title.
		view.mChecked_agent_1 = true;
		AbstractBot bot = simulatedBot();
		bot.start();

		waitFor(() -> view.getTitle().endsWith("[Bot 1]"));
		assertEquals("Agent view (simulation mode) [Bot 1]", view.getTitle());

		// Closing the window stops the bot whose world it shows.
		view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_CLOSING));
		waitFor(() -> !bot.isRunning());
		assertFalse(bot.isRunning());
	}

	@Test
	void wheelCommandMovesTheWorldAroundTheRobot() throws Exception {
		mClient.getMovements().setVelocity(3, 3);
		mClient.peekCmd();

		mView.update(mClient);
		Thread.sleep(200);
		mView.update(mClient);

		// driving forward brings the ball, which lies ahead, closer and leaves the own goal behind
		assertTrue(mClient.getPositions().ball().getLength() < 211, mClient.getPositions().ball().toString());
		assertTrue(mClient.getPositions().myGoalPole1().getLength() > 674);
	}

	@Test
	void wheelCommandAfterPassesWithoutCommandMovesOnePassWorth() throws Exception {
		// as the bot loop does: the view takes the command flushed in the pass before
		mClient.getMovements().setVelocity(5, 5);
		mClient.flush(mClient);
		mView.update(mClient);
		for (int i = 0; i < 15; i++) {
			mClient.flush(mClient);
			mView.update(mClient);
		}
		Vector ball = mClient.getPositions().ball();

		mClient.getMovements().setVelocity(5, 5);
		mClient.flush(mClient);
		// At 130 mm/s, one 66 ms pass moves about 8.6 mm, well under the 30 allowed.
		mView.update(mClient);

		// 130 mm/s for one 66 ms pass, not for the second the robot stood still
		assertTrue(mClient.getPositions().ball().subtract(ball).getLength() < 30, mClient.getPositions().ball().toString());
	}

	@Test
	void kickMovesTheBallAlongTheKick() {
		Vector ball = mClient.getPositions().ball();
		mClient.getMovements().kick(0.5, 1);
		mClient.peekCmd();

		mView.update(mClient);

		// A kick at strength 1 moves the ball 100 along the kick angle, so the old and new
		// positions differ by the Vector of angle 0.5 and length 100.
		Vector expected = ball.sum(new Vector(0.5, 100));
		assertEquals(expected.getLength(), mClient.getPositions().ball().getLength(), 0.5);
		assertEquals(expected.getAngle(), mClient.getPositions().ball().getAngle(), 0.01);
	}

	/**
	 * Maps a robot-relative Vector to screen pixels: the angle is turned by my_angle degrees and
	 * the length scaled by mScale. x uses sine and y uses minus cosine, so angle 0 points up from
	 * (my_x, my_y).
	 */
	private int[] onScreen(Vector v) {
		double a = Math.toRadians(Single_JFrame.my_angle) + v.getAngle();
		return new int[] { (int) (Single_JFrame.my_x + mView.mScale * v.getLength() * Math.sin(a)),
				(int) (Single_JFrame.my_y - mView.mScale * v.getLength() * Math.cos(a)) };
	}

	@Test
	void draggedBallStaysWhereItIsDropped() {
		int[] from = onScreen(mClient.getPositions().ball());

		mView.mousePressed(new MouseEvent(mView, MouseEvent.MOUSE_PRESSED, 0, 0, from[0], from[1], 1, false));
		mView.mouseDragged(new MouseEvent(mView, MouseEvent.MOUSE_DRAGGED, 0, 0, from[0] + 120, from[1] + 80, 1, false));

		int[] to = onScreen(mClient.getPositions().ball());
		// The ball must follow the drag to within 2 pixels on each axis.
		assertEquals(from[0] + 120, to[0], 2);
		assertEquals(from[1] + 80, to[1], 2);
	}

	@Test
	void knnButtonsAppendASampleLineEach() throws Exception {
		Path data = Paths.get("src/neuralNetwork2010/data/KNNInAndOutput.txt");
		byte[] before = Files.readAllBytes(data);
		try {
			int lines = Files.readAllLines(data).size();

			mView.knnInputData.doClick();
			mView.knnOutputData.doClick();

			// Each click appends one line, and the output button's line comes last.
			assertEquals(lines + 2, Files.readAllLines(data).size());
			assertTrue(Files.readAllLines(data).get(lines + 1).startsWith("-1.046 0.844"));
		} finally {
			Files.write(data, before);
		}
	}
}
