/*
 * Builds a tree of SubCommand nodes, a root t with children admin (permission t.admin) and Beta,
 * and checks dispatch and tab completion for an op and a plain player. Node records the arguments
 * its doCommand receives and offers a fixed list of valid arguments. A server is started before
 * each test, and the children are added in BeforeEach.
 */
package com.galrevan.bvz.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SubCommandTest {
	static class Node extends SubCommand {
		final List<String> valid;
		String ran;

		Node(String name, String permission, String... valid) {
			super(null, name, permission, new ArrayList<SubCommand>(), null, "", "", name, "");
			this.valid = Arrays.asList(valid);
		}

		public List<String> getValidArgument(CommandSender s, Command c, String l, String[] a) {
			return valid;
		}

		public boolean doCommand(CommandSender s, Command c, String l, String[] a) {
			ran = Arrays.toString(a);
			return true;
		}
	}

	@TempDir
	Path dir;
	CraftServer server;
	/**
	 * JUnit creates a new test instance for each test, so these nodes start without children and
	 * addSubCommand in start() never adds a child twice.
	 */
	Node root = new Node("t", null, "alpha", "Zed", "apple"), admin = new Node("admin", "t.admin", "set"), beta = new Node("Beta", null);
	CraftPlayer op = new CraftPlayer("op", null), user = new CraftPlayer("user", null);

	@BeforeEach
	void start() {
		server = new CraftServer(dir.toFile(), new PrintStream(new ByteArrayOutputStream()), false);
		server.start();
		root.addSubCommand(admin);
		root.addSubCommand(beta);
		op.setOp(true);
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	private List<String> complete(CraftPlayer p, String... args) {
		return root.onTabComplete(p, root, "t", args);
	}

	@Test
	void dispatchesByFirstWordWithPermission() {
		// "ADMIN" matches admin regardless of case, so admin runs with the remaining words [x, y]
		// and root's doCommand does not run.
		assertEquals(true, root.onCommand(op, root, "t", new String[] { "ADMIN", "x", "y" }));
		assertEquals("[x, y]", admin.ran);
		assertEquals(null, root.ran);
		admin.ran = null;
		// user lacks t.admin, so onCommand returns false and neither node runs.
		assertEquals(false, root.onCommand(user, root, "t", new String[] { "admin", "x" }));
		assertEquals(null, admin.ran);
		assertEquals(null, root.ran);
		// A first word that names no child runs root with every word.
		assertEquals(true, root.onCommand(user, root, "t", new String[] { "zzz", "q" }));
		assertEquals("[zzz, q]", root.ran);
	}

	@Test
	void completesLastWordSortedWithoutRefusedChildren() {
		// Completions merge child names with root's valid arguments, sorted in String order, so
		// upper-case names come first; admin is left out for user.
		assertEquals(Arrays.asList("Beta", "Zed", "admin", "alpha", "apple"), complete(op, ""));
		assertEquals(Arrays.asList("Beta", "Zed", "alpha", "apple"), complete(user, ""));
		// Only the last word is completed, matched without case: "A" picks admin, alpha and apple,
		// and the unknown x leaves root completing.
		assertEquals(Arrays.asList("admin", "alpha", "apple"), complete(op, "x", "A"));
		// A refused child does not complete either; root answers instead.
		assertEquals(Arrays.asList("alpha", "apple"), complete(user, "admin", "a"));
		assertEquals(Arrays.asList("set"), complete(op, "Admin", ""));
		// With no words the list is empty.
		assertEquals(Arrays.asList(), complete(op));
	}
}
