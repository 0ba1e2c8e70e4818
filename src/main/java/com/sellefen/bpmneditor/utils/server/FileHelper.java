package com.sellefen.bpmneditor.utils.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File operations of the server: writing text files and emptying or deleting directories. */
public class FileHelper {

	/** Writes the text to the file in UTF-8, replacing its content and creating missing folders. */
	public static void writeFile(String path, String content) throws IOException {
		File f = new File(path);
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** Deletes everything inside the directory and keeps the directory itself. */
	public static void cleanDirectory(File directory) throws IOException {
		File[] files = directory.listFiles();
		if (files != null) {
			for (File f : files) {
				recursiveDelete(f);
			}
		}
	}

	/** Deletes the file, or the directory with all it holds; a link is deleted, not followed. */
	public static void recursiveDelete(File file) throws IOException {
		if (!Files.isSymbolicLink(file.toPath())) {
			cleanDirectory(file);
		}
		if (!file.delete() && file.exists()) {
			throw new IOException("Could not delete " + file);
		}
	}
}
