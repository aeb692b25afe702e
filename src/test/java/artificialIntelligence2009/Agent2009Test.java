/*
 * Builds Agent2009 bots the way TeamStarter does and feeds each the simulator's virtual world. It
 * checks that the strategy chosen by the internal ID yields a command, and that OpponentObserver
 * records one line per call. Both tests write to a shared data file and restore its bytes in
 * finally.
 */
package artificialIntelligence2009;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import agent.AbstractBot;
import client.IClient;
import simulator2010.Simulator;
import torreTro.OpponentObserver;

class Agent2009Test {

	/**
	 * The path is relative, so it resolves against the working directory and the tests expect to
	 * run from the project root.
	 */
	private static final Path OPPONENT_DATA = Paths.get("src/torreTro/data/OsnaBee.txt");

	/** A bot built as TeamStarter builds its bots, on the simulated world. */
	private static AbstractBot bot(int internalID) {
		AbstractBot bot = new Agent2009("127.0.0.1", AbstractBot.ServerType.Server2008, IClient.Team.YELLOW,
				4 + internalID, 4 + internalID, internalID, "agent_" + internalID, true);
		// The simulator builds the world text from this client, so the bot can process a pass
		// without a server.
		bot.getClient().update(new Simulator().getVirtualWorld(bot.getClient()));
		return bot;
	}

	@Test
	void eachBotPlaysTheStrategyItsIDChooses() throws Exception {
		byte[] before = Files.readAllBytes(OPPONENT_DATA);
		try {
			Set<String> commands = new HashSet<String>();
			for (int id = 1; id <= 5; id++) {
				AbstractBot bot = bot(id);
				assertTrue(bot.process(bot.getClient(), null));
				String command = bot.getClient().peekCmd();
				assertTrue(command.startsWith("<command>"), "bot " + id + ": " + command);
				commands.add(command);
				bot.getClient().close();
			}

			// At least two of the five IDs must lead to different commands.
			assertTrue(commands.size() > 1, commands.toString());
			// the table was built once, however many bots there are
			assertEquals(31, StrategyPool2009.strategy_container.size());
		} finally {
			Files.write(OPPONENT_DATA, before);
		}
	}

	@Test
	void opponentObserverAppendsOneLineOfCells() throws Exception {
		byte[] before = Files.readAllBytes(OPPONENT_DATA);
		try {
			int lines = Files.readAllLines(OPPONENT_DATA).size();
			AbstractBot bot = bot(1);

			OpponentObserver.storeData(bot.getClient());

			List<String> after = Files.readAllLines(OPPONENT_DATA);
			assertEquals(lines + 1, after.size());
			// The appended line is the last one; its twelve numbers form six side and base pairs,
			// and each pair is checked against 1..100 and 1..68.
			String[] cells = after.get(lines).trim().split(" ");
			assertEquals(12, cells.length);
			for (int i = 0; i < 12; i += 2) {
				int side = Integer.parseInt(cells[i]);
				int base = Integer.parseInt(cells[i + 1]);
				assertTrue(side >= 1 && side <= 100 && base >= 1 && base <= 68, after.get(lines));
			}
			bot.getClient().close();
		} finally {
			Files.write(OPPONENT_DATA, before);
		}
	}
}
