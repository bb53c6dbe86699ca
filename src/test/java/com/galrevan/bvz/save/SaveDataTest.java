/*
 * Checks that BvZ save data falls back to its defaults when a save file is missing, holds too few
 * ints, or holds a different kind of object. Each test gets a fresh server started in a temporary
 * folder, and all files go under its saves subfolder.
 */
package com.galrevan.bvz.save;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SaveDataTest {
	@TempDir
	Path dir;
	CraftServer server;

	@BeforeEach
	void start() {
		// Console output goes into a byte stream that is never read, which keeps the server quiet.
		server = new CraftServer(dir.toFile(), new PrintStream(new ByteArrayOutputStream()), false);
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Copies every int slot up to getTotalInts, so whole int sets can be compared at once.
	 */
	private static int[] ints(GameSaveData d) {
		int[] ret = new int[d.getTotalInts()];
		for (int i = 0; i < ret.length; i++) ret[i] = d.getInt(i);
		return ret;
	}

	private String path(String name) {
		return dir.resolve("saves").resolve(name).toAbsolutePath().toString();
	}

	@Test
	void loadsDefaultsWhereTheStoredDataDoesNotFit() {
		// These are the 19 default ints.
		int[] defaults = { 1, 4, 30, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 };
		BvzSaveData fresh = new BvzSaveData(path("missing.ser"));
		assertArrayEquals(defaults, ints(fresh));
		assertFalse(fresh.getBool(BvzSaveData.ENABLED_BOOL_INDEX));
		assertEquals(1.0, fresh.getDouble(BvzSaveData.DIFFICULTY_INDEX));
		// A missing file is written with the defaults, which a plain reload then returns.
		assertArrayEquals(defaults, ints(GameSaveData.getGameSaveData(path("missing.ser"))), "written to the file");

		SerLocation[] locs = new SerLocation[5];
		for (int i = 0; i < 5; i++) locs[i] = new SerLocation(i, i, i, "world");
		// The five stored ints are fewer than the defaults need, so the ints reload as defaults
		// while the stored bool, double and locations are kept.
		new SerFile(path("short.ser")).save(new BvzSaveData(new int[5], locs, new boolean[] { true }, new double[] { 2.5 }, new String[0]));
		BvzSaveData stored = new BvzSaveData(path("short.ser"));
		assertArrayEquals(defaults, ints(stored));
		assertEquals(true, stored.getBool(BvzSaveData.ENABLED_BOOL_INDEX));
		assertEquals(2.5, stored.getDouble(BvzSaveData.DIFFICULTY_INDEX));
		assertEquals(3.0, stored.getLocation(3).getX());

		new SerFile(path("text.ser")).save("text");
		new SerFile(path("text2.ser")).save("text");
		// A file holding a String reads as null, and reading an absent file returns null without
		// creating the file.
		assertNull(GameSaveData.getGameSaveData(path("text.ser")));
		assertNull(GameSaveData.getGameSaveData(path("absent.ser")));
		assertFalse(Files.exists(dir.resolve("saves/absent.ser")));
		// Loading a file that holds text gives the defaults and overwrites that file on disk with
		// them.
		BvzSaveData replaced = new BvzSaveData(path("text2.ser"));
		assertArrayEquals(defaults, ints(replaced));
		assertArrayEquals(defaults, ints(GameSaveData.getGameSaveData(path("text2.ser"))), "replaced on disk");
	}
}
