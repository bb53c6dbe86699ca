/*
 * Sets arena values through bvz admin set and checks that each line runs without an internal error
 * and that info shows the value kept. The values covered are max at and past its limits, wool
 * costs at out-of-range and last colour numbers, and a ledge taken from a WorldEdit selection.
 */
package com.galrevan.bvz.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrevan.bvz.StandIn;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EditBvzArenaTest {
	@TempDir
	Path dir;
	StandIn s;

	@AfterEach
	void stop() {
		if (s != null) s.stop();
	}

	/**
	 * Runs the lines, fails if any reply mentions an internal error, then fails unless a fresh
	 * info for a contains part.
	 */
	private void check(String part, String... lines) {
		String said = s.run(lines);
		assertTrue(!said.contains("internal error"), said);
		String info = s.run("bvz admin info a");
		assertTrue(info.contains(part), part + " in " + info);
	}

	@Test
	void editsKeepTheirRanges() throws Exception {
		s = new StandIn(dir).start();
		s.run("bvz admin create a", "op p");
		check("Max: 1 |", "bvz admin set a max 1");
		// After max 1, max 0 makes info read 15; after max 1 and then max 16 it reads 15 again.
		check("Max: 15 |", "bvz admin set a max 0");
		check("Max: 15 |", "bvz admin set a max 1", "bvz admin set a max 16");
		String tens = "10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10";
		// wool:0 3 and wool:16 3 leave all sixteen costs at 10; wool:15 7 changes the last one.
		check("Wool costs: [" + tens + ", 10]", "bvz admin set a wool:0 3", "bvz admin set a wool:16 3");
		check("Wool costs: [" + tens + ", 7]", "bvz admin set a wool:15 7");
		// Selection corners 12 62 8 and 4 70 3 give the ledge pos1 13, 71, 9 (one past the largest
		// block on each axis) and pos2 4, 62, 3 (the smallest); the lawn keeps its default.
		check("Lawn: \n  pos1: 0.0, 128.0, 0.0 in world\n  pos2: 0.0, 128.0, 0.0 in world\nLedge: \n  pos1: 13.0, 71.0, 9.0 in world\n"
				+ "  pos2: 4.0, 62.0, 3.0 in world", "@p tp 12 62 8", "@p //pos1", "@p tp 4 70 3", "@p //pos2", "@p /bvz admin set a ledge we");
	}
}
