/*
 * Wraps one file path for Java object serialization. save writes a single object over the file's
 * contents, and read loads the stored object into obj, which getData returns. getData stays null
 * until a read succeeds. The constructor creates the parent directories up front so that save can
 * open the file.
 */
package com.galrevan.bvz.save;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerFile {

	private String path;
	protected File file;
	protected Object obj;

	public SerFile(final String filepath) {
		// Fails if the path has no separator, since lastIndexOf returns -1 and substring then
		// throws.
		new File(filepath.substring(0, filepath.lastIndexOf(File.separatorChar))).mkdirs();
		this.path = filepath;
		this.file = new File(filepath);
	}

	/**
	 * Writes only when nothing exists at the path, so an existing file is never overwritten here.
	 */
	public void checkSave(final Object obj) {
		if (!this.file.exists()) {
			this.save(obj);
		}
	}

	public Object getData() {
		return this.obj;
	}

	/**
	 * Errors are only printed; the streams are closed either way.
	 */
	public void save(final Object obj) {
		try (FileOutputStream fileOut = new FileOutputStream(this.path);
				ObjectOutputStream out = new ObjectOutputStream(fileOut);) {
			out.writeObject(obj);
		} catch (final IOException i) {
			i.printStackTrace();
		}
	}

	/**
	 * On an I/O or class lookup failure obj keeps its previous value, so getData still returns the
	 * last successful read or null.
	 */
	public void read() {
		try {
			if (this.file == null) {
				return;
			}
			try (InputStream fileIn = new FileInputStream(this.path);
					InputStream buffer = new BufferedInputStream(fileIn);
					ObjectInputStream oin = new ObjectInputStream(buffer);) {
				this.obj = oin.readObject();
			}
		} catch (final IOException i) {
			i.printStackTrace();
		} catch (final ClassNotFoundException c) {
			c.printStackTrace();
		}
	}
}
