/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real class, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3.util;

import java.util.ArrayList;

public class UnsafeList<E> extends ArrayList<E> {
	private static final long serialVersionUID = 1L;
}
