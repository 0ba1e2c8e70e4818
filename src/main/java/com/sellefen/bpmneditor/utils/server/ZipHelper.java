package com.sellefen.bpmneditor.utils.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into a zip archive and unpacks an archive into a folder. Entry names are paths
 * relative to the folder, with "/" as separator.
 */
public class ZipHelper {
	private static final ZipHelper INSTANCE = new ZipHelper();

	public static ZipHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Unpacks every entry of the archive under the directory, creating subdirectories as needed and
	 * replacing files of the same name. An entry that would land outside the directory is refused.
	 */
	public void unzipFile(File zipFile, File directory) throws IOException {
		String base = directory.getCanonicalPath() + File.separator;
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				File f = new File(directory, entry.getName());
				if (!f.getCanonicalPath().startsWith(base)) {
					throw new IOException("Entry " + entry.getName() + " is outside " + directory);
				}
				if (entry.isDirectory()) {
					f.mkdirs();
				} else {
					f.getParentFile().mkdirs();
					try (OutputStream out = new FileOutputStream(f)) {
						copy(in, out);
					}
				}
			}
		}
	}

	/**
	 * Packs the files of the folder and its subfolders into a new archive at the given path, which
	 * should lie outside the folder, and returns the archive.
	 */
	public File createZipFromFolder(String folder, String zipFilePath) throws IOException {
		File zip = new File(zipFilePath);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			addFolder(out, new File(folder), "");
		}
		return zip;
	}

	private void addFolder(ZipOutputStream out, File folder, String prefix) throws IOException {
		File[] files = folder.listFiles();
		if (files == null) {
			throw new IOException(folder + " is not a readable directory");
		}
		for (File f : files) {
			if (f.isDirectory()) {
				addFolder(out, f, prefix + f.getName() + "/");
			} else {
				out.putNextEntry(new ZipEntry(prefix + f.getName()));
				Files.copy(f.toPath(), out);
				out.closeEntry();
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
	}
}
