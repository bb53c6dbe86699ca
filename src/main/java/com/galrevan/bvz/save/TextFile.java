package com.galrevan.bvz.save;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The lines of a UTF-8 text file, read once at construction and written back by save.
 */
public class TextFile {

	private File file;
	private ArrayList<String> text;

	/**
	 * Reads the file's lines; the text is empty if there is no file yet or it cannot be read.
	 */
	public TextFile(final String path) {
		this.file = new File(path);
		this.text = new ArrayList<String>();
		if (this.file.exists()) {
			try {
				this.text.addAll(Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8));
			} catch (final IOException i) {
				i.printStackTrace();
			}
		}
	}

	public ArrayList<String> getText() {
		return this.text;
	}

	public void setText(final ArrayList<String> text) {
		this.text = text;
	}

	/**
	 * Writes the text, one line each; the parent folders must already exist.
	 */
	public void save() {
		try {
			Files.write(this.file.toPath(), this.text, StandardCharsets.UTF_8);
		} catch (final IOException i) {
			i.printStackTrace();
		}
	}
}
