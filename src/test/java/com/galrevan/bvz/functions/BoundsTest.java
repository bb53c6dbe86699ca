/*
 * Checks Box and Walls built from the same two corners, in either order, against players placed at
 * the centre, on each face and far above or below.
 */
package com.galrevan.bvz.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

public class BoundsTest {
	private static CraftPlayer at(double x, double y, double z) {
		return new CraftPlayer("p", new Location(null, x, y, z));
	}

	@Test
	void strictBoundsAnyCornerOrderWallsIgnoreHeight() {
		Location a = new Location(null, 0, 10, 10), b = new Location(null, 10, 0, 0);
		double[][] faces = { { 0, 5, 5 }, { 10, 5, 5 }, { 5, 0, 5 }, { 5, 10, 5 }, { 5, 5, 0 }, { 5, 5, 10 } };
		for (Location[] c : new Location[][] { { a, b }, { b, a } }) {
			Box box = new Box(c[0], c[1]);
			Walls walls = new Walls(c[0], c[1]);
			assertEquals(true, box.isIn(at(5, 5, 5)));
			assertEquals(true, walls.isIn(at(5, 5, 5)));
			for (double[] f : faces) {
				assertEquals(false, box.isIn(at(f[0], f[1], f[2])), "box face " + f[0] + " " + f[1] + " " + f[2]);
				// Walls ignores height: the two faces at y 0 and y 10 count as inside, while
				// points on the x and z faces, like every face of the Box, are outside.
				assertEquals(f[1] != 5, walls.isIn(at(f[0], f[1], f[2])), "walls face " + f[0] + " " + f[1] + " " + f[2]);
			}
			assertEquals(false, box.isIn(at(5, 50, 5)));
			// A point 50 blocks above is outside the Box, while one 50 blocks below is still
			// inside the Walls.
			assertEquals(true, walls.isIn(at(5, -50, 5)));
		}
	}
}
