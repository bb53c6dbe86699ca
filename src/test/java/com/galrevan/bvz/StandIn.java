package com.galrevan.bvz;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;

/**
 * Starts the stand-in server in a folder whose plugins/BvZ.jar is packed from target/classes, as a
 * user's server loads the built plug-in, and feeds it console lines.
 */
public class StandIn {
	/** The small arena of the README's walk-through: lawn, ledge and lobby, one-second lobby wait, wool colour 5 priced 3. */
	public static final String[] ARENA = { "setblock 2 60 2 NETHERRACK", "setblock 7 60 7 EMERALD_BLOCK", "setblock 4 60 4 WOOL 5",
			"setblock 5 60 4 WOOL 5", "setblock 8 60 2 DISPENSER 1", "setblock 5 60 14 SPONGE", "setblock 2 60 13 GOLD_BLOCK",
			"setblock 7 60 14 DIAMOND_BLOCK", "bvz admin create a", "bvz admin set a lobby 0 80 30", "bvz admin set a lawn1 0 60 0",
			"bvz admin set a lawn2 10 66 10", "bvz admin set a ledge1 0 60 12", "bvz admin set a ledge2 10 65 16",
			"bvz admin set a wait 1", "bvz admin set a wool:5 3", "bvz admin enable a", "bvz admin start a" };

	public final Path dir;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final PrintStream out = new PrintStream(buffer, true);
	private PrintStream err;
	public CraftServer server;
	private int mark;

	public StandIn(Path dir) {
		this.dir = dir;
	}

	public StandIn start() throws IOException {
		return start(true);
	}

	/** Packs the plug-in jar and starts the server, with or without the WorldEdit stand-in. */
	public StandIn start(boolean worldEdit) throws IOException {
		File jar = dir.resolve("plugins/BvZ.jar").toFile();
		jar.getParentFile().mkdirs();
		Path classes = Paths.get("target/classes");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
			for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				zip.putNextEntry(new ZipEntry(classes.relativize(p).toString().replace(File.separatorChar, '/')));
				zip.write(Files.readAllBytes(p));
			}
		}
		err = System.err;
		System.setErr(out);
		server = new CraftServer(dir.toFile(), out, worldEdit);
		server.start();
		return this;
	}

	/** Runs the lines and returns what the server printed meanwhile. */
	public String run(String... lines) {
		for (String line : lines) server.exec(line);
		String all = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		String said = all.substring(mark);
		mark = all.length();
		return said;
	}

	public void stop() {
		if (server != null && !server.isStopped()) run("stop");
		if (err != null) System.setErr(err);
	}

	/** Language phrase n as a user reads it: from plugins/BvZ/language.txt, colour codes stripped. */
	public String phrase(int n) throws IOException {
		return ChatColor.stripColor(Files.readAllLines(dir.resolve("plugins/BvZ/language.txt"), StandardCharsets.UTF_8).get(n).replace("\\n", "\n"));
	}

	/** The first line of phrase n, as a player receives it prefixed with their name. */
	public String said(String player, int n) throws IOException {
		return "[" + player + "] " + phrase(n).split("\n")[0];
	}

	/** The ids of the mobs the `entities` line lists whose line contains the text. */
	public List<String> ids(String text) {
		List<String> ids = new ArrayList<String>();
		Matcher m = Pattern.compile("entity (\\d+) (.*)").matcher(run("entities"));
		while (m.find()) {
			if (m.group(2).contains(text)) ids.add(m.group(1));
		}
		return ids;
	}
}
